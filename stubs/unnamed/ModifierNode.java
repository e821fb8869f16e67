// Stand-in for Compose's Modifier.Node: a node that a modifier element creates and updates.
package unnamed;

public abstract class ModifierNode {
}
