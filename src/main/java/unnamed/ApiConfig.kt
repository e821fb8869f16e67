package unnamed

import java.util.UUID
import kotlinx.serialization.Serializable

/** A saved server profile: its id, its name and its server address. */
@Serializable
data class ApiConfig(
    @JvmField val id: String,
    val name: String = "",
    val url: String = "",
) {
    /** A new profile with a fresh id; defaults is the original call's mask, not used. */
    constructor(name: String, url: String, defaults: Int) : this(UUID.randomUUID().toString(), name, url)

    companion object {
        /** The copy that the settings screen makes: the same profile with a new name and address. */
        @JvmStatic
        @JvmName("copy\$default")
        fun copyNamed(config: ApiConfig, name: String, url: String, unused: Any?, mask: Int): ApiConfig =
            config.copy(name = name, url = url)
    }
}
