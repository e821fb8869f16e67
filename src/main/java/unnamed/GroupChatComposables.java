package unnamed;

import kotlin.Unit;

/** The group chat route's content: its members, the messages and the members' answers, the message field and Send. */
public final class GroupChatComposables {
    /** The group's name and the way back, then the chat (GroupChatViewModel, one a group). */
    public static void groupChat(String groupName, ValueSupplier2 onBack, UiModifier modifier, Object viewModel, ComposeRuntime composer,
            int changed) {
        AppRoot.RouteContent(onBack, groupName, composer);
        StoreOwner owner = LocalStoreOwner.current(composer);
        Class<GroupChatViewModel> type = GroupChatViewModel.class;
        GroupChatViewModel vm = viewModel instanceof GroupChatViewModel ? (GroupChatViewModel) viewModel
                : (GroupChatViewModel) HermesEmptyState.viewModel2("group:" + groupName, KotlinClasses.of(type), owner,
                        MessageFormatter.viewModelFactory(type, new ViewModelCreator(3), Action.of(() -> new GroupChatViewModel(groupName))),
                        Renderer.creationExtras(owner), composer);
        GroupChatState state = (GroupChatState) StateCollector.state(vm.uiState, composer).getValue();
        if (!state.members.isEmpty()) {
            AppRoot.Text("Members: " + String.join(", ", state.members), composer);
        }
        for (GroupMessage message : state.messages) {
            composer.startReplaceGroup(message.id.hashCode());
            AppRoot.Text(message.sender + ": " + message.content, composer);
            composer.endGroup(false);
        }
        if (state.isGenerating) {
            AppRoot.Text("Members are answering…", composer);
        }
        if (state.error != null) {
            AppRoot.Text(state.error, composer);
        }
        y24 input = AutomationScreens.rememberState("", composer);
        AutomationScreens.field("Message", (String) input.getValue(), AutomationScreens.onText(input::setValue), composer);
        AutomationScreens.button("Send", () -> {
            vm.submit((String) input.getValue());
            if (!((String) input.getValue()).isBlank()) {
                input.setValue("");
            }
            return Unit.INSTANCE;
        }, composer);
    }
}
