// Stand-in for kotlin's createFailure: a failure as kotlin.Result boxes it (what throwOnFailure reads).
package unnamed;

public final class ResultBoxes {
    private ResultBoxes() {
    }

    public static Object failure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
