// Stand-in for Kotlin's require(...) failure (kotlin.PreconditionsKt): throws with the message.
package unnamed;

public final class ErrorReporter {
    /** Under the same name, the vertical alignment function that Arrangement.spacedBy is given (its kind). */
    public final int kind;

    private ErrorReporter() {
        kind = 0;
    }

    public ErrorReporter(int kind) {
        this.kind = kind;
    }

    public static void report(String message) {
        throw new IllegalArgumentException(message);
    }

    /** require(...) under another name: hands on to report. */
    public static void failArgument(String message) {
        report(message);
    }

    /** error(...): throws IllegalStateException with the message. */
    public static void error(String message) {
        fail(message);
    }

    /** error(...) under the name CaseMapper calls. */
    public static void reportError(String message) {
        fail(message);
    }

    /** check(...) failure: throws IllegalStateException with the message. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** A generated serializer's unknown element index: kotlinx.serialization's UnknownFieldException. */
    public static void unknownIndex(int index) {
        throw new kotlinx.serialization.UnknownFieldException(index);
    }

    /** unknownIndex under the name AttachmentUploadResumeSerializer calls. */
    public static void reportUnknown(int index) {
        unknownIndex(index);
    }

    /** unknownIndex under the name ConnectionProfileSerializer calls. */
    public static void report(int index) {
        unknownIndex(index);
    }

    /** unknownIndex under the name ProcessKillParamsSerializer calls. */
    public static void throwUnknownField(int index) {
        unknownIndex(index);
    }
}
