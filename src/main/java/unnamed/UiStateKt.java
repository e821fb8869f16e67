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

    /** kotlinx.coroutines' ensureActive: throws the job's cancellation when the context's job is no longer active. */
    public static void checkActive(kotlin.coroutines.CoroutineContext context) {
        kotlinx.coroutines.JobKt.ensureActive(context);
    }

    /** kotlin.io's InputStream.copyTo: copies the whole stream, returning the number of bytes copied. */
    public static long copyTo(java.io.InputStream input, java.io.OutputStream output) throws java.io.IOException {
        return kotlin.io.ByteStreamsKt.copyTo(input, output, 8192);
    }
}
