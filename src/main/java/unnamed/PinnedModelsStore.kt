package unnamed

import android.content.Context
import com.brilevik.hermesdroid.data.model.PinnedModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json

/** The models pinned to the top of the model lists (ComposeBlockLambda 4's rows), kept in the app's preferences. */
class PinnedModelsStore(context: Context) {
    private val prefs = context.getSharedPreferences("pinned_models", Context.MODE_PRIVATE)

    @JvmField
    val pinned = MutableStateFlow(prefs.getString(KEY, null)?.let { Json.decodeFromString<List<PinnedModel>>(it) } ?: emptyList())

    fun save(models: List<PinnedModel>) {
        prefs.edit().putString(KEY, Json.encodeToString(models)).apply()
        pinned.value = models
    }

    private companion object {
        const val KEY = "models"
    }
}
