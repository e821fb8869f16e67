// Stand-in for kotlinx.coroutines' Job() factory.
package unnamed;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;

public final class NetworkRetryKt {
    private NetworkRetryKt() {
    }

    public static CompletableJob newJob() {
        return JobKt.Job(null);
    }
}
