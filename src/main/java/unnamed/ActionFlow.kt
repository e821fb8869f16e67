package unnamed

import kotlinx.coroutines.CoroutineScope

/** One of ReceiptViewModel's action streams: its [callback] runs in [scope]. */
class ActionFlow(val scope: CoroutineScope, val callback: ActionCallback, val mode: Int)

/** The view model's action an [ActionFlow] runs: kind 1 its update actions, kind 2 its feedback actions. */
class ActionCallback(val viewModel: ReceiptViewModel, val kind: Int)
