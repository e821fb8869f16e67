/*
 * Announces release notes at most once per version. It compares the running version with the last
 * one recorded in the current session and fetches notes for a changed version on the IO
 * dispatcher. It then either publishes the notes in resultFlow or, when they are blank, records
 * the version through a ReleaseNotifier.
 */
package unnamed

import android.content.Context
import android.os.Build
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException

internal object AppInstallChecker {

    val resultFlow = MutableStateFlow<ReleaseInfo?>(null)

    suspend fun checkVersionAndReport(context: Context, source: ReleaseSource, version: String) {
        // Notes already waiting in resultFlow are never overwritten by a later call.
        if (!BuildFlags.updatesEnabled || resultFlow.value != null) return
        val lastVersion = AuthManager.manager.currentSession().lastVersion
        if (lastVersion == version) return
        if (lastVersion == null) {
            // On a fresh install there is nothing to announce, so only the current version is recorded.
            val samePackage = runCatching {
                val pm = context.packageManager
                val info = if (Build.VERSION.SDK_INT >= 33) pm.getPackageInfo(context.packageName, PackageFlags.defaultFlags()) else pm.getPackageInfo(context.packageName, 0)
                // Equal install and update times mean the app was never updated. If reading
                // package info fails, a fresh install is assumed.
                info.firstInstallTime == info.lastUpdateTime
            }.getOrDefault(true)
            if (samePackage) {
                AuthManager.manager.add(ReleaseNotifier(version, 4))
                return
            }
        }
        val result = try {
            withContext(Dispatchers.IO) { source.fetch("v" + version) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return
        }
        if (result != null && !result.notes.isBlank()) {
            resultFlow.value = result
        } else {
            AuthManager.manager.add(ReleaseNotifier(version, 4))
        }
    }
}
