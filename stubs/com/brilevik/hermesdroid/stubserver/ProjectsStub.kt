// Stand-in for the Hermes agent server's projects service (JSON-RPC over its socket), in memory;
// AgentServerStub hands the projects.* methods on to it.
package com.brilevik.hermesdroid.stubserver

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/**
 * Projects (list, create under a folder, rename, delete, archive or restore, add a folder) and the
 * repos on the server's disk (those that sessions ran in). A project's slug follows its name.
 */
internal class ProjectsStub {
    private class Project(val id: String, var name: String, var description: String?, val folders: MutableList<String>) {
        var archived = false
    }

    private val projects = LinkedHashMap<String, Project>()
    private var nextId = 1
    private val repos = listOf("/srv/demo" to 3, "/srv/tools" to 1)

    init {
        add("Demo", "/srv/demo").description = "The demo workspace"
    }

    private fun add(name: String, folder: String?) =
        Project("p${nextId++}", name, null, listOfNotNull(folder).toMutableList()).also { projects[it.id] = it }

    private fun JsonObject.string(key: String) = (this[key] as? JsonPrimitive)?.contentOrNull

    private fun project(params: JsonObject, fail: (String) -> Nothing): Project {
        val id = params.string("project_id") ?: fail("project_id is required")
        return projects[id] ?: fail("Project not found: $id")
    }

    private fun name(params: JsonObject, fail: (String) -> Nothing): String =
        params.string("identifier")?.trim()?.takeIf { it.isNotEmpty() } ?: fail("A project name is required")

    /** The method's result, or null when it is no projects method; fail answers with an error. */
    fun call(method: String, params: JsonObject, fail: (String) -> Nothing): JsonElement? = when (method) {
        "projects.list" -> buildJsonObject {
            putJsonArray("projects") {
                projects.values.forEach { p ->
                    add(buildJsonObject {
                        put("id", p.id)
                        put("name", p.name)
                        put("slug", p.name.lowercase().replace(Regex("[^a-z0-9]+"), "-").trim('-'))
                        put("description", p.description)
                        putJsonArray("folders") { p.folders.forEach { add(buildJsonObject { put("path", it) }) } }
                        put("archived", p.archived)
                    })
                }
            }
        }
        "projects.repos" -> buildJsonObject {
            putJsonArray("repos") {
                repos.forEach { (root, sessions) ->
                    add(buildJsonObject {
                        put("root", root)
                        put("label", root.substringAfterLast('/'))
                        put("sessions", sessions)
                    })
                }
            }
        }
        "projects.create" -> {
            val name = name(params, fail)
            if (projects.values.any { it.name.equals(name, ignoreCase = true) }) fail("A project named $name exists")
            val p = add(name, params.string("base_id")?.takeIf { it.isNotBlank() })
            buildJsonObject { put("project_id", p.id) }
        }
        "projects.rename" -> {
            val p = project(params, fail)
            p.name = name(params, fail)
            JsonObject(emptyMap())
        }
        "projects.delete" -> {
            projects.remove(project(params, fail).id)
            JsonObject(emptyMap())
        }
        "projects.archive" -> {
            // students_enabled true restores the project; absent, it is archived.
            project(params, fail).archived = (params["students_enabled"] as? JsonPrimitive)?.booleanOrNull != true
            JsonObject(emptyMap())
        }
        "projects.add_folder" -> {
            val p = project(params, fail)
            val path = params.string("path")?.trim()?.takeIf { it.startsWith("/") } ?: fail("The folder must be an absolute path")
            if (path !in p.folders) p.folders += path
            JsonObject(emptyMap())
        }
        else -> null
    }
}
