/*
 * Immutable state for a file browser view. Five of its values are also handed to
 * FileBrowserUiState. Changes go through copy$default, which builds a new instance that keeps
 * chosen fields from an old one. equals, hashCode and toString cover the fourteen constructor
 * values but not selectedPaths or activePath.
 */
package unnamed;

import com.brilevik.hermesdroid.data.model.ManagedFileEntry;

import java.util.List;
import java.util.Set;

public final class FilesUiState extends FileBrowserUiState {
    public final String currentPath;
    public final String parentPath;
    public final List crumbs;
    public final List entries;
    public final boolean isLoading;
    public final String errorMessage;
    public final Set busyPaths;
    public final boolean isCreatingDir;
    public final String newDirName;
    public final boolean isUploading;
    public final Float uploadProgress;
    public final ManagedFileEntry deleteTarget;
    public final String openingPath;
    public final String toastMessage;
    /** What the file rows read: the paths picked together (none here) and the file being opened. */
    public final Set selectedPaths = java.util.Collections.emptySet();
    /**
     * Set only from openingPath in the constructor, so the two never differ. equals and hashCode
     * look only at openingPath.
     */
    public final String activePath;

    static {
        ManagedFileEntry.Companion companion = ManagedFileEntry.Companion;
    }

    public FilesUiState(String currentPath, String parentPath, List crumbs, List entries, boolean isLoading, String errorMessage, Set busyPaths, boolean isCreatingDir, String newDirName, boolean isUploading, Float uploadProgress, ManagedFileEntry deleteTarget, String openingPath, String toastMessage) {
        // The base constructor gets five of the fourteen values; all fourteen are also stored in
        // this class's fields.
        super(currentPath, parentPath, newDirName, deleteTarget, busyPaths);
        this.currentPath = currentPath;
        this.parentPath = parentPath;
        this.crumbs = crumbs;
        this.entries = entries;
        this.isLoading = isLoading;
        this.errorMessage = errorMessage;
        this.busyPaths = busyPaths;
        this.isCreatingDir = isCreatingDir;
        this.newDirName = newDirName;
        this.isUploading = isUploading;
        this.uploadProgress = uploadProgress;
        this.deleteTarget = deleteTarget;
        this.openingPath = openingPath;
        this.toastMessage = toastMessage;
        this.activePath = openingPath;
    }

