/*
 * Gives serializer() callers the single FilesUiStateSerializer.INSTANCE, typed as f03.
 */
package unnamed;

public final class FilesUiStateSerializerHolder {
    public final f03 serializer() {
        return FilesUiStateSerializer.INSTANCE;
    }
}
