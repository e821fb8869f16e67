/*
 * Wraps a shared remote API, sending one typed request per endpoint and turning each outcome into
 * a RequestResult, either Success or Failure. Every method rethrows CancellationException so that
 * coroutine cancellation still propagates. Any other exception becomes a Failure carrying the
 * exception message, or "Request failed" when that message is null or blank. Projects and repos
 * have their JSON payloads decoded into models. The other calls go through normalizeResult, so
 * their callers learn only whether the call succeeded.
 */
package unnamed

import com.brilevik.hermesdroid.data.model.DiscoveredRepo
import com.brilevik.hermesdroid.data.model.DiscoveredReposResponse
import com.brilevik.hermesdroid.data.model.ProjectsListResponse
import java.util.concurrent.CancellationException
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

class HermesRepository {
    /**
     * Resolved once, when the repository is constructed, and shared by every request method below.
     */
    private val api: RemoteApi = Bridge.instance

    suspend fun fetchProjects(): RequestResult =
        try {
            val payload = api.send(
                Dispatchers2.PROJECTS,
                ProjectsRequest
            )
            // A payload without a projects key yields null here, so the result is a Success
            // holding null rather than a Failure.
            val projects = extractProjects(payload)
            Success(projects)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            Failure(error.message.orEmpty().ifBlank { "Request failed" })
        }

    suspend fun fetchRepos(): List<DiscoveredRepo> {
        val result = try {
            val payload = api.send(
                Dispatchers2.REPOS,
                ReposRequest()
            )
            // Decoding errors are ordinary exceptions, so a malformed repos payload ends up as a
            // Failure instead of escaping the method.
            val response = JsonDefaults.json.decodeFromJsonElement(DiscoveredReposResponse.serializer(), payload)
            Success(response.repos)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            Failure(error.message.orEmpty().ifBlank { "Request failed" })
        }
        // The failure message is discarded here, so callers get an empty list both when there are
        // no repos and when the request fails.
        return when (result) {
            is Success -> result.value
            is Failure -> emptyList()
        }
    }

    suspend fun requestWithFlag(projectId: String, includeEffort: Boolean): RequestResult =
        normalizeResult(
            try {
                val payload = api.send(
                    Dispatchers2.WITH_FLAG,
                    FlagRequest(projectId = projectId, studentsEnabled = if (includeEffort) null else true)
                )
                Success(payload)
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                Failure(error.message.orEmpty().ifBlank { "Request failed" })
            }
        )

    suspend fun requestByKeyPair(candidate: String, challenge: String): RequestResult =
        normalizeResult(
            try {
                val payload = api.send(
                    Dispatchers2.KEY_PAIR,
                    NamePairRequest(baseId = candidate, identifier = challenge)
                )
                Success(payload)
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                Failure(error.message.orEmpty().ifBlank { "Request failed" })
            }
        )

    suspend fun requestByPair(projectId: String, identifier: String): RequestResult =
        normalizeResult(
            try {
                val payload = api.send(
                    Dispatchers2.PAIR,
                    PairRequest(projectId, identifier)
                )
                Success(payload)
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                Failure(error.message.orEmpty().ifBlank { "Request failed" })
            }
        )

    suspend fun requestByNamePair(candidate: String, anchor: String): RequestResult =
        normalizeResult(
            try {
                val payload = api.send(
                    Dispatchers2.NAME_PAIR,
                    NamePairRequest(baseId = candidate, identifier = anchor)
                )
                Success(payload)
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                Failure(error.message.orEmpty().ifBlank { "Request failed" })
            }
        )

    suspend fun requestBySingle(projectId: String): RequestResult =
        normalizeResult(
            try {
                val payload = api.send(
                    Dispatchers2.SINGLE,
                    SingleRequest(projectId)
                )
                Success(payload)
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                Failure(error.message.orEmpty().ifBlank { "Request failed" })
            }
        )

    suspend fun requestWithList(projectId: String, codeSegment: String?, path: String): RequestResult =
        normalizeResult(
            try {
                // Parsing runs inside the try, so a parse error becomes a Failure; a null
                // codeSegment skips parsing and sends a null list.
                val surface = codeSegment?.parseList()
                val payload = api.send(
                    Dispatchers2.WITH_LIST,
                    ListRequest(projectId, path, surface)
                )
                Success(payload)
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                Failure(error.message.orEmpty().ifBlank { "Request failed" })
            }
        )

    suspend fun requestWithQuad(
        projectId: String,
        repoName: String,
        category: String,
        path: String?
    ): RequestResult =
        normalizeResult(
            try {
                val payload = api.send(
                    Dispatchers2.QUAD,
                    QuadRequest(
                        projectId = projectId,
                        repoName = repoName,
                        category = category,
                        examplesRepo = path.orEmpty()
                    )
                )
                Success(payload)
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                Failure(error.message.orEmpty().ifBlank { "Request failed" })
            }
        )

    private fun extractProjects(payload: JsonElement): List<ProjectItem>? {
        // Decodes only a JSON object that has a projects key; any other shape, including an array
        // or a primitive, is reported and then treated as having no projects.
        if (payload is JsonObject && payload.containsKey("projects")) {
            return JsonDefaults.json.decodeFromJsonElement(ProjectsListResponse.serializer(), payload).projects
        }

        ErrorReporter.report("Unexpected projects payload")
        return null
    }

    // Drops the response payload, keeping only success or the failure message.
    private fun normalizeResult(raw: RequestResult): RequestResult =
        when (raw) {
            is Success -> Success(Unit)
            is Failure -> raw
        }
}
