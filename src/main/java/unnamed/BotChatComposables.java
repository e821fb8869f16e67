package unnamed;

/** The bot chat route's content. */
public final class BotChatComposables {
    /** The bot's profile and the way back. */
    public static void botChat(String profile, ValueSupplier2 onBack, UiModifier modifier, Object viewModel, ComposeRuntime composer,
            int changed) {
        AppRoot.RouteContent(onBack, profile, composer);
    }
}
