package unnamed

import com.brilevik.hermesdroid.data.model.PluginInfo

/** What a plugin row's task (PluginInfoTask) does with its plugin. */
fun interface PluginHandler {
    fun handle(plugin: PluginInfo)
}

/** A plugin switch's outcome (pluginConnectRetry): the server's answer, or the error that ended it. */
typealias OperationResult = ApiResult<Any>
