package unnamed

import android.content.Context
import android.net.Uri
import android.widget.Toast
import java.io.IOException
import java.net.URLConnection
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException

/** The dispatchers a sign-in hands its results to. */
class AppDispatchers(val main: CoroutineDispatcher = Dispatchers.Main)

/** What a password sign-in tells its form. */
interface LoginCallbacks {
    fun onLoginFailed(message: String)
    fun onTicketRequestFailed(response: okhttp3.Response)
    fun onTicketMissing()
    fun onNetworkError(e: IOException)
    fun onInvalidResponse(e: JSONException)
}

fun interface LoginSuccessHandler {
    fun onSuccess()
}

/** The sign-in's clients, built from the app's shared one: one cookie jar, so the ticket request carries the session the login set. */
object HttpClientProvider {
    private val client = JsonDefaults.get().client.newBuilder().cookieJar(WorkerScheduler.newScheduler()).build()

    fun loginClient(): OkHttpClient = client

    fun sessionClient(): OkHttpClient = client
}

/** The server's base URL, from the settings. */
fun AuthManager.baseUrl(): HttpUrl {
    val settings = AppGraph.settings().snapshot()
    return ConnectionEffect.baseUrl(settings.endpoint, settings.secure) ?: throw IOException("No server set")
}

/** Stores a socket ticket as the current profile's token. */
fun AuthManager.storeToken(token: String) = storeToken(getCurrentProfileId() ?: "default", token)

/** An attachment's upload, until it ends. */
class UploadSession {
    @Volatile
    var uploading = true
}

/** A file name's MIME type, guessed from its extension. */
object MimeTypes {
    fun fromName(name: String): String? = URLConnection.guessContentTypeFromName(name)
}

/** Uploads an attachment's bytes into the server's managed files (api/files/upload-stream) under [name]; the stored path. */
object AttachmentUploader {
    suspend fun upload(context: Context, name: String, uri: Uri, mimeType: String?): String {
        val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: throw IOException("Cannot read $uri")
        val part = MultipartBody.Part.createFormData("file", name.substringAfterLast('/'), bytes.toRequestBody(mimeType?.toMediaTypeOrNull()))
        val response = HermesApi.service.uploadFileStream(name.toRequestBody(), "false".toRequestBody(), part)
        if (!response.isSuccessful) throw httpError(response.code(), response.errorBody()?.string())
        return response.body()?.path ?: name
    }
}

fun onUploadSucceeded(context: Context, remotePath: String) {
    Toast.makeText(context, "Uploaded $remotePath", Toast.LENGTH_SHORT).show()
}

fun onUploadFailed(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

fun finishUpload(session: UploadSession) {
    session.uploading = false
}

/** A profile config's update, as the socket takes it: the config, the profile, and what to drop. */
class ProfileConfigParams(val config: fz2, val profile: String, val remove: List<String>?) : JsonMapped {
    override fun toMap(): Map<String, Any?> = mapOf("config" to config.element, "profile" to profile, "remove" to remove)
}

object RpcMethods {
    const val UPDATE_PROFILE_CONFIG = "profile.config.update"
}
