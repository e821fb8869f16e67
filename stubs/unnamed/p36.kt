// Stand-in for kotlinx.coroutines' MutableStateFlow implementation under an obfuscated name; ObservableState holds it, StateCell extends it.
package unnamed

open class p36(initial: Any?) : ObservableState(initial) {
    /** compareAndSet under its obfuscated name. */
    fun i(expected: Any?, value: Any?): Boolean = compareAndSet(expected, value)

    /** updateState: sets value when expected is null, else only if the current value is expected. */
    fun m(expected: Any?, value: Any?): Boolean = updateState(expected, value)
}
