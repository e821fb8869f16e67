package unnamed;

/**
 * A view model's initializer, by kind: the settings pages (8 to 12) each make the settings view
 * model; the connection page's (8) starts from the server address and token in use, as the page
 * does each time it opens (the pages share the view model that the first one opened made).
 */
public final class ViewModelInitLambda implements Action {
    public final int kind;

    public ViewModelInitLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        ChatViewModel2 viewModel = new ChatViewModel2();
        if (kind == 8) {
            serverInUse(viewModel);
        }
        return viewModel;
    }

    /** The server address and token in use into the connection page's fields, its last message gone. */
    static void serverInUse(ChatViewModel2 viewModel) {
        AppSettings settings = AppGraph.settings().snapshot();
        String url = settings.endpoint.isEmpty() ? "" : (settings.secure ? "https://" : "http://") + settings.endpoint + "/";
        String token = Connections.client.token();
        viewModel.uiState.setValue(SettingsState.copy$default((SettingsState) viewModel.uiState.getValue(), url, token == null ? "" : token,
                null, false, false, null, false, null, false, null, false, false, null, 0, 0f, false, false, false, false, false, false, false,
                null, null, null, null, null, false, null, null, null, null, null, false, null, null, -516, 31));
    }
}
