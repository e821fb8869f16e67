package unnamed;

/** The group chat route's content. */
public final class GroupChatComposables {
    /** The group's name and the way back. */
    public static void groupChat(String groupName, ValueSupplier2 onBack, UiModifier modifier, Object viewModel, ComposeRuntime composer,
            int changed) {
        AppRoot.RouteContent(onBack, groupName, composer);
    }
}
