// Stand-in for kotlinx.coroutines' TimeoutCancellationException under a renamed name: the
// cancellation a timed-out coroutine ends with, naming the coroutine.
package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

public final class TimeoutException extends CancellationException {
    public final Job coroutine;

    public TimeoutException(String message, Job coroutine) {
        super(message);
        this.coroutine = coroutine;
    }
}
