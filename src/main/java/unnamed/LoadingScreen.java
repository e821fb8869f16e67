package unnamed;

import com.brilevik.hermesdroid.R;

/** Shown while the server is checked. */
public final class LoadingScreen {
    public static void Content(UiModifier modifier, Object message, ComposeRuntime composer, int changed, int defaults) {
        composer.startReplaceGroup(-1029415377);
        Texts.Text(StringResources.get(R.string.notif_connecting, composer), null, 0L, 0L, null, null, null, 0L,
                null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        composer.endGroup(false);
    }
}
