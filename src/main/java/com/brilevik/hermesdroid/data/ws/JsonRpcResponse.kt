package com.brilevik.hermesdroid.data.ws

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * One message read from the socket. A reply to a request has an id and a result or an error; a
 * notification has a method and params and no id; a request from the server has both.
 */
@Serializable
data class JsonRpcResponse(
    val id: String? = null,
    val method: String? = null,
    val params: JsonObject? = null,
    val result: JsonElement? = null,
    val error: JsonRpcError? = null,
)

@Serializable
data class JsonRpcError(
    val code: Int,
    val message: String,
)
