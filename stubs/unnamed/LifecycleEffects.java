// Stand-in for Compose's LifecycleEventEffect: runs an action on each given event of the host
// activity's lifecycle while the group is in the composition.
package unnamed;

public final class LifecycleEffects {
    public static void onEvent(LifecycleEvent event, Object owner, Action action, ComposeRuntime composer, int changed) {
        Object previous = composer.rememberedValue();
        if (previous instanceof Action[]) {
            ((Action[]) previous)[0] = action;
            return;
        }
        Action[] current = {action};
        composer.updateRememberedValue(current);
        BaseActivity activity = (BaseActivity) composer.host.getContext();
        Callback listener = e -> {
            if (e == event) {
                current[0].invoke();
            }
            return kotlin.Unit.INSTANCE;
        };
        activity.lifecycleListeners.add(listener);
        composer.onForget(() -> activity.lifecycleListeners.remove(listener));
    }
}
