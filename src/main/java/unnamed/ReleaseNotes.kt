package unnamed

import android.content.pm.PackageManager

/** The build's switches: whether it looks for updates and their release notes. */
object BuildFlags {
    const val updatesEnabled = true
}

/** The flags the package info is read with (API 33 and up). */
object PackageFlags {
    fun defaultFlags(): PackageManager.PackageInfoFlags = PackageManager.PackageInfoFlags.of(0)
}

/** One release's notes. */
data class ReleaseInfo(val notes: String)

/** Where a release's notes come from, by its tag (e.g. "v0.42.2"); null when it has none. */
fun interface ReleaseSource {
    fun fetch(tag: String): ReleaseInfo?
}

/** Records [version] as the last one whose release notes were dealt with ([variant] as its callers give it). */
class ReleaseNotifier(private val version: String, private val variant: Int) : (SessionState) -> SessionState {
    override fun invoke(state: SessionState): SessionState = state.copy(settings = state.settings + ("last_version" to version))
}
