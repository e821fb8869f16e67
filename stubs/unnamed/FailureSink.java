// Stand-in for a failure callback (kotlin's (Throwable) -> Unit) under the name FailureSink.
package unnamed;

public interface FailureSink {
    void fail(Throwable error);
}
