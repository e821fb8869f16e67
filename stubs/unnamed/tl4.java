// Stand-in for Compose's CompositionLocalConsumerModifierNode under an obfuscated name.
package unnamed;

public interface tl4 extends ViewContext {
    /** The value of the local where this node sits. */
    Object a(n11 local);
}
