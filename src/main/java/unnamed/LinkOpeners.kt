package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Browser

/** Opens a link in the device's browser (RemoteActionCoroutine case 8, when the in-app choice is off). */
object DefaultActionHandler {
    @JvmStatic
    fun perform(url: ActionSink, title: String?, source: String?, headers: Map<*, *>?) {
        CertificateRegistry.app.startActivity(viewIntent(url, null))
    }
}

/** Opens a link with the request's headers handed to the browser (the in-app choice). */
object AlternateActionHandler {
    @JvmStatic
    fun perform(url: ActionSink, title: String?, source: String?, headers: Map<*, *>?) {
        CertificateRegistry.app.startActivity(viewIntent(url, headers))
    }
}

private fun viewIntent(url: ActionSink, headers: Map<*, *>?): Intent {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url.toString())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    if (!headers.isNullOrEmpty()) {
        val bundle = Bundle()
        headers.forEach { (key, value) -> bundle.putString(key.toString(), value?.toString()) }
        intent.putExtra(Browser.EXTRA_HEADERS, bundle)
    }
    return intent
}
