// Stand-in for Compose's change-list operation arguments under a renamed name: the objects that an
// operation reads by index.
package unnamed;

public class Canvas2 {
    private final Object[] objects;

    public Canvas2(Object... objects) {
        this.objects = objects;
    }

    public Object get(int index) {
        return objects[index];
    }
}
