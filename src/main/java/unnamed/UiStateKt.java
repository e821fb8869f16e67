package unnamed;

/** A composed modifier made plain; the learning node and kanban task detail routes' content. */
public final class UiStateKt {
    public static UiModifier materializeModifier(ComposeRuntime composer, UiModifier modifier) {
        return ModifierMaterializer.materialize(composer, modifier);
    }

    /** The node's label, id and kind, whether it is pinned, and the way back. */
    public static void learningNodeDetail(String nodeId, String label, String kind, boolean pinned, ValueSupplier2 onBack,
            UiModifier modifier, ComposeRuntime composer, int changed) {
        AppRoot.RouteContent(onBack, label, composer, nodeId, kind, pinned ? "Pinned" : "");
    }

    /** The task's board and id, and the way back. */
    public static void kanbanTaskDetail(String boardSlug, String taskId, ValueSupplier2 onBack, UiModifier modifier, Object viewModel,
            ComposeRuntime composer, int changed) {
        AppRoot.RouteContent(onBack, taskId, composer, boardSlug);
    }
}
