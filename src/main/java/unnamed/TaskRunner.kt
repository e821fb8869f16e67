package unnamed

/** How a task step runs: skipped, or through the target's primary or secondary run. */
enum class TaskType { SKIP, PRIMARY, SECONDARY }

/** What a run of task steps works on: each step by its index. */
interface TaskTarget {
    fun runPrimary(index: Int)
    fun runSecondary(index: Int)
}

/** Runs task steps (BotsLoadCoroutine 3) on their target. */
class TaskRunner {
    /** Whether the runner still runs; its state, where its next callback comes from, and the task it waits on (SwitchFunction 19, 20). */
    @JvmField var active = true
    @JvmField val state = TaskState()
    @JvmField var provider: TaskProvider? = null
    @JvmField var key: TaskKey? = null

    fun isActive(): Boolean = active

    companion object {
        fun runPrimary(runner: TaskRunner, target: TaskTarget, index: Int) = target.runPrimary(index)

        fun runSecondary(runner: TaskRunner, target: TaskTarget, index: Int) = target.runSecondary(index)
    }
}
