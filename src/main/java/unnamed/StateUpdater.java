/*
 * Updates the owning Controller in one of two ways, picked by mode. Mode 0 marks the controller
 * dirty and flushes its listener. Any other mode treats the argument as a canvas: it opens a
 * transaction on the canvas's message flow, writes the controller's start and end values to the
 * store, runs the callback on the canvas, then restores the flow to an earlier mark.
 */
package unnamed;

public final class StateUpdater implements Action {
    public final int mode;
    public final Controller owner;

    public StateUpdater(Controller controller, int i) {
        this.mode = i;
        this.owner = controller;
    }

    /** The suspend function that UpdateContinuation re-enters; its body is in no file: it completes at once. */
    public final Object update(Object first, Object second, boolean flag, kotlin.coroutines.Continuation continuation) {
        return dt6.a;
    }

    @Override // unnamed.Action
    public final Object invoke(Object obj) {
        Controller controller = this.owner;
        switch (this.mode) {
            case 0:
                Attachable attachable = (Attachable) obj;
                // dirty is set before flush, so the listener already sees it during the flush.
                controller.dirty = true;
                controller.listener.flush();
                return dt6.a;
            default:
                ls1 canvas = (ls1) obj;
                Callback2 callback2 = controller.callback;
                // Start and end values are read once, before the transaction opens.
                float f = controller.startValue;
                float f2 = controller.endValue;
                ep4 messageFlow = canvas.getMessageFlow();
                // The mark is taken before begin and restored in finally, so the flow returns to
                // it whether the update or the callback returns or throws.
                long mark = messageFlow.mark();
                Transaction transaction = messageFlow.transaction();
                transaction.begin();
                try {
                    ((m8) messageFlow.store).update(f, f2, 0L);
                    callback2.call(canvas);
                    return dt6.a;
                } finally {
                    StringUtils2.restore(messageFlow, mark);
                }
        }
    }
}
