// Stand-in for a library list item under an obfuscated name: its entry's three values.
package unnamed;

public final class hd {
    public final Entry a;

    public hd(Entry a) {
        this.a = a;
    }

    public static final class Entry {
        public final Object a;
        public final Object b;
        public final Object d;

        public Entry(Object a, Object b, Object d) {
            this.a = a;
            this.b = b;
            this.d = d;
        }
    }
}
