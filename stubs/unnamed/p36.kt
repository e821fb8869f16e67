// Stand-in for kotlinx.coroutines' MutableStateFlow implementation under an obfuscated name; ObservableState holds it.
package unnamed

open class p36(initial: Any?) : ObservableState(initial) {
    /** compareAndSet under its obfuscated name. */
    fun i(expected: Any?, value: Any?): Boolean = compareAndSet(expected, value)
}
