// Stand-in for Compose's state API under its real package, over the stand-in's renamed states:
// State and MutableState are the stand-in's, mutableStateOf hands on to States.mutable (a y24), a
// float state is a StateHolder over a float, and a derived state computes its value at each read
// (so a composition that reads it notes the states it reads).
package androidx.compose.runtime

typealias State<T> = unnamed.State

typealias MutableState<T> = unnamed.MutableState<T>

class MutableFloatState(value: Float) : unnamed.StateHolder(value), unnamed.FloatCell {
    override var floatValue: Float
        get() = value as Float
        set(v) {
            value = v
        }
}

/** When two values of a state count as the same. */
interface SnapshotMutationPolicy<T> {
    fun equivalent(a: T, b: T): Boolean
}

fun <T> structuralEqualityPolicy(): SnapshotMutationPolicy<T> = object : SnapshotMutationPolicy<T> {
    override fun equivalent(a: T, b: T): Boolean = a == b
}

@Suppress("UNCHECKED_CAST")
fun <T> mutableStateOf(value: T): MutableState<T> = unnamed.States.mutable(value) as MutableState<T>

fun mutableFloatStateOf(value: Float): MutableFloatState = MutableFloatState(value)

private class DerivedState<T>(private val calculation: () -> T) : unnamed.State(null) {
    override fun getValue(): Any? = calculation()
}

fun <T> derivedStateOf(calculation: () -> T): State<T> = DerivedState(calculation)

/** [policy] would tell when a new value differs; computed at each read, the value is never stale. */
fun <T> derivedStateOf(policy: SnapshotMutationPolicy<T>, calculation: () -> T): State<T> = DerivedState(calculation)
