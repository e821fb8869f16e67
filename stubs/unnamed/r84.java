// Stand-in for androidx.core's NotificationCompat.Action.Builder.
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

import java.util.ArrayList;

public class r84 {
    private final CharSequence title;
    private final PendingIntent intent;
    /** The action's reply fields; null for none. */
    public ArrayList<h85> f;

    public r84(CharSequence title, PendingIntent intent) {
        this.title = t84.c(title);
        this.intent = intent;
    }

    /** Builds the action. */
    public s84 a() {
        h85[] inputs = f == null ? null : f.toArray(new h85[0]);
        return new s84(null, title, intent, new Bundle(), inputs, true, true);
    }
}
