package unnamed;

/** A view model's action as a () -> Unit; kind picks it (16: the MCP catalog's tab opened, its load with it). */
public final class ViewModelCallback implements ValueSupplier2 {
    public final Object viewModel;
    public final int kind;

    public ViewModelCallback(Object viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object execute() {
        if (kind == 16) {
            ((McpServerViewModel) viewModel).setStatus(StatusType.CATALOG);
        }
        return UnitValue.INSTANCE;
    }
}
