package unnamed;

import kotlinx.serialization.KSerializer;

/** ImageAttachBytesParams' companion: its serializer. */
public final class ImageAttachBytesParamsCompanion {
    public final KSerializer serializer() {
        return ImageAttachBytesParamsSerializer.INSTANCE;
    }
}
