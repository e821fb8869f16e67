package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class CanonicalSessionInfo(
    val id: String? = null,
    val preview: String? = null,
    val last_active: Double? = null,
)

@Serializable
data class ProfileSessionSummary(
    val id: String? = null,
    val preview: String? = null,
    val last_active: Double? = null,
)

@Serializable
data class ProfileWorkerSummary(
    val id: String? = null,
    val last_active: Double? = null,
)

@Serializable
data class ProfileInfo(
    val name: String = "",
    val is_default: Boolean? = null,
    val description: String? = null,
    val model: String? = null,
    @SerialName("effective_title") val effectiveTitle: String = "",
    val canonical_session: CanonicalSessionInfo? = null,
    val last_session: ProfileSessionSummary? = null,
    val worker_session: ProfileWorkerSummary? = null,
) {
    companion object {
        /** ModuleFactory 10 and 9's serializers: the profile's own (a guess). */
        @JvmStatic
        fun childSerializer(): KSerializer<ProfileInfo> = serializer()

        @JvmStatic
        fun secondChildSerializer(): KSerializer<ProfileInfo> = serializer()
    }
}

@Serializable
data class ProfilesResponse(
    val profiles: List<ProfileInfo>? = null,
) {
    companion object {
        /** The profiles' list serializer (ModuleFactory 12). */
        @JvmStatic
        fun childSerializer(): KSerializer<List<ProfileInfo>> = ListSerializer(ProfileInfo.serializer())
    }
}
