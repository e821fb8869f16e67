package unnamed;

import java.util.List;

/** The hosted room route's content: the room's turns read from its log (RoomSyncViewModel), whether its members are answering, who is present. */
public final class HostedRoomComposables {
    /** The room's id and name, its members, and the way back; then the room, opened once (RemoteActionCoroutine 11). */
    public static void hostedRoom(String roomId, String roomName, List<String> memberNames, ValueSupplier2 onBack, UiModifier modifier,
            Object viewModel, ComposeRuntime composer, int changed) {
        AppRoot.RouteContent(onBack, roomName, composer, roomId, String.join(", ", memberNames));
        StoreOwner owner = LocalStoreOwner.current(composer);
        Class<RoomSyncViewModel> type = RoomSyncViewModel.class;
        RoomSyncViewModel vm = viewModel instanceof RoomSyncViewModel ? (RoomSyncViewModel) viewModel
                : (RoomSyncViewModel) HermesEmptyState.viewModel2("room:" + roomId, KotlinClasses.of(type), owner,
                        MessageFormatter.viewModelFactory(type, new ViewModelCreator(3),
                                Action.of(() -> new RoomSyncViewModel(GroupChatApi.Companion.repository(), kotlinx.coroutines.Dispatchers.getIO(), 2500L))),
                        Renderer.creationExtras(owner), composer);
        if (AutomationScreens.firstRun(composer)) {
            b57.w(xo3.n(vm), null, null, new RemoteActionCoroutine(vm, roomId, roomName, memberNames, null), 3);
        }
        RoomState state = (RoomState) StateCollector.state(vm.getUiState(), composer).getValue();
        for (RoomTurn turn : state.visibleTurns) {
            composer.startReplaceGroup(turn.getId().hashCode());
            AppRoot.Text(turn.getSender() + ": " + turn.getContent(), composer);
            composer.endGroup(false);
        }
        if (state.membersAnswering) {
            AppRoot.Text("Members are answering…", composer);
        }
        if (!state.presence.isEmpty()) {
            AppRoot.Text("Present: " + String.join(", ", state.presence), composer);
        }
    }
}
