// Stand-in for a class-literal holder under an obfuscated name: U0, the element class w72.
package unnamed;

public final class je {
    public static final Class U0 = w72.class;
}
