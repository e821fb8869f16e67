// Stand-in for Compose's mutableStateOf under another name, handing on to States.
package unnamed;

public final class StateWrappers {
    public static StateHolder wrap(Object initial) {
        return States.mutable(initial);
    }
}
