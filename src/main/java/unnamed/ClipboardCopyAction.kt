/*
 * Puts the message text on the clipboard as an unlabeled plain-text clip, using the manager
 * reached through host cast to sd. Both kind branches do the same, and a host of another type
 * throws ClassCastException.
 */
package unnamed

import android.content.ClipData
import kotlinx.coroutines.CoroutineScope

/** Copies the text of [message] to the system clipboard. */
class ClipboardCopyAction(
    private val host: ns0,
    private val message: ChatItem,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val data = ClipData.newPlainText(null, message.text)
                (host as sd).a.a().setPrimaryClip(data)
            }
            else -> {
                val data = ClipData.newPlainText(null, message.text)
                (host as sd).a.a().setPrimaryClip(data)
            }
        }
    }
}
