package unnamed

import java.util.function.Supplier

/** The agent profile in the app's settings, as AuthManager follows it (AppGraph's profiles). */
object ProfileSync {
    /** The profile switch, once AppGraph has its settings; null before. */
    val client: Client?
        get() = if (runCatching { AppGraph.settings() }.isSuccess) Client else null

    fun settings(): Settings = Settings

    object Client {
        fun switchProfile(profile: String) = AppGraph.profiles.switchTo(profile)
    }

    object Settings {
        /** The settings' profile, "default" when none is set. */
        val activeProfile = Supplier<String> { AppGraph.settings().snapshot().profile.ifBlank { "default" } }
    }
}
