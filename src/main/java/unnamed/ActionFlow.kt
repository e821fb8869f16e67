package unnamed

import kotlinx.coroutines.CoroutineScope

/** One of ReceiptViewModel's action streams: its [callback] runs in [scope]. */
class ActionFlow(val scope: CoroutineScope, val callback: ActionCallback, val mode: Int) {
    /** The action running, and what it shows; SuspendAction2 8 cancels it and starts over. */
    @JvmField
    var job: yx2? = null

    @JvmField
    val state = p36(ActionFlowState())
}

/** An action's progress: whether it runs, its step, how far, its message, error and result, and whether it is done. */
data class ActionFlowState(
    @JvmField val running: Boolean = false,
    @JvmField val step: String? = null,
    @JvmField val progress: Int = 0,
    @JvmField val message: String? = null,
    @JvmField val error: String? = null,
    @JvmField val result: Any? = null,
    @JvmField val done: Boolean = false,
) {
    /** Every field at its default (the mask's bits say which; all seven are). */
    constructor(defaults: Int) : this()
}

/** The view model's action an [ActionFlow] runs: kind 1 its update actions, kind 2 its feedback actions. */
class ActionCallback(val viewModel: ReceiptViewModel, val kind: Int)
