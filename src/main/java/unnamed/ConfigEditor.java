package unnamed;

import com.brilevik.hermesdroid.data.model.ConfigSchemaResponse;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * The config route's content: the server config by schema category, searchable; a field's value
 * edited, reset to its default or cleared, a whole category reset (ChatActionLambda 16 to 20),
 * then Save; or the raw config (YAML) edited and saved as a whole.
 */
public final class ConfigEditor {
    public static void Content(Function0<?> onBack, ComposeRuntime composer) {
        composer.startReplaceGroup(-5);
        ConnectionViewModel viewModel = (ConnectionViewModel) AutomationScreens.viewModel(ConnectionViewModel.class, ConnectionViewModel::new, composer);
        // The first composition loads the config.
        if (composer.rememberedValue() != viewModel) {
            composer.updateRememberedValue(viewModel);
            viewModel.load(false);
        }
        ConfigEditorState state = (ConfigEditorState) StateCollector.collectAsState(viewModel.getUiState(), composer);
        AppRoot.RouteContent(onBack, StringResources.get(com.brilevik.hermesdroid.R.string.screen_config, composer), composer,
                state.getError(), state.getMessage());
        ConfigSchemaResponse schema = state.getSchema();
        if (schema != null) {
            AutomationScreens.field("Search", state.getQuery(), AutomationScreens.onText(
                    text -> new ChatActionLambda(1, viewModel, ConnectionViewModel.class, "setQuery", "", 0, 0, 18).invoke(text)), composer);
            for (String category : schema.getCategory_order()) {
                String label = category.equals(state.getCategory()) ? "(" + category + ")" : category;
                AutomationScreens.button(label, () -> {
                    viewModel.hasUserSelectedCategory = true;
                    return new ChatActionLambda(1, viewModel, ConnectionViewModel.class, "selectCategory", "", 0, 0, 17).invoke(category);
                }, composer);
            }
            AutomationScreens.button("Reset " + state.getCategory(), () -> new ChatActionLambda(1, viewModel, ConnectionViewModel.class, "resetCategory", "", 0, 0, 16)
                    .invoke(state.getCategory()), composer);
            for (Map.Entry<String, JsonObject> entry : schema.getFields().entrySet()) {
                String key = entry.getKey();
                String category = ConnectionViewModelKt.getCategory(entry.getValue());
                if (!(category == null ? "general" : category).equals(state.getCategory()) || !key.contains(state.getQuery())) {
                    continue;
                }
                JsonElement value = state.getValues() == null ? null : state.getValues().get(key);
                String text = value instanceof JsonNull ? "" : value instanceof JsonPrimitive ? ((JsonPrimitive) value).getContent() : value == null ? "" : value.toString();
                AutomationScreens.field(key, text, AutomationScreens.onText(edited -> viewModel.edit(key, edited)), composer);
                AutomationScreens.button("Reset " + key, () -> new ChatActionLambda(1, viewModel, ConnectionViewModel.class, "resetField", "", 0, 0, 19).invoke(key),
                        composer);
                AutomationScreens.button("Clear " + key, () -> new ChatActionLambda(1, viewModel, ConnectionViewModel.class, "clearField", "", 0, 0, 20).invoke(key),
                        composer);
            }
            AutomationScreens.button("Save", () -> {
                viewModel.save();
                return Unit.INSTANCE;
            }, composer);
            // The raw config: the whole YAML, loaded through ConnectionRetryCoroutine's fetch, edited and saved at once.
            if (state.getRaw() == null) {
                AutomationScreens.button("Raw config", () -> {
                    viewModel.loadRaw();
                    return Unit.INSTANCE;
                }, composer);
            } else {
                AutomationScreens.field("Raw config", state.getRaw(), AutomationScreens.onText(viewModel::editRaw), composer);
                AutomationScreens.button("Save raw config", () -> {
                    viewModel.saveRaw();
                    return Unit.INSTANCE;
                }, composer);
            }
        }
        composer.endGroup(false);
    }
}
