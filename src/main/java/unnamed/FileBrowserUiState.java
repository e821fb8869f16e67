package unnamed;

import com.brilevik.hermesdroid.data.model.ManagedFileEntry;

import java.util.List;
import java.util.Set;

/** The files screen's state under the name a file row's open reads it by; FilesUiState extends it. */
public abstract class FileBrowserUiState extends EditorState {
    protected FileBrowserUiState(String currentPath, String selectedFile, String folderNameInput, ManagedFileEntry pendingDelete, Set deletingPaths) {
        super(currentPath, selectedFile, folderNameInput, pendingDelete, deletingPaths);
    }

    /** FilesUiState's copy: each set bit of mask keeps that field of state. */
    public static FilesUiState copy(FileBrowserUiState state, String currentPath, String parentPath, List crumbs, List entries, boolean isLoading, String errorMessage, Set busyPaths, boolean isCreatingDir, String newDirName, boolean isUploading, Float uploadProgress, ManagedFileEntry deleteTarget, String openingPath, String toastMessage, int mask) {
        return FilesUiState.copy$default((FilesUiState) state, currentPath, parentPath, crumbs, entries, isLoading, errorMessage, busyPaths, isCreatingDir, newDirName, isUploading, uploadProgress, deleteTarget, openingPath, toastMessage, mask);
    }
}
