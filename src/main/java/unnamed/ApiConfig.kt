package unnamed

import kotlinx.serialization.Serializable

/** A saved server profile: its id, its name and its server address. */
@Serializable
data class ApiConfig(
    val id: String,
    val name: String = "",
    val url: String = "",
)
