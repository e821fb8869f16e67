// Stand-ins for Compose's change-list internals under the renamed names that StackOpcode's execute
// gives them, each the subtype of LayoutModifier's name for the same thing (render and apply hand on
// to execute and back), called members only: the operation's arguments with their ints, the
// applier, the slot writer, the remember manager and its error context; a slot's anchor, a
// remembered value's holder, a node that is released, and androidx.collection's mutable list and
// set under other names. The Compose stand-in has no change list, so nothing implements or runs them.
package unnamed

import androidx.collection.MutableObjectList
import androidx.collection.MutableScatterSet

/** Compose's operation arguments as an operation reads them: its ints and objects by index. */
class InterpreterMachine(private val ints: IntArray, vararg objects: Any?) : Canvas2(*objects) {
    fun getInt(index: Int): Int = ints[index]

    fun getObject(index: Int): Any? = get(index)
}

/** Compose's Applier: inserting a node at an index top-down or bottom-up, and going down into one. */
interface ModuleData : Paint2 {
    fun insertTopDown(index: Int, node: Any?)
    fun insertBottomUp(index: Int, node: Any?)
    fun down(node: Any?)
}

/** Compose's SlotWriter: its current group, a group's index by its anchor, its node and slots. */
abstract class SlotEditor : Placeable {
    @JvmField var currentGroup = 0

    abstract fun anchorIndex(anchor: SlotAnchor): Int
    abstract fun updateNode(group: Int, node: Any?)
    abstract fun node(group: Int): Any?

    /** Writes a group's slot, giving back the value it held. */
    abstract fun set(group: Int, value: Any?, slot: Int): Any?
}

/** Compose's RememberManager: the remembered values abandoned and leaving, and one forgotten. */
abstract class RememberTracker : Constraints {
    @JvmField val abandoning = ObjectSet()
    @JvmField val leaving = ObjectList()

    abstract fun recordForget(holder: RememberHolder)
}

/** Compose's OperationErrorContext, the last argument of an operation's step. */
interface OperationContext : Measurable

/** Compose's Anchor: a group's place in the slot table. */
interface SlotAnchor

/** Compose's RememberObserverHolder: a remembered value in a slot. */
interface RememberHolder

/** Compose's ComposeNodeLifecycleCallback, as far as a released node is told. */
interface ReleasableNode {
    fun release()
}

/** androidx.collection's MutableObjectList under another name. */
class ObjectList {
    private val list = MutableObjectList<Any?>()

    fun add(element: Any?): Boolean = list.add(element)
}

/** androidx.collection's MutableScatterSet under another name. */
class ObjectSet {
    private val set = MutableScatterSet<Any?>()

    fun remove(element: Any?): Boolean = set.remove(element)
}
