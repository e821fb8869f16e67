// Stand-in for Compose's mutableStateOf under an obfuscated name. l0 is snapshotFlow: the stand-in observes no snapshot, so its flow gives the block's value once.
// D and u are media3's checkArgument and checkState (the merged class's other members).
package unnamed;

public final class xn3 {
    public static ei4 U(Object initial) {
        return new MutableValue(initial);
    }

    public static kotlinx.coroutines.flow.Flow l0(hb2 block) {
        return kotlinx.coroutines.flow.FlowKt.flowOf(block.a());
    }

    public static void D(boolean expression) {
        if (!expression) throw new IllegalArgumentException();
    }

    public static void u(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }
}
