package unnamed

import com.brilevik.hermesdroid.data.model.ProfileInfo
import androidx.lifecycle.viewModelScope
import com.brilevik.hermesdroid.data.model.ActiveProfileResponse
import com.brilevik.hermesdroid.data.model.ProfilesResponse
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The agent profiles screen's state: the profiles, loading and error, the active and selected
 * profile, the expanded cards and whether a profile is being created (18); the other slots keep
 * their place for the masked copy and are read by no file.
 */
data class ProfilesState(
    @JvmField val isLoading: Boolean = true,
    @JvmField val profiles: List<ProfileInfo> = emptyList(),
    @JvmField val errorMessage: String? = null,
    @JvmField val activeProfile: String? = null,
    @JvmField val selectedName: String? = null,
    @JvmField val flag5: Boolean = false,
    @JvmField val expandedNames: Set<String> = emptySet(),
    @JvmField val slot7: Any? = null,
    @JvmField val flag8: Boolean = false,
    @JvmField val slot9: Any? = null,
    @JvmField val flag10: Boolean = false,
    @JvmField val slot11: Any? = null,
    @JvmField val flag12: Boolean = false,
    @JvmField val slot13: Any? = null,
    @JvmField val slot14: Any? = null,
    @JvmField val flag15: Boolean = false,
    @JvmField val slot16: Any? = null,
    @JvmField val slot17: Any? = null,
    @JvmField val isCreating: Boolean = false,
) {
    companion object {
        /** The copy that Java callers make: a set bit of mask keeps the current value. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun copy(state: ProfilesState, isLoading: Boolean, profiles: Any?, errorMessage: Any?, activeProfile: Any?, selectedName: Any?, flag5: Boolean, expandedNames: Any?, slot7: Any?, flag8: Boolean, slot9: Any?, flag10: Boolean, slot11: Any?, flag12: Boolean, slot13: Any?, slot14: Any?, flag15: Boolean, slot16: Any?, slot17: Any?, isCreating: Boolean, mask: Int): ProfilesState = ProfilesState(
            if (mask and 1 != 0) state.isLoading else isLoading,
            if (mask and 2 != 0) state.profiles else profiles as List<ProfileInfo>,
            if (mask and 4 != 0) state.errorMessage else errorMessage as String?,
            if (mask and 8 != 0) state.activeProfile else activeProfile as String?,
            if (mask and 16 != 0) state.selectedName else selectedName as String?,
            if (mask and 32 != 0) state.flag5 else flag5,
            if (mask and 64 != 0) state.expandedNames else expandedNames as Set<String>,
            if (mask and 128 != 0) state.slot7 else slot7 as Any?,
            if (mask and 256 != 0) state.flag8 else flag8,
            if (mask and 512 != 0) state.slot9 else slot9 as Any?,
            if (mask and 1024 != 0) state.flag10 else flag10,
            if (mask and 2048 != 0) state.slot11 else slot11 as Any?,
            if (mask and 4096 != 0) state.flag12 else flag12,
            if (mask and 8192 != 0) state.slot13 else slot13 as Any?,
            if (mask and 16384 != 0) state.slot14 else slot14 as Any?,
            if (mask and 32768 != 0) state.flag15 else flag15,
            if (mask and 65536 != 0) state.slot16 else slot16 as Any?,
            if (mask and 131072 != 0) state.slot17 else slot17 as Any?,
            if (mask and 262144 != 0) state.isCreating else isCreating,
        )
    }
}

/** The agent profiles screen's view model. */
open class ProfilesViewModel : androidx.lifecycle.ViewModel() {
    @JvmField
    val state: ObservableState<ProfilesState> = ObservableState(ProfilesState())

    /** Makes [name] the app's agent profile: the requests that follow carry it. */
    fun activateProfile(name: String) {
        AppGraph.profiles.switchTo(name)
        state.update { it.copy(activeProfile = name, profiles = it.profiles.sortedWith(order(name))) }
    }

    /** Loads the server's profiles and the active one (the app's own choice first, else the server's). */
    fun load() {
        viewModelScope.launch {
            val api = ApiRetryContinuation()
            val list = api.retryProfileList()
            val active = (api.retryActiveProfile() as? Success<*>)?.value as? ActiveProfileResponse
            state.update {
                when (list) {
                    is Success<*> -> {
                        val activeName = AppGraph.profiles.active.value.ifBlank { active?.active ?: "default" }
                        it.copy(isLoading = false, errorMessage = null, activeProfile = activeName,
                            profiles = (list.value as ProfilesResponse?)?.profiles.orEmpty().sortedWith(order(activeName)))
                    }
                    else -> it.copy(isLoading = false, errorMessage = "Failed to load profiles: ${(list as Failure).message}")
                }
            }
        }
    }

    /** Renames [name] on the server; a blank or unchanged name does nothing. */
    fun renameProfile(name: String, newName: String) {
        if (newName.isBlank() || newName == name) return
        viewModelScope.launch {
            val result = RetryingProfileCall(name, newName.trim()).retryRenameProfile()
            val error = (result as? ApiFailure)?.let { "Failed to rename profile: ${it.error.message}" }
            if (error == null) {
                if (state.value.activeProfile == name && AppGraph.profiles.active.value == name) activateProfile(newName.trim())
                load()
            } else {
                state.update { it.copy(errorMessage = error) }
            }
        }
    }

    /** Has the server describe [name] from its setup and keep it (ApiCallRetryContinuation 10), then reloads. */
    fun describeProfile(name: String) {
        viewModelScope.launch {
            when (val result = invokeCase(10, name)) {
                is ApiFailure -> state.update { it.copy(errorMessage = "Failed to describe profile: ${result.error.message}") }
                else -> load()
            }
        }
    }

    /** Deletes [name] on the server (ApiCallRetryContinuation 11), then reloads. */
    fun deleteProfile(name: String) {
        viewModelScope.launch {
            when (val result = invokeCase(11, name)) {
                is ApiFailure -> state.update { it.copy(errorMessage = "Failed to delete profile: ${result.error.message}") }
                else -> {
                    if (AppGraph.profiles.active.value == name) AppGraph.profiles.switchTo("")
                    load()
                }
            }
        }
    }

    /** Opens or closes a profile's card. */
    fun toggleExpanded(name: String) = state.update {
        it.copy(expandedNames = if (name in it.expandedNames) it.expandedNames - name else it.expandedNames + name)
    }

    /** The list's order: the active profile first, then the most recently active, then by name (SortComparator 0, 3, 2). */
    @Suppress("UNCHECKED_CAST")
    private fun order(activeName: String?) =
        SortComparator(SortComparator(SortComparator(ProfileSelection(activeName), 0), 3), 2) as Comparator<ProfileInfo>

    /** Selects a profile, or clears the selection with null. */
    fun select(name: String?) = state.update { it.copy(selectedName = name) }
}

/** A profile row's click: selects the profile, or clears the selection when it is the selected one. */
class ProfileClickAction(private val selected: Boolean, private val viewModel: ProfilesViewModel, private val profile: ProfileInfo) : ClickAction {
    override fun invoke(): Any? {
        viewModel.select(if (selected) null else profile.name)
        return kotlin.Unit
    }
}

/** What the profile list's order puts first (SortComparator 0): the active profile's name. */
class ProfileSelection(@JvmField val activeName: String?)

/** Creates the agent profile [name] on the server (variant 4); the created flag clears either way, a failure shows its message. */
class ProfileTask(
    private val viewModel: ProfilesViewModel,
    private val name: String,
    continuation: kotlin.coroutines.Continuation<*>?,
    private val variant: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val error = try {
            val response = ServiceLocator.getApiService().createProfile(com.brilevik.hermesdroid.data.model.CreateProfileRequest(name))
            if (response.isSuccessful) null else "Failed to create profile: HTTP ${response.code()}"
        } catch (e: java.io.IOException) {
            "Failed to create profile: ${e.message}"
        }
        viewModel.state.update { it.copy(isCreating = false, errorMessage = error) }
        if (error == null) viewModel.load()
    }
}
