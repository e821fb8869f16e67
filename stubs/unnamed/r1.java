// Stand-in for kotlin's AbstractMutableSet under an obfuscated name, extending it: a is its size.
// MapViewSet (kotlin's map builder's key and entry views) extends it; nothing in the program makes one.
package unnamed;

import kotlin.collections.AbstractMutableSet;

public abstract class r1 extends AbstractMutableSet<Object> {
    /** The argument is the compiled class's constructor marker; nothing reads it. */
    public r1(int marker) {
    }

    public abstract int a();

    @Override
    public final int getSize() {
        return a();
    }
}
