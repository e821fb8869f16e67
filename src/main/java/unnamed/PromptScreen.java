package unnamed;

import com.brilevik.hermesdroid.R;

/** Shown when no server is set or it could not be reached: retry, or go on to set one up. */
public final class PromptScreen {
    public static void Content(Action retry, Action proceed, UiModifier modifier, Object message, ComposeRuntime composer,
            int changed) {
        composer.startReplaceGroup(-1316287210);
        Texts.Text(StringResources.get(R.string.connect_prompt_message, composer), null, 0L, 0L, null, null, null, 0L,
                null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        Buttons.Button(retry, null, false, null, null, null, null, null, new ButtonLabel(R.string.connect_action_retry),
                composer, 805306368, 510);
        Buttons.Button(proceed, null, false, null, null, null, null, null, new ButtonLabel(R.string.connect_action_continue),
                composer, 805306368, 510);
        composer.endGroup(false);
    }
}
