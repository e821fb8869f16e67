// Stand-in for androidx.core's NotificationCompat.Action: a button on a notification.
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

public class s84 {
    public final IconCompat icon;
    public final CharSequence title;
    public final PendingIntent intent;
    public final Bundle extras;
    public final h85[] remoteInputs;
    public final boolean allowGeneratedReplies;
    public final boolean showsUserInterface;

    public s84(IconCompat icon, CharSequence title, PendingIntent intent, Bundle extras, h85[] remoteInputs,
            boolean allowGeneratedReplies, boolean showsUserInterface) {
        this.icon = icon;
        this.title = title;
        this.intent = intent;
        this.extras = extras;
        this.remoteInputs = remoteInputs;
        this.allowGeneratedReplies = allowGeneratedReplies;
        this.showsUserInterface = showsUserInterface;
    }

    public Notification.Action toPlatform(Context context) {
        Notification.Action.Builder builder = new Notification.Action.Builder(
                icon == null ? null : icon.toIcon(context), title, intent)
                .addExtras(extras)
                .setAllowGeneratedReplies(allowGeneratedReplies);
        if (remoteInputs != null) {
            for (h85 input : remoteInputs) {
                builder.addRemoteInput(input.toPlatform());
            }
        }
        return builder.build();
    }
}
