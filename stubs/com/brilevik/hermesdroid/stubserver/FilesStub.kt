// Stand-in for the Hermes agent server's managed files, in memory; AgentServerStub hands their
// requests on to it.
package com.brilevik.hermesdroid.stubserver

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import mockwebserver3.RecordedRequest

/** Managed files: list a folder, make a folder, upload (multipart), read and delete; a folder is a path with no content. */
internal class FilesStub {
    private val files = sortedMapOf<String, ByteArray?>(
        "docs" to null,
        "docs/readme.md" to "# Docs\nNotes for the agent.\n".toByteArray(),
        "notes.txt" to "Remember the milk.\n".toByteArray(),
    )

    fun handle(request: RecordedRequest, path: String): AutomationStub.Reply? {
        if (path != "api/files" && !path.startsWith("api/files/")) return null
        val method = request.method
        return when {
            path == "api/files" && method == "GET" -> list(request.url.queryParameter("path").orEmpty().trim('/'))
            path == "api/files/read" && method == "GET" -> {
                val target = request.url.queryParameter("path").orEmpty().trim('/')
                val content = files[target] ?: return error(if (target in files) 400 else 404, if (target in files) "Is a directory: $target" else "Not found: $target")
                AutomationStub.Reply(buildJsonObject { put("path", target); put("content", String(content, Charsets.UTF_8)) })
            }
            path == "api/files/mkdir" && method == "POST" -> {
                val target = body(request).text("path") ?: return error(400, "path is required")
                if (target in files) return error(409, "Already exists: $target")
                if (!folderExists(parentOf(target))) return error(404, "Not found: ${parentOf(target)}")
                files[target] = null
                ok(target)
            }
            path == "api/files" && method == "DELETE" -> {
                val target = body(request).text("path") ?: return error(400, "path is required")
                if (target !in files) return error(404, "Not found: $target")
                files.keys.removeIf { it == target || it.startsWith("$target/") }
                ok(target)
            }
            path == "api/files/upload-stream" && method == "POST" -> upload(request)
            else -> null
        }
    }

    private fun list(folder: String): AutomationStub.Reply {
        if (!folderExists(folder)) return error(404, "Not found: $folder")
        return AutomationStub.Reply(buildJsonObject {
            put("path", folder)
            put("parent", if (folder.isEmpty()) null else parentOf(folder))
            put("entries", buildJsonArray {
                files.filterKeys { parentOf(it) == folder && it.isNotEmpty() }.entries.sortedBy { it.value != null }.forEach { (p, content) ->
                    add(buildJsonObject {
                        put("name", p.substringAfterLast('/'))
                        put("path", p)
                        put("is_dir", content == null)
                        content?.let { put("size", it.size) }
                    })
                }
            })
        })
    }

    /** The multipart form's path (where the file goes, in a folder that exists), overwrite and file parts. */
    private fun upload(request: RecordedRequest): AutomationStub.Reply {
        val parts = multipartParts(request) ?: return error(400, "multipart body expected")
        val target = parts["path"]?.second.orEmpty().trim().trim('/')
        val (fileName, content) = parts["file"] ?: return error(400, "file is required")
        if (fileName.isNullOrBlank() || target.isEmpty()) return error(400, "path and file name are required")
        val folder = parentOf(target)
        if (!folderExists(folder)) return error(404, "Not found: $folder")
        if (files[target] == null && target in files) return error(409, "Is a directory: $target")
        if (target in files && parts["overwrite"]?.second?.trim() != "true") return error(409, "Already exists: $target")
        files[target] = content.toByteArray(Charsets.ISO_8859_1)
        return ok(target)
    }

    private fun folderExists(folder: String) = folder.isEmpty() || (folder in files && files[folder] == null)

    private fun parentOf(path: String) = path.substringBeforeLast('/', "")

    private fun ok(path: String) = AutomationStub.Reply(buildJsonObject { put("ok", true); put("path", path) })

    private fun body(request: RecordedRequest) =
        request.body?.utf8()?.takeIf { it.isNotBlank() }?.let { Json.parseToJsonElement(it).jsonObject } ?: JsonObject(emptyMap())

    private fun JsonObject.text(key: String) = (this[key] as? JsonPrimitive)?.contentOrNull?.trim('/')?.takeIf { it.isNotBlank() }
}

/** A multipart form's parts by name: each part's file name (if it is a file) and content, its bytes as ISO-8859-1 text; null when the body is no multipart form. */
internal fun multipartParts(request: RecordedRequest): Map<String, Pair<String?, String>>? {
    val boundary = request.headers["Content-Type"]?.substringAfter("boundary=", "")?.trim('"')
    if (boundary.isNullOrEmpty()) return null
    return String(request.body?.toByteArray() ?: ByteArray(0), Charsets.ISO_8859_1).split("--$boundary")
        .filter { it.contains("\r\n\r\n") }
        .associate { part ->
            val head = part.substringBefore("\r\n\r\n")
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1).orEmpty()
            val fileName = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
            name to (fileName to part.substringAfter("\r\n\r\n").removeSuffix("\r\n"))
        }
}
