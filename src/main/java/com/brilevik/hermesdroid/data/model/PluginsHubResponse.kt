package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class PluginInfo(
    val name: String = "",
    val description: String? = null,
    val version: String? = null,
    val source: String? = null,
    val enabled: Boolean? = null,
    val id: String? = null,
    @SerialName("user_hidden") val userHidden: Boolean = false,
    @SerialName("config_fields") val configFields: List<unnamed.PluginSetting>? = null,
)

@Serializable
data class DashboardPluginMeta(
    val name: String? = null,
    val label: String? = null,
    val description: String? = null,
)

@Serializable
data class ProviderOption(
    val name: String = "",
    val label: String? = null,
    val description: String? = null,
)

@Serializable
data class PluginsHubProviders(
    @SerialName("memory_provider") val memoryProvider: String? = null,
    @SerialName("memory_options") val memoryOptions: List<ProviderOption>? = null,
    @SerialName("context_engine") val contextEngine: String? = null,
    @SerialName("context_options") val contextOptions: List<ProviderOption>? = null,
) {
    companion object {
        /** The option lists' serializers (ModuleFactory 0 and 1). */
        @JvmStatic
        fun childSerializer(): KSerializer<List<ProviderOption>> = ListSerializer(ProviderOption.serializer())

        @JvmStatic
        fun secondChildSerializer(): KSerializer<List<ProviderOption>> = ListSerializer(ProviderOption.serializer())
    }
}

@Serializable
data class PluginsHubResponse(
    val plugins: List<PluginInfo>? = null,
    val providers: PluginsHubProviders? = null,
    @SerialName("orphan_dashboard_plugins") val orphanDashboardPlugins: List<DashboardPluginMeta>? = null,
) {
    companion object {
        /** The plugins' and the orphan dashboard plugins' list serializers (ModuleFactory 2 and 3). */
        @JvmStatic
        fun childSerializer(): KSerializer<List<PluginInfo>> = ListSerializer(PluginInfo.serializer())

        @JvmStatic
        fun secondChildSerializer(): KSerializer<List<DashboardPluginMeta>> = ListSerializer(DashboardPluginMeta.serializer())
    }
}
