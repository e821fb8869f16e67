package unnamed

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow

/** The app-wide objects, made once the application starts. */
object AppGraph {
    private var settings: SettingsRepository? = null

    /** The active profile, followed from the settings. */
    @JvmField
    val profiles = Profiles()

    /** The pinned models, loaded from the preferences at the start. */
    @JvmStatic
    lateinit var pinnedModels: PinnedModelsStore
        private set

    @JvmStatic
    fun init(context: Context) {
        pinnedModels = PinnedModelsStore(context.applicationContext)
        val repository = SettingsRepository.open(context.applicationContext)
        settings = repository
        profiles.active.value = repository.snapshot().profile
    }

    @JvmStatic
    fun settings(): SettingsRepository = checkNotNull(settings) { "AppGraph.init has not run" }

    class Profiles {
        @JvmField
        val active = MutableStateFlow("")

        /** Makes the profile the active one and saves it in the settings. */
        fun switchTo(profile: String) {
            settings().update { it.copy(profile = profile) }
            active.value = profile
        }
    }
}
