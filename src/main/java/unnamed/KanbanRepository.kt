@file:JvmName("KanbanRepositoryKt")

package unnamed

import com.brilevik.hermesdroid.HostedRoomKey

/** Where the kanban and hosted-room screens reach the server. */
class KanbanRepository

@JvmField
val repository: KanbanRepository = KanbanRepository()

/** Opens a hosted room's screen. */
fun openHostedRoom(key: HostedRoomKey) = ScreenNavigator.navigateTo(key)
