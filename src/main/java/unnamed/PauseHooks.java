package unnamed;

import android.app.Activity;

/** What MainActivity's pause undoes: a handed-over action waits for the next resume. */
public final class PauseHooks {
    public static void onActivityPaused(Activity activity) {
        synchronized (ResumeGate.lock) {
            ResumeGate.ready = false;
        }
    }
}
