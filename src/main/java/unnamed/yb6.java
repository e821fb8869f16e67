/*
 * Abstract named entry whose toString returns the non-null name a; d starts at -1, and subclasses
 * supply a().
 */
package unnamed;

public abstract class yb6 {
    public cc6 c;
    public final String a;
    public final boolean b;
    public long d;

    public yb6(String name, boolean enabled) {
        name.getClass();
        this.a = name;
        this.b = enabled;
        d = -1L;
    }

    @Override
    public final String toString() {
        return a;
    }

    public abstract long a();
}
