package unnamed

import com.brilevik.hermesdroid.data.model.ActionResponse
import retrofit2.Response

/** Where the program's calls find the server's client. */
object ServiceLocator {
    fun getApiService(): HermesApi = HermesApi.client

    /** What the connection screens connect the app's WebSocket through. */
    fun connectionService(): ConnectionService = ConnectionService(Connections.client)

    /** Stops the chat notification service, if it runs. */
    fun stopService() {
        com.brilevik.hermesdroid.notification.ChatNotificationService.instance?.stopSelf()
    }
}

/** Bodies of the actions that the skills hub's update takes. */
object ActionType {
    /** No identifier: every installed skill is updated. */
    val PRIMARY: Map<String, String> = emptyMap()
}

suspend fun HermesApi.runAction(request: Map<String, String>): Response<ActionResponse> = updateSkillHub(request)
