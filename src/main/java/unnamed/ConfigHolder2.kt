package unnamed

import com.brilevik.hermesdroid.data.model.Achievement
import androidx.lifecycle.viewModelScope
import com.brilevik.hermesdroid.data.model.RecentUnlock
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The achievements screen's state, as McpDataLoader fills it. */
data class AchievementsUiState(
    @JvmField val isLoading: Boolean = true,
    @JvmField val achievements: List<Achievement> = emptyList(),
    @JvmField val categories: List<String> = emptyList(),
    @JvmField val unlockedCount: Int = 0,
    @JvmField val discoveredCount: Int = 0,
    @JvmField val secretCount: Int = 0,
    @JvmField val totalCount: Int = 0,
    @JvmField val stale: Boolean = false,
    @JvmField val generatedAt: Double? = null,
    @JvmField val scanState: String = "idle",
    @JvmField val lastError: String? = null,
    @JvmField val lastDurationMs: Long? = null,
    @JvmField val runCount: Int = 0,
    @JvmField val errorMessage: String? = null,
    @JvmField val unlocks: List<RecentUnlock> = emptyList(),
)

/** The achievements screen's view model: its state, which McpDataLoader fills (load type 0), the recent unlocks, a rescan and a reset. */
class ConfigHolder2 : androidx.lifecycle.ViewModel() {
    @JvmField
    val state: p36<AchievementsUiState> = p36(AchievementsUiState())
    private val cache = ResponseCache()

    fun load(force: Boolean) {
        state.update { it.copy(errorMessage = null) }
        viewModelScope.launch {
            McpDataLoader("achievements", cache, null, force, AuthManager.currentSession(), this@ConfigHolder2, 0).load(this)
            fetchRecentUnlocks(this@ConfigHolder2)
        }
    }

    /** Has the server scan for unlocks again (rescanAchievements), then loads what it found. */
    fun rescan() = change("Rescan failed: ") { ServiceLocator.instance.api().rescanAchievements() }

    /** Clears the server's unlocks and scans (resetAchievementState), then loads the achievements again. */
    fun reset() = change("Reset failed: ") { ServiceLocator.instance.api().resetAchievementState() }

    private fun <T> change(failure: String, call: suspend () -> retrofit2.Response<T>) {
        viewModelScope.launch {
            when (val result = send(call)) {
                is ApiSuccess -> load(true)
                is ApiFailure -> state.update { it.copy(errorMessage = failure + result.error.message) }
            }
        }
    }
}
