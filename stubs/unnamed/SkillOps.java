// Stand-in for Compose's TextFieldState.clearText under a renamed name; run is a resume frame's function (ResumeFrameNames.kt).
package unnamed;

public final class SkillOps {
    public static void clearText(InputFieldState state) {
        state.setText("");
    }

    /** SuspendContinuation3's function, whose body is in no file: completes at once. */
    public static Object run(Object first, Object second, Object third, kotlin.coroutines.Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
