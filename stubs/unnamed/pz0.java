// Stand-in for ComposeUiNode.Companion under an obfuscated name.
package unnamed;

public final class pz0 {
    public static final Object d = new Object();
}
