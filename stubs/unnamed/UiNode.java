// Stand-in for the Compose UI node tree (LayoutNode and its semantics): one node of the screen.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class UiNode {
    public final String kind;
    public String text;
    public Action onClick;
    public Callback onValueChange;
    public boolean enabled = true;
    public UiModifier modifier = ModifierRoot.EMPTY;
    public Object measurePolicy;
    public final List<UiNode> children = new ArrayList<>();
    /** Layout passes: whether a layout is pending. */
    public final NodeDelegate delegate = new NodeDelegate();
    /** The modifier-node chain, as far as invalidation reads it. */
    public final NodeChain nodeChain = new NodeChain();
    /** As a modifier node (the focus walk): its parent node, its kinds and its children's, and whether it is attached. */
    public UiNode parent;
    /** The owner of the tree it is attached to, if any. */
    public LayoutOwner owner;
    public int kinds;
    public int childKinds;
    public boolean attached;

    /** The modifier nodes of a node; head is the first, tail is the last. */
    public static final class NodeChain {
        public Object head;
        public Object tail;
    }

    /** Position dispatch (Invoker 13): how many times the node is active, whether it waits for a dispatch, its measuring state. */
    public int activeCount;
    public boolean needsDispatch;
    public boolean isDeactivated;
    public final MeasureDelegate measureDelegate = new MeasureDelegate();

    public static final class MeasureDelegate {
        public NodeState state = NodeState.Idle;
    }

    /** The stand-in measures nothing: nothing is pending, and a node is placed once it is in the tree. */
    public boolean isMeasurePending() {
        return false;
    }

    public boolean isLayoutPending() {
        return false;
    }

    public boolean isPlaced() {
        return true;
    }

    public int depth() {
        return parent == null ? 0 : parent.depth() + 1;
    }

    /** The children as Compose's vector. */
    public GrowableArray<UiNode> children() {
        return new GrowableArray<>(children.toArray(new UiNode[0]), children.size());
    }

    public UiNode(String kind) {
        this.kind = kind;
    }

    /** Appends this node and its children as text, one line a node, indented by depth. */
    public void render(StringBuilder out, int depth) {
        String label = text != null ? text : "";
        if (onClick != null && text == null) {
            StringBuilder inner = new StringBuilder();
            for (UiNode child : children) {
                inner.append(inner.length() > 0 && child.label().length() > 0 ? " " : "").append(child.label());
            }
            label = inner.toString();
        }
        boolean shown = text != null || onClick != null;
        if (!shown && !children.isEmpty() && children.stream().allMatch(child -> "tableCell".equals(child.kind))) {
            // A markdown table's row (wn3.d's cells side by side) shows as one line, its cells parted by " | ".
            out.append("  ".repeat(depth)).append(String.join(" | ", children.stream().map(child -> child.text).toList())).append('\n');
            return;
        }
        if (shown) {
            out.append("  ".repeat(depth));
            if (onClick != null) {
                out.append("[").append(label).append("]").append(enabled ? "" : " (disabled)");
            } else if (onValueChange != null) {
                out.append("<").append(label).append(">");
            } else {
                out.append(label);
            }
            out.append('\n');
        }
        if (onClick == null) {
            for (UiNode child : children) {
                child.render(out, shown ? depth + 1 : depth);
            }
        }
    }

    public String label() {
        if (text != null) {
            return text;
        }
        StringBuilder inner = new StringBuilder();
        for (UiNode child : children) {
            String l = child.label();
            if (l.length() > 0) {
                inner.append(inner.length() > 0 ? " " : "").append(l);
            }
        }
        return inner.toString();
    }

    /** The editable nodes, depth first, whose label or text is the given text. */
    public List<UiNode> findEditables(String label) {
        List<UiNode> found = new ArrayList<>();
        collect(label, false, found);
        return found;
    }

    /** The clickable nodes, depth first, whose label is the given text (a match's own children not searched). */
    public List<UiNode> findClickables(String label) {
        List<UiNode> found = new ArrayList<>();
        collect(label, true, found);
        return found;
    }

    private void collect(String label, boolean clickable, List<UiNode> found) {
        if ((clickable ? onClick : onValueChange) != null && label().equals(label)) {
            found.add(this);
            return;
        }
        for (UiNode child : children) {
            child.collect(label, clickable, found);
        }
    }
}
