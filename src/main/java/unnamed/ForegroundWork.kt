package unnamed

/**
 * Work that runs only while MainActivity is started: onResume restarts both tasks and onStop ends
 * them. The first keeps the WebSocket connected; the second re-reads the settings' profile into
 * the active one.
 */
class ForegroundWork {
    @JvmField
    val firstTask = RestartableTask {
        Connections.client.connect()
    }

    @JvmField
    val secondTask = RestartableTask {
        AppGraph.profiles.active.value = AppGraph.settings().snapshot().profile
    }

    fun stopAll() {
        firstTask.stop()
        secondTask.stop()
    }

    companion object Companion : ForegroundWorkCompanion() {
        internal val instance by lazy { ForegroundWork() }
    }
}

/** The type of ForegroundWork's companion, as MainActivity names it. */
open class ForegroundWorkCompanion

object ForegroundWorkAccess {
    @JvmStatic
    fun get(): ForegroundWork = ForegroundWork.instance
}
