/*
 * Brings up the session store and encrypted preferences, then publishes the active profile's
 * values through AuthManager's shared state. The session manager is opened and registered before
 * the preferences are created. The preferences go to the caches and the server registry, and then
 * the token and active profile id are published under AuthManager's lock. Workers are scheduled
 * for the profile id, and a settings sync is started before the load state turns Ready. On a
 * failure, wiring is notified, the load state is marked Failed and the error is rethrown.
 * Cancellation is reported and rethrown without touching the load state.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

/**
 * Opens the session store and the encrypted preferences, publishes the active
 * profile's settings and marks the load state as ready or failed.
 */
@Suppress("DEPRECATION")
internal suspend fun initSecurePrefs(
    settingsRepository: SettingsRepository?,
    ctx: Context,
    injector: ReportingContainer,
    wiring: AppWiring,
) {
    try {
        settingsRepository?.ensureLoaded()
        val lazyModule = StoreFactory.create(
            listOf(
                ContextProvider(ctx),
                DefaultProvider(),
            ),
            injector,
            ContextFactory(ctx, 2),
        )
        val sessionManager = SessionManager.open(lazyModule, injector)
        // The manager is stored before onManagerSet runs, so the callback can read it.
        AuthManager.manager = sessionManager
        AuthManager.onManagerSet()
        sessionManager.edit(StoreEdit(6))
        // Returns the alias of an AES-256-GCM key in the Android Keystore, creating the key on
        // first use and reusing it afterwards.
        val masterKey = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        val prefs: SharedPreferences = EncryptedSharedPreferences.create(
            "hermes_secure_prefs",
            masterKey,
            ctx.applicationContext,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
        AuthManager.attachPrefs(prefs)
        SecurePrefsCache.attach(prefs)
        CredentialCache.attach(prefs)
        ServerRegistry.load(prefs)
        // Holding AuthManager's lock lets readers that also lock it see prefs, the token and
        // tokenReady change together.
        synchronized(AuthManager) {
            AuthManager.prefs = prefs
            val c = AuthManager.currentManager().activeProfile().id
            AuthManager.profileToken = AuthManager.resolveWithFallback({ prefs }, c)
            AuthManager.tokenReady = true
            AuthManager.selectedState.value = AuthManager.profileToken
            // A missing or blank stored id is published as null.
            val it = prefs.getString("active_profile_id", null)
            AuthManager.activeProfileState.value =
                if (it != null && !it.isBlank()) it else null
        }
        wiring.togglePrefsSignal(prefs)
        val data = sessionManager.activeProfile()
        sessionManager.edit(StoreEdit(7))
        AuthManager.customIdState.value = data.id
        val pathValue = ProfilePaths.pathFor(data)
        AuthManager.pathState.value = pathValue
        // A missing or blank profile id falls back to the default profile.
        val str = data.id?.takeUnless { it.isBlank() } ?: "default"
        WorkerScheduler.schedule(ctx, wiring, str)
        WorkerScheduler.hook?.schedule(str)
        AuthManager.themeState.value = data.theme
        AuthManager.featureFlagState.value = data.featureFlag
        AuthManager.modeState.value = data.mode
        AuthManager.scaleState.value = data.scale

        // The sync is launched, not awaited, so Ready is set while the sync may still be running.
        injector.launch {
            syncDefaultProfileSettings(sessionManager)
        }
        AuthManager.loadState.value = ConnectionState.Ready
    } catch (e: CancellationException) {
        wiring.onCancelled(e)
        throw e
    } catch (e2: Exception) {
        wiring.closeWithCause(e2)
        AuthManager.loadState.value = ConnectionState.Failed
        throw e2
    }
}
