// Stand-in for Compose's FocusTargetNode under its obfuscated name, a modifier element: l1 requests focus in a direction.
package unnamed;

public interface w72 {
    boolean l1(int focusDirection);
}
