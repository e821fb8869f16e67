/*
 * Runs Compose tap detection on a pointer input and hands detected gestures to the stored click
 * action through a GestureCallback. The variant only picks the number given to that callback.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerHandlerAdapter implements PointerInputEventHandler {
    public final int variant;
    public final ClickAction onClick;

    public PointerHandlerAdapter(ClickAction onClick, int variant) {
        this.variant = variant;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(PointerInputReceiver pointerInput, SuspendContinuation continuation) {
        // Variant 0 builds the callback with 6 and every other value with 7; null and 7 go to
        // detect unchanged in both branches.
        switch (this.variant) {
            case 0:
                Object result = TapGestures.detect(pointerInput, null, new GestureCallback(this.onClick, 6), continuation, 7);
                // Returning the suspension marker lets the coroutine resume later; any other
                // result becomes the unit value.
                return result == SuspendMarker.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
            default:
                Object result2 = TapGestures.detect(pointerInput, null, new GestureCallback(this.onClick, 7), continuation, 7);
                return result2 == SuspendMarker.COROUTINE_SUSPENDED ? result2 : UnitValue.INSTANCE;
        }
    }
}
