package unnamed

/** The app's account state under the names the approval receiver and the room launch read it by. */
object AppContainer {
    /** The account state: its active profile (what the approval receiver reads). */
    @JvmField
    val profileStore: ProfileStore = AuthManager.profileStore

    /** The active agent profile, as a state. */
    @JvmField
    val activeProfile: ActiveProfile = ActiveProfile

    object ActiveProfile {
        @JvmField
        val state: kotlinx.coroutines.flow.StateFlow<String?> = AuthManager.activeProfile
    }
}
