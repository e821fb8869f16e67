// Stand-in for Compose's rememberLauncherForActivityResult.
package unnamed;

public final class ResultLaunchers {
    public static ResultLauncher remember(ResultContract contract, Callback callback, ComposeRuntime composer, int changed) {
        Object previous = composer.rememberedValue();
        if (previous instanceof ResultLauncher) {
            ((ResultLauncher) previous).callback = callback;
            return (ResultLauncher) previous;
        }
        ResultLauncher launcher = new ResultLauncher((BaseActivity) composer.host.getContext(), contract, callback);
        composer.updateRememberedValue(launcher);
        return launcher;
    }
}
