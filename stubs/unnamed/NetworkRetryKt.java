// Stand-in for kotlinx.coroutines' Job() factory and the retry helpers' file (handing on to RetryPolicy); the same name holds a material icon's cache and the
// pairing list's section title.
package unnamed;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;

public final class NetworkRetryKt {
    private NetworkRetryKt() {
    }

    /** Whether a float difference is within rounding of zero. */
    public static boolean isClose(float difference) {
        return Math.abs(difference) < 0.01f;
    }

    /** Icons.Filled.VerifiedUser, built on first use. */
    public static VectorIcon verifiedUser;

    /** The pairing list's section title: a text. */
    public static void sectionTitle(String title, ComposeRuntime composer, int changed) {
        Texts.Text(title, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
    }

    /** The retry helpers under the name SkillsLoadTask calls them by: RetryPolicy's. */
    public static long retryDelay(long base) {
        return RetryPolicy.INSTANCE.retryDelay(base);
    }

    public static Throwable httpError(int statusCode, String message) {
        return RetryPolicy.INSTANCE.httpError(statusCode, message);
    }

    public static boolean isRetryable(java.io.IOException e) {
        return RetryPolicy.INSTANCE.isRetryable(e);
    }

    public static CompletableJob newJob() {
        return JobKt.Job(null);
    }
}
