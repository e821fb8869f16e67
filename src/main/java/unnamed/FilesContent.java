package unnamed;

import android.content.Context;

import java.util.List;

/**
 * The Files route: the server's managed files, one folder at a time (FileBrowserViewModel). The
 * folder's entries are ComposeBlockLambda 3's rows (a tap opens a folder or the file, ProfileActionTask
 * 2; delete asks first, ConnectorTask 11), ".." is ComposeLambda 16; refresh, the new folder's
 * form, the delete confirmation and the toast's clearing are ViewModelAction's files cases.
 */
public final class FilesContent {
    private FilesContent() {
    }

    private static ViewModelAction action(FileBrowserViewModel vm, String name, int kind) {
        return new ViewModelAction(0, vm, FileBrowserViewModel.class, name, name + "()V", 0, 0, kind);
    }

    public static void Files(ComposeRuntime composer) {
        composer.startReplaceGroup(-1073226218);
        FileBrowserViewModel vm = (FileBrowserViewModel) AutomationScreens.viewModel(FileBrowserViewModel.class, FileBrowserViewModel::new, composer);
        y24 uiState = StateCollector.state(vm.state, composer);
        if (AutomationScreens.firstRun(composer)) {
            vm.refresh();
        }
        FilesUiState state = (FilesUiState) uiState.getValue();
        Context context = composer.host.getContext();
        ViewModelAction clearToast = action(vm, "clearToast", 7);
        yo3.s(state.toastMessage, clearToast::run, (sc2) composer, 0);
        AppRoot.Text(state.currentPath.isEmpty() ? "/" : "/" + state.currentPath, composer);
        AutomationScreens.button("Refresh", action(vm, "refresh", 1)::run, composer);
        if (state.isCreatingDir) {
            AutomationScreens.field("Folder name", state.newDirName, AutomationScreens.onText(name -> vm.state.setValue(FilesUiState.copy$default(
                    vm.state.getValue(), null, null, null, null, false, null, null, false, name, false, null, null, null, null, 0x3EFF))), composer);
            AutomationScreens.button("Create", action(vm, "createFolder", 8)::run, composer);
            AutomationScreens.button("Cancel", action(vm, "cancelNewFolder", 9)::run, composer);
        } else {
            AutomationScreens.button("New folder", action(vm, "startNewFolder", 6)::run, composer);
        }
        // Upload picks a file, which goes into the folder shown.
        ResultLauncher picker = ResultLaunchers.remember(new ResultContract(ResultContract.GET_CONTENT), value -> {
            if (value != null) {
                vm.upload((android.net.Uri) value, context.getContentResolver());
            }
            return kotlin.Unit.INSTANCE;
        }, composer, 0);
        if (state.isUploading) {
            AppRoot.Text(state.uploadProgress == null ? "Uploading…" : "Uploading… " + Math.round(state.uploadProgress * 100) + "%", composer);
        } else {
            AutomationScreens.button("Upload", () -> {
                picker.launch("*/*");
                return dt6.a;
            }, composer);
        }
        if (state.deleteTarget != null) {
            AppRoot.Text("Delete " + state.deleteTarget.getName() + "?", composer);
            AutomationScreens.button("Confirm delete", action(vm, "confirmDelete", 11)::run, composer);
            AutomationScreens.button("Cancel", action(vm, "dismiss", 10)::run, composer);
        }
        AutomationScreens.status(state.isLoading, state.errorMessage, composer);
        if (state.parentPath != null) {
            composer.startReplaceGroup(-1);
            new ComposeLambda(vm, 16).invoke(gd3.INSTANCE, composer, 0);
            composer.endGroup(false);
        }
        List entries = state.entries;
        ComposeBlockLambda rows = new ComposeBlockLambda(entries, vm, context, uiState, 3);
        for (int i = 0; i < entries.size(); i++) {
            composer.startReplaceGroup(i);
            rows.l(gd3.INSTANCE, i, composer, 0);
            composer.endGroup(false);
        }
        composer.endGroup(false);
    }
}
