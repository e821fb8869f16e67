/*
 * Renders the label of one of two buttons, chosen by variant. Variant 0 shows a verifying text
 * while promptData.isVerifying is set and a save text otherwise. Any other variant shows a
 * choosing text while isChoosing is set and a select text otherwise. Both return Unit.
 */
package unnamed;

import com.brilevik.hermesdroid.R;

public final class MtlsPromptAction implements ThreeArgFunction {
    public final int variant;
    public final PromptData promptData;

    public MtlsPromptAction(PromptData promptData, int i) {
        this.variant = i;
        this.promptData = promptData;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        kotlin.Unit unit = UnitValue.INSTANCE;
        PromptData promptData = this.promptData;
        switch (i) {
            case 0:
                ButtonContentScope scope = (ButtonContentScope) obj;
                ComposeContext composer = (ComposeContext) obj2;
                int intValue = (Integer) obj3;
                // The third argument is a flag mask. shouldExecute gets its bit 0 and whether bits
                // 0 and 4 together differ from 16; a mask of 16 gives (0, false). When
                // shouldExecute declines, skipToGroupEnd skips the label.
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    TextLabel.render(StringResources.stringResource(promptData.isVerifying ? R.string.mtls_prompt_verifying : R.string.action_save, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            default:
                ButtonContentScope scope2 = (ButtonContentScope) obj;
                ComposeContext composer2 = (ComposeContext) obj2;
                int intValue2 = (Integer) obj3;
                // The same gate as variant 0, applied to the second button's flags.
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 17) != 16)) {
                    TextLabel.render(StringResources.stringResource(promptData.isChoosing ? R.string.mtls_choosing : R.string.mtls_select, composer2), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                break;
        }
        return unit;
    }
}
