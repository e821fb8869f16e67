package unnamed

import androidx.lifecycle.ViewModel
import com.brilevik.hermesdroid.data.model.ConfigSchemaResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/**
 * The server config editor's view model (not the connection screen's, which is
 * ui.connection.ConnectionViewModel): the fields as loaded and edited, and the edits not saved yet.
 */
class ConnectionViewModel : ViewModel() {
    val uiState = MutableStateFlow(ConfigEditorState())

    /** Edited values by field key, in the order they were first edited; Save sends these. */
    val pendingEdits: MutableMap<String, JsonElement> = LinkedHashMap()

    /** Set once the user typed into the search field. */
    @JvmField
    var queryEdited = false
}

/**
 * The config editor's screen: the schema, the server's defaults and current values (null until
 * loaded), the keys edited so far, the category shown, the search and filter texts, and a status
 * message.
 */
data class ConfigEditorState(
    val schema: ConfigSchemaResponse? = null,
    val defaults: Map<String, JsonElement>? = null,
    val values: Map<String, JsonElement>? = null,
    val fieldOrder: List<String> = emptyList(),
    val category: String = "general",
    val query: String = "",
    val filter: String = "",
    val message: String? = null,
)

/** A schema field's category, as the schema names it; null when it names none. */
val JsonObject.category: String?
    get() = (this["category"] as? JsonPrimitive)?.contentOrNull
