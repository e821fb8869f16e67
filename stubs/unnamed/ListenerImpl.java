// Stand-in for a progress listener under a renamed name: keeps the events it was told.
package unnamed;

public class ListenerImpl implements Listener {
    public final java.util.List<Integer> events = new java.util.ArrayList<>();

    @Override
    public void dispatch(int event) {
        events.add(event);
    }
}
