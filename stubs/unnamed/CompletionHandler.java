// Stand-in for kotlinx.coroutines' completion handler node (JobNode) under a renamed name: run once a job completes.
package unnamed;

public abstract class CompletionHandler {
    /** The job that the handler is installed on, set by whoever installs it. */
    public Object job;

    /** The job (JobNode's job under its obfuscated name). */
    public Object value() {
        return job;
    }

    /** Whether the handler runs as soon as the job starts cancelling, not when it completes. */
    public abstract boolean isImmediate();

    public abstract void complete(Throwable cause);

    /** Hands a failure to the handler, as the job does on completion. */
    public void handleError(Throwable cause) {
        complete(cause);
    }
}
