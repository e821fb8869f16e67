// Stand-in for Guava's ImmutableList under another obfuscated name: b is copyIntoArray.
package unnamed;

public abstract class w75 extends ImmutableListBase {
    public int b(Object[] dst, int offset) {
        return copyIntoArray(dst, offset);
    }
}
