// Stand-in for kotlinx.coroutines' MutableStateFlow(value) factory; the same name holds the sign-in
// route's content, which is the program's own AuthLoginContent; and Compose's Matrix.setFrom, a
// platform Matrix from a 4x4 one's values.
package unnamed;

public final class StateFlowFactory2 {
    private StateFlowFactory2() {
    }

    public static StateCell create(Object value) {
        return new StateCell(value);
    }

    /** The sign-in route's content under the same name (AuthLoginContent). */
    public static void authLogin(ValueSupplier2 onDone, ValueSupplier2 onBack, UiModifier modifier, Object viewModel, ComposeRuntime composer,
            int changed) {
        AuthLoginContent.Screen(onDone, onBack, composer);
    }

    /** MutableStateFlow(value). */
    public static StateCell mutableStateFlow(Object value) {
        return new StateCell(value);
    }

    public static void setFromValues(android.graphics.Matrix matrix, float[] values) {
        matrix.setValues(new float[]{values[0], values[4], values[12], values[1], values[5], values[13], values[3], values[7], values[15]});
    }
}
