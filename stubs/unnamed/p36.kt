// Stand-in for kotlinx.coroutines' MutableStateFlow implementation under an obfuscated name; ObservableState holds it, StateCell extends it.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

open class p36<T>(initial: T) : AtomicStateFlow<T>(initial) {
    /** compareAndSet under its obfuscated name. */
    fun i(expected: T, value: T): Boolean = compareAndSet(expected, value)

    /** updateState: sets value when expected is null, else only if the current value is expected. */
    fun update(expected: Any?, value: Any?): Boolean = updateState(expected, value)

    /** updateState under its obfuscated name. */
    fun m(expected: Any?, value: Any?): Boolean = updateState(expected, value)

    /** The value under the accessor name the first commit's Kotlin calls (getValue() on the JVM is the property's). */
    @JvmName("currentValue")
    fun getValue(): T = value

    /** collect (i52.a's form): the collector given every value; a state flow's collection never completes. */
    @Suppress("UNCHECKED_CAST")
    fun a(collector: Any?, continuation: Any?): Any? {
        val collect: suspend () -> Any? = { collect(collector as FlowCollector<T>) }
        return collect.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }

    /** subscriptionCount. */
    fun g(): kotlinx.coroutines.flow.StateFlow<Int> = subscriptionCount

    /** resetReplayCache (which a state flow refuses). */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    fun h() = resetReplayCache()

    /** The value set (tryEmit). */
    @Suppress("UNCHECKED_CAST")
    fun l(value: Any?) {
        this.value = value as T
    }
}
