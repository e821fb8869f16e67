package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilevik.hermesdroid.data.model.ActionResponse
import com.brilevik.hermesdroid.data.model.HubSkill
import com.brilevik.hermesdroid.data.model.Skill
import com.brilevik.hermesdroid.data.model.SkillContentResponse
import com.brilevik.hermesdroid.data.model.SkillHubPreviewResponse
import com.brilevik.hermesdroid.data.model.SkillHubSearchResponse
import com.brilevik.hermesdroid.data.model.SkillHubSource
import com.brilevik.hermesdroid.data.model.SkillScanResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The skills screen's state: the installed skills (as SkillsLoadTask fills them), the skill whose
 * content is open (its file's path and the text as edited), the hub's sources, search and preview,
 * and the last action's message.
 */
data class SkillsListState(
    val isLoading: Boolean = true,
    val skills: List<Skill> = emptyList(),
    val error: String? = null,
    val openSkill: String? = null,
    val contentPath: String? = null,
    val content: String = "",
    val hubSources: List<SkillHubSource> = emptyList(),
    val hubQuery: String = "",
    val hubResults: List<HubSkill> = emptyList(),
    val preview: SkillHubPreviewResponse? = null,
    val message: String? = null,
)

/** The skills screen's view model (the name SkillsLoadTask gives it): its state and the screen's actions. */
class ProfileHolder : ViewModel() {
    val state = MutableStateFlow(SkillsListState())
    private val cache = ResponseCache()

    /** Loads the skills; force shows a failure even where skills were loaded before. */
    fun load(force: Boolean) {
        viewModelScope.launch {
            SkillsLoadTask("skills", cache, cache.get("skills"), force, AuthManager.currentSession(), this@ProfileHolder).invoke(this)
        }
    }

    private fun failed(what: String, result: Any?): Boolean {
        if (result !is ApiFailure) return false
        state.update { it.copy(message = "$what: ${result.error.message}") }
        return true
    }

    /** Switches the skill on or off on the server, then loads the skills again. */
    fun toggle(skill: Skill) {
        viewModelScope.launch {
            if (!failed("Failed to update ${skill.name}", toggleSkill(skill, !skill.enabled))) load(true)
        }
    }

    /** Opens the skill's content (ApiCallRetryContinuation 14) to read and edit. */
    fun openContent(name: String) {
        viewModelScope.launch {
            val result = invokeCase(14, name)
            if (failed("Failed to load $name", result)) return@launch
            val content = (result as ApiSuccess<*>).data as SkillContentResponse
            state.update { it.copy(openSkill = name, contentPath = content.path, content = content.content, message = null) }
        }
    }

    fun editContent(text: String) = state.update { it.copy(content = text) }

    fun closeContent() = state.update { it.copy(openSkill = null, contentPath = null, content = "") }

    /** Saves the edited content to the skill's file (RetryingProfileCall), then closes it. */
    fun saveContent() {
        val current = state.value
        val name = current.openSkill ?: return
        viewModelScope.launch {
            val result = RetryingProfileCall(current.contentPath ?: "skills/$name/SKILL.md", current.content).retrySaveSkillContent()
            if (failed("Failed to save $name", result)) return@launch
            state.update { it.copy(openSkill = null, contentPath = null, content = "", message = "Saved $name") }
        }
    }

    /** The hub's sources. */
    fun loadHub() {
        viewModelScope.launch {
            val sources = runCatching { ServiceLocator.instance.api().getSkillHubSources() }.getOrNull()
            if (sources?.isSuccessful == true) state.update { it.copy(hubSources = sources.body()?.sources.orEmpty()) }
            else state.update { it.copy(message = "Failed to load hub sources: ${sources?.let { r -> "HTTP ${r.code()}" } ?: "no connection"}") }
        }
    }

    fun editQuery(text: String) = state.update { it.copy(hubQuery = text) }

    /** Searches the hub (RetryWithBackoff's hub search) for the query. */
    fun search() {
        val query = state.value.hubQuery.trim()
        viewModelScope.launch {
            val result = retryWithBackoff(3, query)
            if (failed("Failed to search the hub", result)) return@launch
            val found = ((result as ApiSuccess<*>).data as SkillHubSearchResponse).results
            state.update { it.copy(hubResults = found, message = if (found.isEmpty()) "No skills found for \"$query\"" else null) }
        }
    }

    /** A hub skill's preview (ApiCallRetryContinuation 15). */
    fun preview(identifier: String) {
        viewModelScope.launch {
            val result = invokeCase(15, identifier)
            if (failed("Failed to preview $identifier", result)) return@launch
            state.update { it.copy(preview = (result as ApiSuccess<*>).data as SkillHubPreviewResponse) }
        }
    }

    /** A hub skill's security scan (ApiCallRetryContinuation 16): its verdict and findings. */
    fun scan(identifier: String) {
        viewModelScope.launch {
            val result = invokeCase(16, identifier)
            if (failed("Failed to scan $identifier", result)) return@launch
            val scan = (result as ApiSuccess<*>).data as SkillScanResponse
            state.update { it.copy(message = "Scan of $identifier: ${scan.verdict ?: "no verdict"}" + scan.findings.joinToString("") { "; $it" }) }
        }
    }

    /** Installs (ApiCallRetryContinuation 13) or uninstalls (17) a hub skill, then loads the skills again. */
    fun install(skill: HubSkill, uninstall: Boolean) {
        val what = if (uninstall) "uninstall" else "install"
        viewModelScope.launch {
            val result = invokeCase(if (uninstall) 17 else 13, skill.identifier)
            if (failed("Failed to $what ${skill.name ?: skill.identifier}", result)) return@launch
            val response = (result as ApiSuccess<*>).data as ActionResponse
            state.update { it.copy(message = response.message ?: "Done: $what ${skill.identifier}") }
            load(true)
        }
    }
}
