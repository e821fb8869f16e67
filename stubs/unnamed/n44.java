// Stand-in for androidx.navigation3's NavBackStack: the routes, last on top, in a state list.
package unnamed;

public class n44 extends BackStackList {
    public final b06 m = new b06();

    public n44(Object... routes) {
        for (Object route : routes) {
            m.add(route);
        }
    }

    /** Pushes a route. */
    public void c(Object route) {
        m.add(route);
    }

    @Override
    public Object get(int index) {
        return m.get(index);
    }

    @Override
    public int size() {
        return m.size();
    }

    @Override
    public Object remove(int index) {
        return m.remove(index);
    }
}
