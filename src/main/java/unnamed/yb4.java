/*
 * Creates zb4 nodes in a and refreshes existing ones in b, giving both m and the same packed B
 * value; two instances are equal only when they hold the very same m object, and hashCode follows
 * m.
 */
package unnamed;

final class yb4 extends lz3 {
    public final jb2 m;

    public yb4(jb2 m) {
        this.m = m;
    }

    @Override
    public final fz3 a() {
        zb4 node = new zb4();
        node.A = m;
        // Both 32-bit halves hold Integer.MIN_VALUE.
        node.B = -9223372034707292160L;
        return node;
    }

    @Override
    public final void b(fz3 fz) {
        zb4 node = (zb4) fz;
        node.A = m;
        node.B = -9223372034707292160L;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof yb4)) {
            return false;
        }
        jb2 other = ((yb4) o).m;
        return this.m == other;
    }

    @Override
    public final int hashCode() {
        return m.hashCode();
    }
}
