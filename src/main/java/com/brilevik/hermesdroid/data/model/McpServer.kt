package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * A configured MCP server; one owned by a plugin (plugin names it) is read-only here.
 */
@Serializable
data class McpServer(
    val name: String = "",
    val transport: String? = null,
    val url: String? = null,
    val command: String? = null,
    val args: List<String>? = null,
    val enabled: Boolean = true,
    @SerialName("tool_count") val toolCount: Int? = null,
    val error: String? = null,
    val plugin: String? = null,
    @SerialName("plugin_owned") val isPluginOwned: Boolean = false,
    /** Its env values by name, as the server lists them (a set one redacted, an unset one empty). */
    val env: Map<String, String>? = null,
) {
    companion object {
        /** The serializer of a list of servers (McpServersResponse's element). */
        @JvmStatic
        fun elementSerializer(): KSerializer<List<McpServer>> = ListSerializer(serializer())
    }
}
