// Stand-ins for kotlin's comparison helpers, androidx.collection's primitive maps and the small
// holders that SortComparator orders, under their obfuscated names.
package unnamed

import androidx.collection.LongIntMap
import androidx.collection.ObjectFloatMap

/** A base order that a thenBy chains onto (kotlin's comparator). */
fun interface a82 : Comparator<Any?>

/** A base order that a thenBy chains onto (kotlin's comparator). */
fun interface br5 : Comparator<Any?>

/** A value ordered by its key [a]. */
open class vg2(@JvmField val a: Comparable<*>?)

/** kotlin's IndexedValue: the index [a] and the value [b]. */
open class fs2(@JvmField val a: Int, @JvmField val b: Any?)

/** An entry ordered by its key [a], then by its count [c]. */
open class wy4(@JvmField val a: Comparable<*>?, @JvmField val c: Int)

/** A value whose sort key is [a]. */
fun interface vc5 {
    fun a(): Comparable<*>?
}

/** kotlin's selector for compareBy: [b] gives the key of a value. */
fun interface dy5 {
    fun b(value: Any?): Any?
}

/** androidx.collection's ObjectFloatMap, read with [c] (0 for a missing key). */
class g24(private val map: ObjectFloatMap<Any?>) {
    fun c(key: Any?): Float = map.getOrDefault(key, 0f)
}

/** androidx.collection's LongIntMap, read with [c] (0 for a missing key). */
class b24(private val map: LongIntMap) {
    fun c(key: Long): Int = map.getOrDefault(key, 0)
}

/** kotlin's compareValues: nulls first. */
object eb0 {
    @JvmStatic
    fun t(a: Comparable<*>?, b: Comparable<*>?): Int = compareValues(a, b)
}
