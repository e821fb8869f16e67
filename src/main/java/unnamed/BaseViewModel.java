package unnamed;

/** The settings pages' content; also the base of TypefaceLoader, which passes 0. */
public class BaseViewModel {
    public BaseViewModel(int kind) {
    }

    public static void connectionSettings(ValueSupplier2 onBack, ValueSupplier2 onClientCertificates, boolean onboarding,
            ChatViewModel2 viewModel, ComposeRuntime composer, int changed, int defaults) {
        AppRoot.RouteContent(onBack, "Connection", composer);
    }

    public static void appearanceSettings(ValueSupplier2 onBack, ChatViewModel2 viewModel, ComposeRuntime composer, int changed) {
        AppRoot.RouteContent(onBack, "Appearance", composer);
    }

    public static void languageSettings(ValueSupplier2 onBack, ChatViewModel2 viewModel, ComposeRuntime composer, int changed) {
        AppRoot.RouteContent(onBack, "Language", composer);
    }

    public static void chatSettings(ValueSupplier2 onBack, ChatViewModel2 viewModel, ComposeRuntime composer, int changed) {
        AppRoot.RouteContent(onBack, "Chat", composer);
    }

    public static void behaviorSettings(ValueSupplier2 onBack, ChatViewModel2 viewModel, ComposeRuntime composer, int changed) {
        AppRoot.RouteContent(onBack, "Behavior", composer);
    }

    public static void vaultSettings(ValueSupplier2 onBack, UiModifier modifier, ComposeRuntime composer, int changed) {
        AppRoot.RouteContent(onBack, "Vault", composer);
    }

    public static void aboutSettings(ValueSupplier2 onBack, UiModifier modifier, ComposeRuntime composer, int changed) {
        AppRoot.RouteContent(onBack, "About", composer);
    }
}
