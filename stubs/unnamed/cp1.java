// Stand-in for Compose's DisplayingDisappearingItemsNode under an obfuscated name: A is its animator.
package unnamed;

public final class cp1 extends fz3 {
    public dk0 A;
}
