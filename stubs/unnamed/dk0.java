// Stand-in for Compose's LazyLayoutItemAnimator under an obfuscated name: b is the node it draws
// the disappearing items on, e() resets it; no item animates here, so there is nothing to reset.
package unnamed;

public final class dk0 {
    public Object b;

    public void e() {
    }
}
