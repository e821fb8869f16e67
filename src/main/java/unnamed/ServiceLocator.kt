package unnamed

import com.brilevik.hermesdroid.data.model.ActionResponse
import com.brilevik.hermesdroid.data.model.CreateProfileRequest
import com.brilevik.hermesdroid.data.model.EnvVarUpdate
import com.brilevik.hermesdroid.data.model.HookDeleteRequest
import com.brilevik.hermesdroid.data.model.ModelAssignmentRequest
import com.brilevik.hermesdroid.data.model.RenameProfileRequest
import com.brilevik.hermesdroid.data.model.SaveSkillContentRequest
import com.brilevik.hermesdroid.data.model.UpdateProfileDescriptionRequest
import com.brilevik.hermesdroid.data.model.UpdateProfileSoulRequest
import com.brilevik.hermesdroid.data.model.MessagingPlatformUpdate
import com.brilevik.hermesdroid.data.model.MessagingPlatformUpdateResponse
import com.brilevik.hermesdroid.data.model.SessionMessagesResponse
import retrofit2.Response

/** Where the program's calls find the server's client. */
object ServiceLocator {
    fun getApiService(): HermesApi = HermesApi.client

    /** The server's write calls with RetryingProfileCall's argument names (a field for the memory screen's Java). */
    @JvmField
    val current: HermesCalls = HermesCalls

    /** The server's client as a property, the name the session list's workers use. */
    val api: HermesApi get() = getApiService()

    /** The surface configuration before API 34 (PlatformConfigHolder). */
    @JvmField
    val legacySurface = SurfaceConfig("legacy")

    /** The locator itself, as a lazy list's restored state takes it (SwitchFunction 4). */
    @JvmField
    val DEFAULT: ServiceLocator = this

    /** The locator itself, as the loaders reach it. */
    val instance: ServiceLocator get() = this

    /** Compose's node setters and the start alignment, under the names a dialog's body sets its node by (r80's). */
    @JvmField
    val Y: xy0 = r80.Y

    @JvmField
    val X: xy0 = r80.X

    @JvmField
    val Z: xy0 = r80.Z

    @JvmField
    val W: xy0 = r80.W

    @JvmField
    val B: HorizontalAlignment = r80.B

    /** The server's client under the names the loaders and retrying calls use. */
    fun api(): HermesApi = getApiService()

    fun apiService(): HermesApi = getApiService()

    fun hermesApi(): HermesApi = getApiService()

    /** The API as a supplier, as the local model jobs' requests get it. */
    val hermesApi: java.util.function.Supplier<HermesApi> = java.util.function.Supplier { getApiService() }

    fun getHttpClient(): HermesApi = getApiService()

    val provider: java.util.function.Supplier<HermesApi> = java.util.function.Supplier { getApiService() }

    /** The same, under the name the analytics calls use (the property api is getApi on the JVM). */
    @JvmName("getApiClient")
    fun getApi(): HermesApi = getApiService()

    /** What the connection screens connect the app's WebSocket through. */
    fun connectionService(): ConnectionService = ConnectionService(Connections.client)

    /** Under the same name, Compose's alignments and ComposeUiNode's setters that the card bodies emit their nodes with. */
    @JvmField val alignStart = HorizontalAlignment()
    @JvmField val alignCenterVertically: VerticalAlign = VerticalAlignment()
    @JvmField val setMeasurePolicy: NodeSetter = NodeProperties.measurePolicySetter
    @JvmField val setLocalMap: NodeSetter = NodeProperties.localsSetter
    @JvmField val setCompositeKeyHash: NodeSetter = NodeProperties.keyHashSetter
    @JvmField val setModifier: NodeSetter = NodeProperties.modifierSetter

    /** Stops the chat notification service, if it runs. */
    fun stopService() {
        com.brilevik.hermesdroid.notification.ChatNotificationService.instance?.stopSelf()
    }
}

/** Bodies of the actions that the skills hub's update takes. */
object ActionType {
    /** No identifier: every installed skill is updated. */
    val PRIMARY: Map<String, String> = emptyMap()

    /** The same body under the name the system screen's Update skills sends. */
    val UPDATE: Map<String, String> = PRIMARY

    /** Under the same name, the alignment lines that a layout reports: none. */
    @JvmField
    val Center: Map<Any?, Any?> = emptyMap()

    /** The same, under the name coil's size resolver reads it by. */
    @JvmField
    val empty: Map<Any?, Any?> = Center

    /** A measure result's alignment lines as PainterNode names them: this object, whose lines are none. */
    @JvmField
    val DEFAULT: ActionType = this
}

/** A session's messages, compacted rows included, for the default profile (as getSessionMessages$default). */
suspend fun HermesApi.getSessionMessages(id: String, limit: Int, offset: Int, order: String?): Response<SessionMessagesResponse> =
    getSessionMessages(id, limit, offset, order, true, null)

/** The client itself, as the system operations reach it. */
fun HermesApi.hermesApi(): HermesApi = this

/** The config migration under the name the system screen calls it. */
suspend fun HermesApi.runConfigMigration(): Response<ActionResponse> = migrateConfig()

/** The backup import's upload (importUpload: the force flag, the file and the profile) as FileImportCoroutine calls it, tried once. */
internal suspend fun HermesApi.importFile(force: okhttp3.RequestBody, file: okhttp3.MultipartBody.Part, profile: String): ApiResult<ActionResponse> =
    RetryingApiContinuation(this, TaskRepository(0)).importUpload(force, file, profile)

suspend fun HermesApi.runAction(request: Map<String, String>): Response<ActionResponse> = updateSkillHub(request)

/** The messaging-platform update under the name the platform switches call. */
suspend fun HermesApi.updatePlatform(platformId: String, request: MessagingPlatformUpdate): Response<MessagingPlatformUpdateResponse> =
    updateMessagingPlatform(platformId, request)

/**
 * The server's write calls as RetryingProfileCall reaches them (ServiceLocator.current.hermesApi()):
 * Kotlin functions taking its argument names, each handing on to HermesApi's call.
 */
object HermesCalls {
    /** The server's client (getApi, as the memory screen reads it). */
    val api: HermesApi get() = ServiceLocator.getApiService()

    fun hermesApi(): HermesCalls = this

    suspend fun renameProfile(name: String, request: RenameProfileRequest) = api.renameProfile(name, request)

    suspend fun updateProfileSoul(name: String, request: UpdateProfileSoulRequest) = api.updateProfileSoul(name, request)

    suspend fun updateProfileDescription(name: String, request: UpdateProfileDescriptionRequest) = api.updateProfileDescription(name, request)

    suspend fun saveSkillContent(request: SaveSkillContentRequest) = api.saveSkillContent(request)

    suspend fun setModelAssignment(body: ModelAssignmentRequest) = api.setModelAssignment(body)

    suspend fun createProfile(body: CreateProfileRequest) = api.createProfile(body)

    suspend fun updateEnvVars(update: EnvVarUpdate) = api.updateEnvVars(update)

    suspend fun deleteHook(body: HookDeleteRequest) = api.deleteHook(body)
}
