// Stand-in for kotlinx.coroutines' MutableStateFlow implementation under another name; ObservableState holds it, p36 extends it.
package unnamed

open class AtomicStateFlow<T>(initial: T) : ObservableState<T>(initial)
