// Stand-in for androidx.activity.compose's BackHandler: while enabled, back presses on the host's
// activity go to onBack; it unregisters when disabled or when it leaves the composition.
package unnamed;

import kotlin.Unit;

public final class BackHandlers {
    private static final class Registration implements Action {
        final BaseActivity activity;
        Action onBack;
        boolean added;

        Registration(BaseActivity activity) {
            this.activity = activity;
        }

        void setEnabled(boolean enabled) {
            if (enabled && !added) {
                activity.backCallbacks.add(this);
            } else if (!enabled && added) {
                activity.backCallbacks.remove(this);
            }
            added = enabled;
        }

        @Override
        public Unit invoke() {
            onBack.invoke();
            return Unit.INSTANCE;
        }
    }

    public static void BackHandler(boolean enabled, Action onBack, ComposeRuntime composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == ComposeSentinels.EMPTY) {
            Registration created = new Registration((BaseActivity) composer.host.getContext());
            composer.updateRememberedValue(created);
            composer.onForget(() -> created.setEnabled(false));
            remembered = created;
        }
        Registration registration = (Registration) remembered;
        registration.onBack = onBack;
        registration.setEnabled(enabled);
    }
}
