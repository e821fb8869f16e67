// Stand-in for the Hermes agent server's config endpoints, in memory: the config (nested by
// category), its schema and defaults; a PUT merges its dotted keys into the config; the raw config
// is the same as YAML (in flow style, on one line), which a PUT replaces. A
// value that the schema types as an int and that is not one is refused (400), as a server would.
// A key with no category (a section of the profile's own, such as the bots' groups) stands at the
// top of the config, outside the raw YAML; the socket's profile.config.update merges keys as a PUT does.
// AgentServerStub hands their requests on to it.
package com.brilevik.hermesdroid.stubserver

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import mockwebserver3.RecordedRequest

internal class ConfigStub {
    /** Each field's category, type and default, by dotted key. */
    private val schema = buildJsonObject {
        put("fields", buildJsonObject {
            put("agent.max_turns", buildJsonObject { put("type", "int"); put("category", "agent"); put("default", 20) })
            put("general.display_name", buildJsonObject { put("type", "string"); put("category", "general") })
        })
        put("category_order", Json.parseToJsonElement("""["general","agent"]"""))
    }

    /** The config as the server keeps it: dotted keys, shown nested. */
    private val values = linkedMapOf<String, JsonElement>(
        "general.display_name" to JsonPrimitive("Hermes"),
        "agent.max_turns" to JsonPrimitive(30),
    )

    /** The keys with no category, served at the top of the config. */
    private val sections = linkedMapOf<String, JsonElement>()

    private fun merge(config: Map<String, JsonElement>) = config.forEach { (key, value) -> if ('.' in key) values[key] = value else sections[key] = value }

    /** profile.config.update: the keys of config merged in, those of remove dropped. */
    @Synchronized
    fun update(config: JsonObject, remove: List<String>) {
        merge(config)
        remove.forEach { values.remove(it); sections.remove(it) }
    }

    /** The rounds that a group room's settings (kept under hermes-bots-groups, by "name:" and its name) ask for. */
    @Synchronized
    fun roundsOf(room: String): Int? =
        (((sections["hermes-bots-groups"] as? JsonObject)?.get("rooms") as? JsonObject)?.get("name:$room") as? JsonObject)
            ?.get("maxRounds")?.let { (it as? JsonPrimitive)?.content?.toIntOrNull() }

    @Synchronized
    fun handle(request: RecordedRequest, path: String): AutomationStub.Reply? {
        val method = request.method
        return when {
            path == "api/config" && method == "GET" -> AutomationStub.Reply(JsonObject(nested() + sections))
            path == "api/config" && method == "PUT" -> {
                val body = request.body?.utf8()?.let { Json.parseToJsonElement(it).jsonObject }
                val config = body?.get("config") as? JsonObject
                    ?: return AutomationStub.Reply(buildJsonObject { put("detail", "config is required") }, 400)
                config.firstNotNullOfOrNull { (key, value) -> typeError(key, value) }?.let { return error(400, it) }
                merge(config)
                AutomationStub.Reply(buildJsonObject { put("ok", true) })
            }
            path == "api/config/raw" && method == "GET" -> AutomationStub.Reply(buildJsonObject { put("yaml", yaml()) })
            path == "api/config/raw" && method == "PUT" -> {
                val body = request.body?.utf8()?.let { runCatching { Json.parseToJsonElement(it).jsonObject }.getOrNull() }
                val yaml = (body?.get("yaml") as? JsonPrimitive)?.contentOrNull ?: return error(400, "yaml is required")
                val parsed = parseYaml(yaml).getOrElse { return error(400, it.message ?: "Invalid YAML") }
                parsed.firstNotNullOfOrNull { (key, value) -> typeError(key, value) }?.let { return error(400, it) }
                values.clear()
                values.putAll(parsed)
                AutomationStub.Reply(buildJsonObject { put("ok", true) })
            }
            path == "api/config/schema" && method == "GET" -> AutomationStub.Reply(schema)
            path == "api/config/defaults" && method == "GET" -> AutomationStub.Reply(buildJsonObject {
                schema["fields"]!!.jsonObject.forEach { (key, field) -> field.jsonObject["default"]?.let { put(key, it) } }
            })
            else -> null
        }
    }

    /** Why the schema refuses [value] for [key], if it does: an int field takes only a whole number. */
    private fun typeError(key: String, value: JsonElement): String? {
        val type = (schema["fields"]!!.jsonObject[key]?.jsonObject?.get("type") as? JsonPrimitive)?.contentOrNull
        val primitive = value as? JsonPrimitive
        return if (type == "int" && (primitive == null || primitive.isString || primitive.longOrNull == null)) "$key must be an int, not $value" else null
    }

    /** The config as YAML in flow style, on one line: `{category: {key: value, …}, …}`. */
    private fun yaml(): String = nested().entries.joinToString(", ", "{", "}") { (category, fields) ->
        fields.jsonObject.entries.joinToString(", ", "$category: {", "}") { (key, value) -> "$key: ${(value as? JsonPrimitive)?.contentOrNull ?: value}" }
    }

    /**
     * The dotted keys and values of YAML in the flow style that [yaml] writes, categories of keys:
     * a whole number or true/false as such, a quoted or other text as a string.
     */
    private fun parseYaml(text: String): Result<Map<String, JsonElement>> = runCatching {
        val parsed = LinkedHashMap<String, JsonElement>()
        var at = 0
        fun fail(): Nothing = throw IllegalArgumentException("Invalid YAML at character ${at + 1}")
        fun skip() { while (at < text.length && text[at] == ' ') at++ }
        fun expect(c: Char) { skip(); if (at >= text.length || text[at] != c) fail(); at++ }
        fun token(): String {
            skip()
            val start = at
            while (at < text.length && text[at] !in ":,{}") at++
            return text.substring(start, at).trim().ifEmpty { fail() }
        }
        fun entries(each: () -> Unit) {
            expect('{')
            while (true) {
                each()
                skip()
                if (at < text.length && text[at] == ',') at++ else break
            }
            expect('}')
        }
        entries {
            val category = token()
            expect(':')
            entries {
                val key = token()
                expect(':')
                val value = token()
                val unquoted = value.removeSurrounding("\"")
                parsed["$category.$key"] = if (unquoted != value) JsonPrimitive(unquoted)
                    else value.toLongOrNull()?.let(::JsonPrimitive) ?: value.toBooleanStrictOrNull()?.let(::JsonPrimitive) ?: JsonPrimitive(value)
            }
        }
        skip()
        if (at != text.length) fail()
        parsed
    }

    private fun nested(): JsonObject {
        val groups = LinkedHashMap<String, LinkedHashMap<String, JsonElement>>()
        values.forEach { (key, value) ->
            groups.getOrPut(key.substringBefore('.')) { LinkedHashMap() }[key.substringAfter('.')] = value
        }
        return JsonObject(groups.mapValues { JsonObject(it.value) })
    }
}
