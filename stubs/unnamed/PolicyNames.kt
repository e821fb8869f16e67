// Stand-ins for the names that DefaultPolicies (a list of policies kept in one order) uses under
// renamed names: its orderings, its list and the id generator it starts.
package unnamed

/** Two orderings, the second deciding where the first finds a tie. */
class CombinedOrdering(private val first: Comparator<Any?>, private val second: Comparator<Any?>) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = first.compare(a, b).let { if (it != 0) it else second.compare(a, b) }
}

/** The last ordering: every pair ties, so a stable sort keeps their order. */
object FallbackOrdering : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = 0
}

/** A read-only list of policies. */
class PolicyList(items: List<Any?>) : List<Any?> by items {
    companion object {
        @JvmField val EMPTY = PolicyList(emptyList())
    }
}

object ListOps {
    /** kotlin's sortedWith, as a policy list. */
    @JvmStatic
    fun sortedWith(comparator: Comparator<Any?>, list: List<Any?>): PolicyList = PolicyList(list.sortedWith(comparator))
}

/** Ids handed out in turn, one counter for each kind. */
object IdGenerator {
    private val next = HashMap<Int, Int>()

    @JvmStatic
    @Synchronized
    fun next(kind: Int): Int {
        val id = next[kind] ?: 0
        next[kind] = id + 1
        return id
    }
}
