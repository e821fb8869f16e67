package unnamed

import com.brilevik.hermesdroid.data.model.ProjectInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.jsonArray

typealias ProjectItem = ProjectInfo

/** The outcome of a projects request: its value, or a readable message. */
sealed class RequestOutcome<out T>

typealias RequestResult = RequestOutcome<*>

class Success<out T>(val value: T) : RequestOutcome<T>()

class Failure(val message: String) : RequestOutcome<Nothing>() {
    /** A caught exception in place of a value (kotlin's Result.Failure, as runCatching gives it). */
    constructor(error: Throwable) : this(error.message ?: error.toString())
}

/** The socket methods of the server's projects service. */
object Dispatchers2 {
    /** The dispatcher that socket requests run on (kotlinx.coroutines' Dispatchers.IO). */
    @JvmField
    val requestContext = j44()

    /** The dispatcher that the plugins requests run on (SessionApiClient), the same. */
    @JvmField
    val io = requestContext

    const val PROJECTS = "projects.list"
    const val REPOS = "projects.repos"
    const val WITH_FLAG = "projects.archive"
    const val KEY_PAIR = "projects.link"
    const val PAIR = "projects.rename"
    const val NAME_PAIR = "projects.create"
    const val SINGLE = "projects.delete"
    const val WITH_LIST = "projects.add_folder"
    const val QUAD = "projects.import"
}

@Serializable
object ProjectsRequest

@Serializable
class ReposRequest

@Serializable
class FlagRequest(
    @SerialName("project_id") val projectId: String,
    @SerialName("students_enabled") val studentsEnabled: Boolean?,
)

@Serializable
class NamePairRequest(
    @SerialName("base_id") val baseId: String,
    val identifier: String,
)

@Serializable
class PairRequest(
    @SerialName("project_id") val projectId: String,
    val identifier: String,
)

@Serializable
class SingleRequest(
    @SerialName("project_id") val projectId: String,
)

@Serializable
class ListRequest(
    @SerialName("project_id") val projectId: String,
    val path: String,
    val surface: JsonArray?,
)

@Serializable
class QuadRequest(
    @SerialName("project_id") val projectId: String,
    @SerialName("repo_name") val repoName: String,
    val category: String,
    @SerialName("examples_repo") val examplesRepo: String,
)

/** This text read as a JSON array; anything else throws. */
fun String.parseList(): JsonArray = JsonDefaults.json.parseToJsonElement(this).jsonArray
