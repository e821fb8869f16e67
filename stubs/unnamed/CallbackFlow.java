// Stand-in for Compose's mutableStateOf under another name, handing on to States (a y24).
package unnamed;

public final class CallbackFlow {
    public static ValueHolder stateOf(Object initial) {
        return (ValueHolder) States.mutable(initial);
    }
}
