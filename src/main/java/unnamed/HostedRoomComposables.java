package unnamed;

import java.util.List;

/** The hosted room route's content. */
public final class HostedRoomComposables {
    /** The room's name and id, its members, and the way back. */
    public static void hostedRoom(String roomId, String roomName, List<String> memberNames, ValueSupplier2 onBack, UiModifier modifier,
            Object viewModel, ComposeRuntime composer, int changed) {
        AppRoot.RouteContent(onBack, roomName, composer, roomId, String.join(", ", memberNames));
    }
}
