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
    companion object {
        fun runPrimary(runner: TaskRunner, target: TaskTarget, index: Int) = target.runPrimary(index)

        fun runSecondary(runner: TaskRunner, target: TaskTarget, index: Int) = target.runSecondary(index)
    }
}
