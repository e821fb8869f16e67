package unnamed;

import com.brilevik.hermesdroid.data.model.EnvVarField;
import com.brilevik.hermesdroid.data.model.MessagingPlatform;

import kotlin.Unit;

/** A messaging platform's env form: a field for each variable it asks for, its check's message under it, Save and Cancel. */
public final class PlatformDialogs {
    private PlatformDialogs() {
    }

    public static void configDialog(MessagingPlatform platform, Action onSave, ValueSupplier2 onDismiss, ComposeRuntime composer, int changed) {
        composer.startReplaceGroup(-1929466853);
        StateMap values = rememberMap(composer);
        StateMap errors = rememberMap(composer);
        // The maps are plain, so a change shows through this count.
        y24 edits = AutomationScreens.rememberState(0, composer);
        edits.getValue();
        AppRoot.Text("Configure " + (platform.getName() != null ? platform.getName() : platform.getId()), composer);
        for (EnvVarField field : platform.getEnvVars()) {
            String key = field.getKey();
            Object value = values.get(key);
            AutomationScreens.field(field.getPrompt() != null ? field.getPrompt() : key, value != null ? (String) value : "",
                    AutomationScreens.onText(text -> {
                        values.put(key, text);
                        edits.setValue((Integer) edits.getValue() + 1);
                    }), composer);
            Object error = errors.get(key);
            if (error != null) {
                AppRoot.Text((String) error, composer);
            }
        }
        ActionLambda2 save = new ActionLambda2(platform.getEnvVars(), errors, values, platform, onSave, onDismiss, 0);
        AutomationScreens.button("Save", () -> {
            save.invoke();
            edits.setValue((Integer) edits.getValue() + 1);
            return Unit.INSTANCE;
        }, composer);
        AutomationScreens.button("Cancel", onDismiss::invoke, composer);
        composer.endGroup(false);
    }

    private static StateMap rememberMap(ComposeRuntime composer) {
        Object map = composer.rememberedValue();
        if (!(map instanceof StateMap)) {
            map = new StateMap();
            composer.updateRememberedValue(map);
        }
        return (StateMap) map;
    }
}
