// Stand-in for androidx extension functions under a renamed name.
package unnamed

import java.util.Locale

object AndroidExt {
    @JvmStatic
    fun lifecycleScope(activity: BaseActivity): LifecycleScope = activity.lifecycleScope

    @JvmStatic
    fun localeOf(language: String, country: String): Locale = Locale(language, country)
}
