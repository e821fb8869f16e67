// Stand-in for kotlinx.serialization's buildSerialDescriptor and PrimitiveSerialDescriptor, handing on to them.
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;

public final class ScopeOps {
    public static SerialDescriptor buildDescriptor(String serialName, SerialKind kind, SerialDescriptor[] typeParameters, Function1 builder) {
        return SerialDescriptorsKt.buildSerialDescriptor(serialName, kind, typeParameters, builder);
    }

    /** PrimitiveSerialDescriptor(serialName, kind). */
    public static PrimitiveDescriptor primitiveDescriptor(String serialName, kotlinx.serialization.descriptors.PrimitiveKind kind) {
        return new PrimitiveDescriptor(SerialDescriptorsKt.PrimitiveSerialDescriptor(serialName, kind));
    }

    private static final java.util.Map<android.view.View, ViewEntries> holders = new java.util.WeakHashMap<>();

    /** The pooling container's holder of a view: the entries registered on it (made on first use). */
    public static ViewEntries holderFor(android.view.View view) {
        return holders.computeIfAbsent(view, v -> new ViewEntries());
    }

    /** AnimatedVisibility's content under the name a scoped block runs by: the header, then the body while the scope shows. */
    public static void scopedContent(xb2 header, xb2 body, ScopeState state, sc2 composer, int changed) {
        header.n(composer, 0);
        if (state.visible) {
            body.n(composer, 0);
        }
    }

    /** A to-do item's row: its id, tapped through onClick. */
    public static void todoItem(TodoItem item, ValueSupplier2 onClick, UiModifier modifier, sc2 composer, int changed) {
        Buttons.Button(Action.of(() -> onClick.invoke()), modifier, true, null, null, null, null, null, (scope, c, flags) -> {
            AppRoot.Text(item.source.id, (ComposeRuntime) c);
            return kotlin.Unit.INSTANCE;
        }, composer, 0, 0);
    }

    /** A subagent's transcript row, opened through onClick. */
    public static void subagentTranscript(SubagentTranscript transcript, ValueSupplier2 onClick, UiModifier modifier, sc2 composer, int changed) {
        Buttons.Button(Action.of(() -> onClick.invoke()), modifier, true, null, null, null, null, null, (scope, c, flags) -> {
            AppRoot.Text("Transcript", (ComposeRuntime) c);
            return kotlin.Unit.INSTANCE;
        }, composer, 0, 0);
    }
}
