// Stand-in for androidx.core's NotificationCompat.Builder, building a platform Notification.
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

public class t84 {
    private static final int MAX_LENGTH = 5 * 1024;

    private final Context context;
    private final String channelId;
    /** Holds the small icon and the flags until build. */
    public final Notification o = new Notification();
    /** Title. */
    public CharSequence e;
    /** Text. */
    public CharSequence f;
    /** Tap action. */
    public PendingIntent g;
    /** Priority. */
    public int h;
    /** Category. */
    public String k;
    /** Actions. */
    public final ArrayList<s84> b = new ArrayList<>();
    private wl2 style;
    private final Bundle extras = new Bundle();

    public t84(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** The text, cut to the length a notification keeps. */
    public static CharSequence c(CharSequence text) {
        if (text == null || text.length() <= MAX_LENGTH) {
            return text;
        }
        return text.subSequence(0, MAX_LENGTH);
    }

    /** Sets or clears a notification flag. */
    public void d(int flag, boolean on) {
        o.flags = on ? o.flags | flag : o.flags & ~flag;
    }

    public void e(wl2 style) {
        this.style = style;
    }

    /** Adds extras. */
    public void a(Bundle extras) {
        this.extras.putAll(extras);
    }

    /** Builds the notification. */
    @SuppressWarnings("deprecation")
    public Notification b() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setSmallIcon(o.icon)
                .setContentTitle(e)
                .setContentText(f)
                .setContentIntent(g)
                .setPriority(h)
                .setCategory(k)
                .addExtras(extras);
        if (style != null) {
            builder.setStyle(style.toPlatform());
        }
        for (s84 action : b) {
            builder.addAction(action.toPlatform(context));
        }
        Notification notification = builder.build();
        notification.flags |= o.flags;
        return notification;
    }
}
