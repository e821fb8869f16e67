// Stand-in for Compose's FocusEventModifierNode: told where focus stands.
package unnamed;

public interface FocusEventListener {
    void onFocusEvent(FocusStatus status);
}
