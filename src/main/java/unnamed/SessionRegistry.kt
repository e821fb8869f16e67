package unnamed

import android.content.Context
import kotlinx.coroutines.DisposableHandle
import java.util.concurrent.CopyOnWriteArrayList

/** The listeners that the notification service registers, each undone when the service ends. */
class SessionRegistry(@JvmField val context: Context) {
    @JvmField
    val listeners: MutableList<DisposableHandle> = CopyOnWriteArrayList()
}
