// Stand-in for androidx.core's NotificationCompat.BigTextStyle: the expanded notification's long text.
package unnamed;

import android.app.Notification;

public class wl2 {
    /** The long text. */
    public CharSequence o;

    public wl2(int kind, boolean unused) {
    }

    public Notification.Style toPlatform() {
        return new Notification.BigTextStyle().bigText(o);
    }
}
