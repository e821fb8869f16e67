// Stand-in for Compose's FocusStateImpl under a renamed name: where focus stands for a focus target.
package unnamed;

public enum FocusStatus {
    Active,
    ActiveParent,
    Captured,
    Inactive
}
