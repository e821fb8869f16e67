// Stand-in for the Compose runtime's composer: groups, matched by their key, that remember values by
// position within them, and the node tree that a composition emits. A composition re-runs whole from its root.
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.List;

public class ComposeRuntime extends ComposeContext {
    /** A group of the composition; its slots and child groups persist between runs. */
    static final class Group {
        final int key;
        final List<Object> slots = new ArrayList<>();
        final List<Group> children = new ArrayList<>();
        int slotCursor;
        int childCursor;
        final List<Runnable> onForget = new ArrayList<>();

        Group(int key) {
            this.key = key;
        }

        void forget() {
            for (Runnable r : onForget) {
                r.run();
            }
            for (Group child : children) {
                child.forget();
            }
        }
    }

    public long compoundKeyHash;
    public boolean inserting;
    public final ComposeHostView host;
    private final Group root = new Group(0);
    private final Deque<Group> groups = new ArrayDeque<>();
    private final Deque<UiNode> nodes = new ArrayDeque<>();
    private final Deque<Long> keyHashes = new ArrayDeque<>();

    /** The composer whose composition runs (Compose's currentComposer, for Kotlin composables that take none). */
    public static ComposeRuntime current;

    public ComposeRuntime(ComposeHostView host) {
        this.host = host;
    }

    /** Runs the content from the root and returns the node tree it emitted. */
    public UiNode compose(ComposableContent content) {
        UiNode rootNode = new UiNode("root");
        groups.clear();
        nodes.clear();
        keyHashes.clear();
        compoundKeyHash = 0;
        nodes.push(rootNode);
        root.slotCursor = 0;
        root.childCursor = 0;
        groups.push(root);
        ComposeRuntime outer = current;
        current = this;
        try {
            content.invoke(this, 1);
        } finally {
            current = outer;
        }
        endChildren(root);
        groups.pop();
        return rootNode;
    }

    /** Frees what the remembered values of every group hold. */
    public void dispose() {
        root.forget();
        root.children.clear();
        root.slots.clear();
    }

    private void startGroup(int key) {
        Group parent = groups.peek();
        // The first sibling not yet reached with this key moves here with its slots, as Compose matches
        // a group by its key; with none a new group starts, and those left unreached are dropped at the end.
        int found = parent.childCursor;
        while (found < parent.children.size() && parent.children.get(found).key != key) {
            found++;
        }
        if (found == parent.children.size()) {
            parent.children.add(new Group(key));
        }
        Collections.rotate(parent.children.subList(parent.childCursor, found + 1), 1);
        Group group = parent.children.get(parent.childCursor++);
        group.slotCursor = 0;
        group.childCursor = 0;
        inserting = group.slots.isEmpty();
        keyHashes.push(compoundKeyHash);
        compoundKeyHash = compoundKeyHash * 31 + key;
        groups.push(group);
    }

    private void endChildren(Group group) {
        while (group.children.size() > group.childCursor) {
            group.children.remove(group.children.size() - 1).forget();
        }
    }

    private void endCurrentGroup() {
        Group group = groups.pop();
        endChildren(group);
        compoundKeyHash = keyHashes.pop();
    }

    public void startRestartGroup(int key) {
        startGroup(key);
    }

    public RestartScope endRestartGroup() {
        endCurrentGroup();
        return new RestartScope();
    }

    public void startReplaceGroup(int key) {
        startGroup(key);
    }

    /** Closes the current group; a node group also closes the node that it emitted. */
    public void endGroup(boolean node) {
        if (node) {
            nodes.pop();
        }
        endCurrentGroup();
    }

    /** A composition here always runs the body, so nothing is skipped. */
    public boolean shouldExecute(int skipBit, boolean shouldRun) {
        return true;
    }

    public void skipToGroupEnd() {
    }

    private Object nextSlot() {
        Group group = groups.peek();
        if (group.slotCursor < group.slots.size()) {
            return group.slots.get(group.slotCursor++);
        }
        group.slots.add(ComposeSentinels.EMPTY);
        group.slotCursor++;
        return ComposeSentinels.EMPTY;
    }

    private void setSlot(Object value) {
        Group group = groups.peek();
        group.slots.set(group.slotCursor - 1, value);
    }

    public Object rememberedValue() {
        return nextSlot();
    }

    public void updateRememberedValue(Object value) {
        setSlot(value);
    }

    /** Runs when the current group leaves the composition. */
    public void onForget(Runnable action) {
        groups.peek().onForget.add(action);
    }

    public boolean changedInstance(Object value) {
        Object previous = nextSlot();
        if (previous != value) {
            setSlot(value);
            return true;
        }
        return false;
    }

    public LocalMap currentCompositionLocalMap() {
        return host.locals;
    }

    public void startReusableNode() {
        startGroup(125);
    }

    public void createNode(NodeFactory factory) {
        emit(factory.create());
    }

    public void useNode() {
        emit(NodeFactory.CONSTRUCTOR.create());
    }

    private void emit(UiNode node) {
        nodes.peek().children.add(node);
        nodes.push(node);
    }

    /** The node that the enclosing node group emitted. */
    public UiNode currentNode() {
        return nodes.peek();
    }

    /** Adds a leaf node under the current node. */
    public void addLeaf(UiNode node) {
        nodes.peek().children.add(node);
    }

    /** The runtime's one-time setup, which a lazy layout's measure scope asks for: this composer needs none. */
    public static void initialize() {
    }
}