    // Each bit of mask keeps the corresponding field of filesUiState instead of the given value.
    public static FilesUiState copy$default(FilesUiState filesUiState, String currentPath, String parentPath, List crumbs, List entries, boolean isLoading, String errorMessage, Set busyPaths, boolean isCreatingDir, String newDirName, boolean isUploading, Float uploadProgress, ManagedFileEntry deleteTarget, String openingPath, String toastMessage, int mask) {
        // Example: mask 8 | 16 = 24 keeps entries and isLoading from filesUiState and takes every
        // other value from the arguments. Mask 0 uses only the arguments, and 16383 (all fourteen
        // bits) rebuilds an equal copy.
        String newCurrentPath = (mask & 1) != 0 ? filesUiState.currentPath : currentPath;
        String newParentPath = (mask & 2) != 0 ? filesUiState.parentPath : parentPath;
        List newCrumbs = (mask & 4) != 0 ? filesUiState.crumbs : crumbs;
        List newEntries = (mask & 8) != 0 ? filesUiState.entries : entries;
        boolean newIsLoading = (mask & 16) != 0 ? filesUiState.isLoading : isLoading;
        String newErrorMessage = (mask & 32) != 0 ? filesUiState.errorMessage : errorMessage;
        Set newBusyPaths = (mask & 64) != 0 ? filesUiState.busyPaths : busyPaths;
        boolean newIsCreatingDir = (mask & 128) != 0 ? filesUiState.isCreatingDir : isCreatingDir;
        String newNewDirName = (mask & 256) != 0 ? filesUiState.newDirName : newDirName;
        boolean newIsUploading = (mask & 512) != 0 ? filesUiState.isUploading : isUploading;
        // The last four values are chosen inline with bits 1024 to 8192. Bits above 8192 are
        // ignored. activePath follows the chosen openingPath because it is rebuilt by the
        // constructor.
        return new FilesUiState(newCurrentPath, newParentPath, newCrumbs, newEntries, newIsLoading, newErrorMessage, newBusyPaths, newIsCreatingDir, newNewDirName, newIsUploading, (mask & 1024) != 0 ? filesUiState.uploadProgress : uploadProgress, (mask & 2048) != 0 ? filesUiState.deleteTarget : deleteTarget, (mask & 4096) != 0 ? filesUiState.openingPath : openingPath, (mask & 8192) != 0 ? filesUiState.toastMessage : toastMessage);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FilesUiState)) {
            return false;
        }
        FilesUiState filesUiState = (FilesUiState) other;
        // currentPath and newDirName are compared with their own equals, so both must be non-null.
        // The other reference values go through uw2.F, and the three flags compare as primitives.
        return this.currentPath.equals(filesUiState.currentPath) && uw2.F(this.parentPath, filesUiState.parentPath) && uw2.F(this.crumbs, filesUiState.crumbs) && uw2.F(this.entries, filesUiState.entries) && this.isLoading == filesUiState.isLoading && uw2.F(this.errorMessage, filesUiState.errorMessage) && uw2.F(this.busyPaths, filesUiState.busyPaths) && this.isCreatingDir == filesUiState.isCreatingDir && this.newDirName.equals(filesUiState.newDirName) && this.isUploading == filesUiState.isUploading && uw2.F(this.uploadProgress, filesUiState.uploadProgress) && uw2.F(this.deleteTarget, filesUiState.deleteTarget) && uw2.F(this.openingPath, filesUiState.openingPath) && uw2.F(this.toastMessage, filesUiState.toastMessage);
    }

    public int hashCode() {
        int hashCode = this.currentPath.hashCode() * 31;
        String parentPath = this.parentPath;
        // Starts from currentPath.hashCode() * 31; for currentPath "/" that is 47 * 31 = 1457. A
        // null parentPath then adds 0, and the next multiply gives 45167. Every nullable field
        // adds 0 when null.
        int withLoading = HashCodes.mixBoolean(HashCodes.mix(HashCodes.mix((hashCode + (parentPath == null ? 0 : parentPath.hashCode())) * 31, 31, this.crumbs), 31, this.entries), 31, this.isLoading);
        String errorMessage = this.errorMessage;
        int withError = (withLoading + (errorMessage == null ? 0 : errorMessage.hashCode())) * 31;
        // busyPaths is hashed directly, so it must be non-null here, like currentPath.
        int withCreating = HashCodes.mixBoolean((this.busyPaths.hashCode() + withError) * 31, 31, this.isCreatingDir);
        int withUploading = HashCodes.mixBoolean(HashCodes.mixString(this.newDirName, withCreating, 31), 31, this.isUploading);
        Float uploadProgress = this.uploadProgress;
        int withProgress = (withUploading + (uploadProgress == null ? 0 : uploadProgress.hashCode())) * 31;
        ManagedFileEntry deleteTarget = this.deleteTarget;
        int withTarget = (withProgress + (deleteTarget == null ? 0 : deleteTarget.hashCode())) * 31;
        String openingPath = this.openingPath;
        int withOpening = (withTarget + (openingPath == null ? 0 : openingPath.hashCode())) * 31;
        String toastMessage = this.toastMessage;
        return withOpening + (toastMessage == null ? 0 : toastMessage.hashCode());
    }

    public String toString() {
        // Prints FilesUiState(currentPath=..., toastMessage=...) with values in constructor order;
        // selectedPaths and activePath are not printed.
        StringBuilder builder = StringConcat.start("FilesUiState(currentPath=", this.currentPath, ", parentPath=", this.parentPath, ", crumbs=");
        StringConcat.appendPair(builder, this.crumbs, ", entries=", this.entries, ", isLoading=");
        StringConcatBoolean.appendBooleanPair(builder, this.isLoading, ", errorMessage=", this.errorMessage, ", busyPaths=");
        builder.append(this.busyPaths);
        builder.append(", isCreatingDir=");
        builder.append(this.isCreatingDir);
        builder.append(", newDirName=");
        StringConcatBoolean.appendStringBooleanPair(builder, this.newDirName, ", isUploading=", this.isUploading, ", uploadProgress=");
        return StringConcat.finishPair(builder.append(this.uploadProgress).append(", deleteTarget=").append(this.deleteTarget).append(", openingPath="), this.openingPath, ", toastMessage=", this.toastMessage, ")");
    }
}
