package unnamed

import com.brilevik.hermesdroid.data.model.ActionResponse
import com.brilevik.hermesdroid.data.model.ConfigUpdateRequest
import com.brilevik.hermesdroid.data.model.GroupChatRoomMeta
import com.brilevik.hermesdroid.data.model.GroupChatSyncSnapshot
import com.brilevik.hermesdroid.data.model.ProfileInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import retrofit2.Response
import kotlin.coroutines.CoroutineContext

// The names that HermesRequestContinuation's other modes call on the chat's, the group chat's and
// the server client's classes.

/** An agent update's start as the chat shows it: the action it runs, or why it did not start. */
class UpdatePollState {
    @JvmField
    val status = MutableStateFlow<String?>(null)

    fun onActionStarted(name: String) {
        status.value = "Update started ($name)"
    }

    fun onStartFailed(message: String) {
        status.value = message
    }
}

/** Starts the agent's update (POST api/hermes/update). */
suspend fun HermesApi.startUpdate(): Response<ActionResponse> = updateHermes()

/** Merges the given keys into a profile's config (PUT api/config). */
suspend fun HermesApi.saveProfileConfig(profile: String, config: JsonObject): Response<Unit> =
    updateConfig(ConfigUpdateRequest(config, profile))

/** Runs a block on another dispatcher. */
object BackgroundRunner {
    suspend fun <T> run(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)
}

/** The group rooms kept in the profile's config, or null when it keeps none. */
suspend fun ProfileInfo.groupChatSyncSnapshot(): GroupChatSyncSnapshot? {
    val config = ServiceLocator.api().getConfigWithOptions(name, false).body() ?: return null
    val groups = config["hermes-bots-groups"] as? JsonObject ?: return null
    return runCatching { Json { ignoreUnknownKeys = true }.decodeFromJsonElement(GroupChatSyncSnapshot.serializer(), groups) }.getOrNull()
}

/** The server's profiles (GET api/profiles). */
suspend fun GroupChatViewModel.loadProfiles(): List<ProfileInfo> = ServiceLocator.api().getProfiles().body()?.profiles.orEmpty()

/** The group's room among the rooms: its key ("name:" and the group's name) and its settings, if it is there. */
fun GroupChatViewModel.resolveRoom(rooms: Map<String, GroupChatRoomMeta>?): Pair<String, GroupChatRoomMeta?> {
    val key = "name:" + uiState.value.groupName
    return key to rooms?.get(key)
}

/** The group's members as profiles. */
class MemberProfiles(@JvmField val profiles: List<ProfileInfo>)

val GroupChatViewModel.profileList: StateFlow<MemberProfiles>
    get() = MutableStateFlow(MemberProfiles(uiState.value.members.map { ProfileInfo(name = it) }))
