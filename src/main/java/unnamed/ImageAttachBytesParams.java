/*
 * Holds the parameters for attaching image bytes to a session: a required session id, plus an
 * optional Base64 content, filename and extension. One constructor is the deserialization path,
 * driven by a bitmask of fields seen in the input; the other is for direct construction. equals,
 * hashCode and toString compare, hash and print all four fields.
 */
package unnamed;

@SerialModel
public final class ImageAttachBytesParams {
    public static final ImageAttachBytesParamsCompanion Companion = new ImageAttachBytesParamsCompanion();

    public final String sessionId;
    public final String contentBase64;
    public final String filename;
    public final String ext;

    /**
     * Bit 1 of `seen` marks sessionId, which is required, and bits 2, 4 and 8 mark the optional
     * fields, whose unset bits yield null. Example: seen 5 sets sessionId and filename, and leaves
     * contentBase64 and ext null.
     */
    public ImageAttachBytesParams(int seen, String sessionId, String contentBase64, String filename, String ext) {
        if (1 != (seen & 1)) {
            MiscUtils.throwMissingFields(
                    seen,
                    1,
                    ImageAttachBytesParamsSerializer.INSTANCE.getDescriptor()
            );
            // throwMissingFields is expected to throw; `throw null` only ends the branch for the
            // compiler.
            throw null;
        }
        this.sessionId = sessionId;
        if ((seen & 2) == 0) {
            this.contentBase64 = null;
        } else {
            this.contentBase64 = contentBase64;
        }
        if ((seen & 4) == 0) {
            this.filename = null;
        } else {
            this.filename = filename;
        }
        if ((seen & 8) == 0) {
            this.ext = null;
        } else {
            this.ext = ext;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImageAttachBytesParams)) {
            return false;
        }
        ImageAttachBytesParams that = (ImageAttachBytesParams) other;
        if (!Objects2.areEqual(sessionId, that.sessionId)) {
            return false;
        }
        if (!Objects2.areEqual(contentBase64, that.contentBase64)) {
            return false;
        }
        if (!Objects2.areEqual(filename, that.filename)) {
            return false;
        }
        if (!Objects2.areEqual(ext, that.ext)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // sessionId is hashed without a null check, relying on both constructors requiring it; the
        // nullable fields hash to 0 when null.
        int hash = sessionId.hashCode();
        hash = hash * 31;
        String contentBase64 = this.contentBase64;
        int base64Hash = (contentBase64 == null) ? 0 : contentBase64.hashCode();
        hash = hash + base64Hash;
        hash = hash * 31;
        String filename = this.filename;
        int filenameHash = (filename == null) ? 0 : filename.hashCode();
        hash = hash + filenameHash;
        hash = hash * 31;
        String ext = this.ext;
        int extHash = (ext == null) ? 0 : ext.hashCode();
        hash = hash + extHash;
        return hash;
    }

    @Override
    public final String toString() {
        String out = "ImageAttachBytesParams(sessionId=" + sessionId + ", contentBase64=" + contentBase64 + ", filename=" + filename + ", ext=" + ext + ")";
        return out;
    }

    public ImageAttachBytesParams(String sessionId, String contentBase64, String filename, String ext) {
        // getClass() acts as a null check, so a null sessionId fails here with
        // NullPointerException.
        sessionId.getClass();
        this.sessionId = sessionId;
        this.contentBase64 = contentBase64;
        this.filename = filename;
        this.ext = ext;
    }
}
