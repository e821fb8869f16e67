// Stand-in for a Compose icons holder under an obfuscated name: an icon field built on first use.
package unnamed;

public final class yo3 {
    public static qq2 e;

    /** Compose's Spacer: an empty node. */
    public static void p(sc2 composer, gz3 modifier) {
        composer.startReusableNode();
        composer.createNode(NodeFactory.CONSTRUCTOR);
        composer.currentNode().modifier = (UiModifier) modifier;
        composer.endGroup(true);
    }

    /** A status badge: its label, in the badge's tone (text here has no colour). */
    public static void r(String label, BadgeTone tone, gz3 modifier, sc2 composer, int changed, int defaults) {
        Texts.Text(label, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
    }

    /** The store owner's default creation extras (none here). */
    public static androidx.lifecycle.viewmodel.CreationExtras T(zy6 owner) {
        return androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
    }

    /** A message shown once as a toast, then onShown: CoroutineTask 21, an effect keyed on the message. */
    public static void s(String message, hb2 onShown, sc2 composer, int changed) {
        ValueSupplier2 shown = new ValueSupplier2() {
            @Override
            public Object get() {
                return onShown.a();
            }
        };
        CoroutineTask toast = new CoroutineTask(message, composer.host.getContext(), shown, null, 21);
        Effects.effectWithKey(new SuspendBlock() {
            @Override
            public Object invoke(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
                return toast.invoke(scope, continuation);
            }
        }, composer, message);
    }
}
