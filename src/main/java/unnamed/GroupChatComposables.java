package unnamed;

/**
 * The group chat route's content: its members, its limits (saved through GroupChatViewModel.configure), the messages and
 * the members' answers, the message field and Send (ViewActionLambda 26).
 */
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
        AppRoot.Text("Max rounds: " + state.maxRounds + ", cooldown: " + state.cooldownSeconds + " s"
                + (state.replyStrategy != null ? ", replies: " + state.replyStrategy : ""), composer);
        y24 rounds = AutomationScreens.rememberState("", composer);
        y24 cooldown = AutomationScreens.rememberState("", composer);
        y24 strategy = AutomationScreens.rememberState("", composer);
        AutomationScreens.field("Max rounds", (String) rounds.getValue(), AutomationScreens.onText(rounds::setValue), composer);
        AutomationScreens.field("Cooldown seconds", (String) cooldown.getValue(), AutomationScreens.onText(cooldown::setValue), composer);
        AutomationScreens.field("Reply strategy", (String) strategy.getValue(), AutomationScreens.onText(strategy::setValue), composer);
        AutomationScreens.button("Save group settings", () -> {
            vm.configure((String) rounds.getValue(), (String) cooldown.getValue(), (String) strategy.getValue());
            return kotlin.Unit.INSTANCE;
        }, composer);
        if (state.isGenerating) {
            AppRoot.Text("Members are answering…", composer);
        }
        if (state.error != null) {
            AppRoot.Text(state.error, composer);
        }
        y24 input = AutomationScreens.rememberState(new FieldValue(6, 0L, ""), composer);
        y24 sync = AutomationScreens.rememberState(new SyncContext(null), composer);
        AutomationScreens.field("Message", ((FieldValue) input.getValue()).content.text,
                AutomationScreens.onText(text -> input.setValue(new FieldValue(6, 0L, text))), composer);
        // Send is ViewActionLambda 26: a stop command stops the members, other text goes to them.
        ViewActionLambda send = new ViewActionLambda((Object) sync.getValue(), (Object) vm, (Object) input, 26);
        AutomationScreens.button("Send", send::invoke, composer);
    }
}
