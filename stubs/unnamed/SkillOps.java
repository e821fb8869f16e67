// Stand-in for Compose's TextFieldState.clearText under a renamed name; run is a resume frame's function (ResumeFrameNames.kt); execute, a certificate check's run.
package unnamed;

public final class SkillOps {
    /** A certificate check's run with the key chain's key (RespondToConnectionFunction 1): nothing to run here. */
    public static Object execute(KeyStoreManager keyStore, Object holder, CertFallback fallback, kotlin.coroutines.Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }

    public static void clearText(InputFieldState state) {
        state.setText("");
    }

    /** SuspendContinuation3's function, whose body is in no file: completes at once. */
    public static Object run(Object first, Object second, Object third, kotlin.coroutines.Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
