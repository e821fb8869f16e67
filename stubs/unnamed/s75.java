// Stand-in for Guava's RegularImmutableList under an obfuscated name: a read-only list over an array; q is the empty one.
package unnamed;

public final class s75 extends pr2 {
    public static final s75 q = new s75(new Object[0]);

    private final Object[] items;

    public s75(Object[] items) {
        this.items = items.clone();
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
