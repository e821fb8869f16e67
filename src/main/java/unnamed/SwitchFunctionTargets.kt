package unnamed

import androidx.lifecycle.ViewModel

/** A list item with a key (SwitchFunction 1 gives its lazy-list key, "key-" and the key). */
class KeyedItem(@JvmField val key: Any?)

/** A named filter (SwitchFunction 2 gives its lazy-list key, "filter-" and the name). */
class FilterSpec(@JvmField val name: String)

/** The view model that SwitchFunction 27 makes for a server screen; it holds nothing of its own yet. */
class ServerViewModel : ViewModel()

/** The view model that CaseMapper 4 makes; it holds nothing of its own yet. */
class SimpleModel : ViewModel()
