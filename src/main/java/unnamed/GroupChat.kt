package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilevik.hermesdroid.data.ws.toAny
import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

// ----- the groups.* replies, as Invoker decodes them -----

@Serializable
data class GroupRoomRef(val id: String = "")

@Serializable
data class GroupCreateResult(val room: GroupRoomRef = GroupRoomRef())

/** A room event: its sequence number, type, id, the member it came from and its payload (text, thread). */
@Serializable
data class GroupEvent(
    val seq: Int = 0,
    val type: String = "",
    @SerialName("event_id") val eventId: String? = null,
    @SerialName("member_id") val memberId: String? = null,
    val payload: Map<String, JsonElement> = emptyMap(),
) {
    val text: String? get() = (payload["text"] as? JsonPrimitive)?.contentOrNull
}

@Serializable
data class GroupLogResult(val events: List<GroupEvent> = emptyList(), val cursor: Int = 0)

@Serializable
data class GroupStateMember(
    @SerialName("member_id") val memberId: String = "",
    val profile: String? = null,
    val handle: String? = null,
    val status: String? = null,
)

@Serializable
data class GroupStateInfo(val active: Boolean = false, val members: List<GroupStateMember> = emptyList())

@Serializable
data class GroupStateResult(val group: GroupStateInfo? = null)

@Serializable
data class GroupSendResult(@SerialName("event_id") val eventId: String? = null, val seq: Int = 0)

@Serializable
data class GroupStopResult(val stopped: Boolean = false)

@Serializable
data class GroupApproveResult(val resolved: Int = 0)

@Serializable
data class GroupDisbandResult(val disbanded: Boolean = false)

/** The group calls (Invoker's groups.* kinds) over the app's socket. */
class GroupChatApi(kind: Int) {
    private val invoker = repository()

    suspend fun createGroup(name: String, members: List<*>): GroupCreateResult = invoker.createGroup(name, ArrayList(members))

    companion object {
        /** An Invoker holding the socket's RPC client and the JSON its replies are decoded with. */
        fun repository(): Invoker = Invoker(0, RpcClient(), AppJson.json)
    }
}

/** A group's member: its id, profile and handle, as groups.create takes them. */
object GroupMembers {
    fun idFor(profile: String): String = profile
}

fun memberIdFor(profile: String): String = GroupMembers.idFor(profile)


// ----- the group chat -----

/** A message in a group chat: the user's, or a member's answer. */
data class GroupMessage(
    @JvmField val id: String,
    @JvmField val role: String,
    @JvmField val sender: String,
    @JvmField val isUser: Boolean,
    @JvmField val memberId: String? = null,
    @JvmField val content: String,
    @JvmField val timestamp: Long = System.currentTimeMillis(),
    @JvmField val isStreaming: Boolean = false,
    @JvmField val threadId: String? = null,
    @JvmField val isError: Boolean = false,
    @JvmField val isSystem: Boolean = false,
    @JvmField val eventId: String? = null,
) {
    /** The Java form with the defaults' mask: a set bit i takes field i's default. */
    constructor(
        id: String, role: String, sender: String, isUser: Boolean, memberId: String?, content: String, timestamp: Long,
        isStreaming: Boolean, threadId: String?, isError: Boolean, isSystem: Boolean, eventId: String?, mask: Int,
    ) : this(
        id, role, sender, isUser, if (mask and 16 != 0) null else memberId, content,
        if (mask and 64 != 0) System.currentTimeMillis() else timestamp, if (mask and 128 != 0) false else isStreaming,
        if (mask and 256 != 0) null else threadId, if (mask and 512 != 0) false else isError,
        if (mask and 1024 != 0) false else isSystem, if (mask and 2048 != 0) null else eventId,
    )
}

/** A group chat: its name, members, messages, room, whether members are answering, the error, and its limits. */
data class GroupChatState(
    @JvmField val groupName: String = "",
    @JvmField val members: List<String> = emptyList(),
    @JvmField val messages: List<GroupMessage> = emptyList(),
    @JvmField val roomId: String? = null,
    @JvmField val isGenerating: Boolean = false,
    @JvmField val error: String? = null,
    @JvmField val maxRounds: Int = 3,
    @JvmField val cooldownSeconds: Int = 0,
    @JvmField val replyStrategy: String? = null,
) {
    companion object {
        /** The Java copy: a set bit i of mask keeps field i; the name (field 0) is always kept. */
        @JvmStatic
        fun copy(
            state: GroupChatState, members: List<String>?, messages: List<GroupMessage>?, roomId: String?, isGenerating: Boolean,
            error: String?, maxRounds: Int, cooldownSeconds: Int, replyStrategy: String?, mask: Int,
        ): GroupChatState = GroupChatState(
            state.groupName,
            if (mask and 2 != 0) state.members else members.orEmpty(),
            if (mask and 4 != 0) state.messages else messages.orEmpty(),
            if (mask and 8 != 0) state.roomId else roomId,
            if (mask and 16 != 0) state.isGenerating else isGenerating,
            if (mask and 32 != 0) state.error else error,
            if (mask and 64 != 0) state.maxRounds else maxRounds,
            if (mask and 128 != 0) state.cooldownSeconds else cooldownSeconds,
            if (mask and 256 != 0) state.replyStrategy else replyStrategy,
        )
    }
}

