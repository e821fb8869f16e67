package unnamed;

import com.brilevik.hermesdroid.data.model.ManagedFileEntry;

import java.util.List;
import java.util.Set;

/**
 * The files screen's state under the names its folder, delete and go-up actions read it by;
 * FilesUiState extends it. selectedFile is the parent folder's path (go up opens it),
 * folderNameInput the new folder's name, pendingDelete the entry awaiting delete confirmation,
 * and deletingPaths the paths being deleted.
 */
public abstract class EditorState {
    public final String currentPath;
    public final String selectedFile;
    public final String folderNameInput;
    public final ManagedFileEntry pendingDelete;
    public final Set deletingPaths;

    protected EditorState(String currentPath, String selectedFile, String folderNameInput, ManagedFileEntry pendingDelete, Set deletingPaths) {
        this.currentPath = currentPath;
        this.selectedFile = selectedFile;
        this.folderNameInput = folderNameInput;
        this.pendingDelete = pendingDelete;
        this.deletingPaths = deletingPaths;
    }

    /** FilesUiState's copy: each set bit of mask keeps that field of state. */
    public static FilesUiState copy$default(EditorState state, String currentPath, String parentPath, List crumbs, List entries, boolean isLoading, String errorMessage, Set busyPaths, boolean isCreatingDir, String newDirName, boolean isUploading, Float uploadProgress, ManagedFileEntry deleteTarget, String openingPath, String toastMessage, int mask) {
        return FilesUiState.copy$default((FilesUiState) state, currentPath, parentPath, crumbs, entries, isLoading, errorMessage, busyPaths, isCreatingDir, newDirName, isUploading, uploadProgress, deleteTarget, openingPath, toastMessage, mask);
    }
}
