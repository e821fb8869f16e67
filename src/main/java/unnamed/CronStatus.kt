package unnamed

/** A cron job's state as its card shows it: scheduled (active), paused, completed or failed. */
enum class CronStatus {
    ACTIVE,
    PAUSED,
    COMPLETED,
    ERROR;

    companion object
}

/** The tone of a status badge. */
enum class BadgeTone {
    SUCCESS,
    NEUTRAL,
    INFO,
    ERROR,
}

/** A schedule the editor offers: its words and the cron expression it stands for. */
data class SchedulePreset(val label: String, val expression: String)

/** Puts a cron job's schedule into words. */
object ScheduleDescriber {
    @JvmField
    val presets: List<SchedulePreset> = listOf(
        SchedulePreset("Every hour", "0 * * * *"),
        SchedulePreset("Every day at 08:00", "0 8 * * *"),
        SchedulePreset("Every Monday at 09:00", "0 9 * * 1"),
    )

    /** A preset's words, "Every day at HH:MM" for a daily expression, else the schedule as given. */
    @JvmStatic
    fun describe(schedule: String): String {
        presets.firstOrNull { it.expression == schedule.trim() }?.let { return it.label }
        val fields = schedule.trim().split(Regex("\\s+"))
        val minute = fields.getOrNull(0)?.toIntOrNull()
        val hour = fields.getOrNull(1)?.toIntOrNull()
        if (fields.size == 5 && minute != null && hour != null && fields.drop(2).all { it == "*" }) {
            return "Every day at %02d:%02d".format(hour, minute)
        }
        return schedule
    }
}