/**
 * A group chat's view model: the server room named like the group (groups.list), its events read
 * while the chat is open (groups.log from the last sequence, groups.state for whether members are
 * still answering); a message goes out through GroupSendTask, a stop through groups.stop.
 */
class GroupChatViewModel(groupName: String) : ViewModel() {
    @JvmField
    val uiState = MutableStateFlow(GroupChatState(groupName))

    @JvmField
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    @JvmField
    var currentRequestId: String? = null

    val botName: String get() = uiState.value.members.firstOrNull() ?: ""

    private val api = GroupChatApi.repository()
    private var cursor = 0
    private var syncJob: Job? = null

    init {
        viewModelScope.launch(dispatcher) {
            try {
                val rooms = RpcClient.call("groups.list", emptyMap<String, Any?>()).toAny() as? Map<*, *>
                val room = (rooms?.get("rooms") as? List<*>).orEmpty().map { it as Map<*, *> }
                    .firstOrNull { it["name"] == groupName || it["room_id"] == groupName }
                if (room == null) {
                    uiState.update { it.copy(error = "No room for $groupName") }
                    return@launch
                }
                val members = (room["members"] as? List<*>).orEmpty().mapNotNull { m ->
                    if (m is Map<*, *>) (m["profile"] ?: m["handle"] ?: m["member_id"])?.toString() else m?.toString()
                }
                uiState.update { it.copy(roomId = room["room_id"].toString(), members = members) }
                loadLimits()
                sync()
            } catch (e: Exception) {
                uiState.update { it.copy(error = e.message) }
            }
        }
    }

    /** The room's new events become messages, read until its members stop answering. */
    private fun sync() {
        if (syncJob?.isActive == true) return
        syncJob = viewModelScope.launch(dispatcher) {
            while (isActive) {
                val roomId = uiState.value.roomId ?: break
                try {
                    val log = api.fetchLog(roomId, cursor, 200)
                    if (log.events.isNotEmpty()) cursor = log.cursor
                    val state = api.fetchState(roomId)
                    val answers = log.events.filter { it.type == "message" && it.memberId != null }.map { event ->
                        GroupMessage(event.eventId ?: UUID.randomUUID().toString(), "assistant", event.memberId!!, false, event.memberId,
                            event.text.orEmpty(), eventId = event.eventId)
                    }
                    uiState.update { s ->
                        val known = s.messages.mapNotNull { it.eventId }.toSet()
                        s.copy(messages = s.messages + answers.filter { it.eventId !in known }, isGenerating = state.group?.active == true)
                    }
                    if (state.group?.active != true) break
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    uiState.update { it.copy(error = e.message) }
                    break
                }
                delay(500)
            }
        }
    }

    /**
     * Saves the group's limits (HermesRequestContinuation 2: its room in the default profile's
     * config), then reads them back; rounds and cooldown are whole numbers.
     */
    fun configure(maxRounds: String, cooldownSeconds: String, replyStrategy: String) {
        val rounds = maxRounds.trim().toIntOrNull()
        val cooldown = cooldownSeconds.trim().toIntOrNull()
        if (rounds == null || rounds < 1 || cooldown == null || cooldown < 0) {
            uiState.update { it.copy(error = "Max rounds must be a whole number from 1, and the cooldown one from 0") }
            return
        }
        uiState.update { it.copy(error = null) }
        viewModelScope.launch {
            HermesRequestContinuation(this@GroupChatViewModel, rounds, cooldown, replyStrategy.trim(), null).invoke(this)
            loadLimits()
        }
    }

    /** The group's limits as the default profile's config keeps them, under its room. */
    private suspend fun loadLimits() {
        try {
            val profile = loadProfiles().firstOrNull { it.is_default == true || it.name == "default" } ?: return
            val meta = resolveRoom(profile.groupChatSyncSnapshot()?.rooms).second ?: return
            uiState.update {
                it.copy(maxRounds = meta.maxRounds ?: it.maxRounds, cooldownSeconds = meta.cooldownSeconds ?: it.cooldownSeconds,
                    replyStrategy = meta.replyStrategy ?: it.replyStrategy)
            }
        } catch (e: Exception) {
            uiState.update { it.copy(error = e.message) }
        }
    }

    /** The messages as they now stand; sending marks the members as answering. */
    fun updateMessages(messages: List<GroupMessage>, sending: Boolean) {
        uiState.update { it.copy(messages = messages, isGenerating = it.isGenerating || sending, error = null) }
    }

    /** Stops the members' answers to the current message. */
    fun stopGeneration() {
        val roomId = uiState.value.roomId ?: return
        viewModelScope.launch(dispatcher) {
            try {
                api.stopTask(roomId, currentRequestId ?: "")
                uiState.update { it.copy(isGenerating = false) }
            } catch (e: Exception) {
                uiState.update { it.copy(error = e.message) }
            }
        }
    }

    /** Sends [text] to the room: the members answer in its log. */
    internal suspend fun send(text: String) {
        val roomId = uiState.value.roomId ?: return
        try {
            api.sendMessage(roomId, text, null)
            syncJob?.cancel()
            syncJob = null
            sync()
        } catch (e: Exception) {
            uiState.update { it.copy(isGenerating = false, error = e.message) }
        }
    }
}

/** Sends a group message (ViewActionLambda 26 launches it). */
class GroupSendTask(
    private val viewModel: GroupChatViewModel,
    private val requestId: String,
    private val text: String,
    private val members: List<*>,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.send(text)
    }
}
