package unnamed;

import android.util.Log;

/** The app's diagnostic log. */
public final class DiagnosticLog {
    private DiagnosticLog() {
    }

    public static void warn(String message) {
        Log.w("Hermes", message);
    }
}
