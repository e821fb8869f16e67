package unnamed

/**
 * The cron job editor's draft: the job it edits (null id for a new one), its name, the picked
 * schedule, saving, the missing-schedule error, enabled, dirty, the schedule and prompt as typed,
 * and the save error.
 */
data class CronJobDraft(
    @JvmField val id: String? = null,
    @JvmField val name: String = "",
    @JvmField val schedule: String? = null,
    @JvmField val saving: Boolean = false,
    @JvmField val scheduleError: String? = null,
    @JvmField val enabled: Boolean = true,
    @JvmField val dirty: Boolean = false,
    @JvmField val scheduleText: String = "",
    @JvmField val promptText: String = "",
    @JvmField val errorMessage: String? = null,
) {
    companion object {
        /**
         * The copy that Java callers make, its arguments in the order of the draft's bits: a set
         * bit of mask keeps the current value; arguments for bits that this draft doesn't hold
         * are ignored.
         */
        @JvmStatic
        @JvmName("copy\$default")
        @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
        fun copyMasked(draft: CronJobDraft, saving: Boolean, scheduleError: Any?, unused6: Any?, unused7: Any?, unused8: Any?, unused9: Any?, unused10: Any?, unused11: Any?, unused12: Any?, unused13: Any?, unused14: Any?, unused15: Any?, enabled: Boolean, dirty: Boolean, scheduleText: Any?, promptText: Any?, errorMessage: Any?, unused22: Any?, unused23: Any?, unused24: Any?, unused25: Any?, mask: Int): CronJobDraft = CronJobDraft(
            draft.id,
            draft.name,
            draft.schedule,
            if (mask and 16 != 0) draft.saving else saving,
            if (mask and 32 != 0) draft.scheduleError else scheduleError as String?,
            if (mask and 131072 != 0) draft.enabled else enabled,
            if (mask and 262144 != 0) draft.dirty else dirty,
            if (mask and 524288 != 0) draft.scheduleText else scheduleText as String,
            if (mask and 1048576 != 0) draft.promptText else promptText as String,
            if (mask and 2097152 != 0) draft.errorMessage else errorMessage as String?,
        )
    }
}
