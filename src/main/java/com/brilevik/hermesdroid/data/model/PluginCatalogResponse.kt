package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class PluginCatalogEntry(
    val name: String = "",
    val description: String? = null,
    val source: String? = null,
    val installed: Boolean = false,
) {
    companion object {
        /** ServiceFactory 19's serializer: an entry's own (a guess). */
        @JvmStatic
        fun entrySerializer(): KSerializer<PluginCatalogEntry> = serializer()
    }
}

@Serializable
data class PluginCatalogResponse(
    val plugins: List<PluginCatalogEntry> = emptyList(),
    val entries: List<PluginCatalogEntry> = emptyList(),
) {
    companion object {
        /** The lists' serializers (ServiceFactory 20 and 21). */
        @JvmStatic
        fun catalogSerializer(): KSerializer<List<PluginCatalogEntry>> = ListSerializer(PluginCatalogEntry.serializer())

        @JvmStatic
        fun metaSerializer(): KSerializer<List<PluginCatalogEntry>> = ListSerializer(PluginCatalogEntry.serializer())
    }
}

/** A catalog's capabilities; ServiceFactory 15 to 18 give its serializer (which fields it has, no file says). */
@Serializable
class PluginCatalogCapabilities {
    companion object {
        @JvmStatic
        fun entriesSerializer(): KSerializer<PluginCatalogCapabilities> = serializer()

        @JvmStatic
        fun flagsSerializer(): KSerializer<PluginCatalogCapabilities> = serializer()

        @JvmStatic
        fun toolsSerializer(): KSerializer<PluginCatalogCapabilities> = serializer()

        @JvmStatic
        fun stateSerializer(): KSerializer<PluginCatalogCapabilities> = serializer()
    }
}

/** A plugin's manifest; ServiceFactory 22 gives its serializer (which fields it has, no file says). */
@Serializable
class PluginManifestData {
    companion object {
        @JvmStatic
        fun manifestSerializer(): KSerializer<PluginManifestData> = serializer()
    }
}
