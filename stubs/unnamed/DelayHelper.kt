// Stand-in for kotlinx.coroutines.delay (and ensureActive) under a renamed name; the same name holds the client
// certificates route's content.
package unnamed

import kotlinx.coroutines.ensureActive

object DelayHelper {
    /** kotlinx.coroutines' asStateFlow. */
    @JvmStatic
    fun asStateFlow(flow: MutableStateStore): StateFlowAdapter = flow

    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

    /** kotlinx.coroutines' ensureActive: throws if the context's job is no longer active. */
    @JvmStatic
    fun checkActive(context: kotlin.coroutines.CoroutineContext) = context.ensureActive()

    /** Material's Button under another name (bit 2 of the defaults leaves enabled at true). */
    @JvmStatic
    fun filledButton(onClick: ValueSupplier2, modifier: UiModifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?,
        border: Any?, contentPadding: Any?, content: (Any?, Any?, Any?) -> Any?, composer: ComposeRuntime,
        changed: Int, defaults: Int) =
        Buttons.Button(Action.of { onClick.invoke() }, modifier, (defaults and 4) != 0 || enabled, null, null, null, null, null, content,
            composer, 0, 4)

    /** Material's TextButton, a button here. */
    @JvmStatic
    fun textButton(onClick: ValueSupplier2, modifier: UiModifier?, enabled: Boolean, shape: Any?, colors: Any?, contentPadding: Any?,
        content: (Any?, Any?, Any?) -> Any?, composer: ComposeRuntime, changed: Int, defaults: Int) =
        filledButton(onClick, modifier, enabled, shape, colors, null, null, contentPadding, content, composer, changed, defaults)

    /** Compose's TextButton under the same name: a dialog's confirm button, its label as its content (bit 2 of the defaults: enabled). */
    @JvmStatic
    fun showDialog(onClick: ValueSupplier2, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, border: Any?, content: xb2,
                   composer: sc2, changed: Int, defaults: Int) =
        Buttons.Button(Action.of { onClick.invoke() }, modifier as UiModifier?, (defaults and 4) != 0 || enabled, shape, colors, null, border, null,
            { _, c, _ -> content.n(c, 0) }, composer, 0, 0)

    /** The same button with its colours (a destructive dialog's). */
    @JvmStatic
    fun showAlert(onClick: ValueSupplier2, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
                  padding: Any?, content: xb2, composer: sc2, changed: Int, defaults: Int) =
        Buttons.Button(Action.of { onClick.invoke() }, modifier as UiModifier?, (defaults and 4) != 0 || enabled, shape, colors, elevation, border, padding,
            { _, c, _ -> content.n(c, 0) }, composer, 0, 0)

    /** The client certificates route's content under the same name: ClientCertificatesContent. */
    @JvmStatic
    fun clientCertificates(onBack: ValueSupplier2, composer: ComposeRuntime, changed: Int) =
        ClientCertificatesContent.show(onBack, composer)
}
