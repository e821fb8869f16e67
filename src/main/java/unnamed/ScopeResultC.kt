package unnamed

import androidx.lifecycle.ViewModel

/** The vault screen's view model. */
class ScopeResultC : ViewModel()
