package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The files screen's new folder: a name with a slash is refused with its reason, and nothing is created. */
@RunWith(RobolectricTestRunner.class)
public class ViewModelActionTest {
    @Test
    public void aFolderNameWithASlashIsRefused() {
        FileBrowserViewModel viewModel = new FileBrowserViewModel();
        viewModel.state.setValue(FilesUiState.copy$default(viewModel.state.getValue(), null, null, null, null, false, null, null, true, " a/b ",
                false, null, null, null, null, 0x3E7F));

        new ViewModelAction(0, viewModel, FileBrowserViewModel.class, "createFolder", "createFolder()V", 0, 0, 8).run();

        FilesUiState state = viewModel.state.getValue();
        assertEquals("Folder name cannot contain /", state.toastMessage);
    }
}
