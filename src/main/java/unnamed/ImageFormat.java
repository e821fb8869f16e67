package unnamed;

/** An image's format, as ImageFormats.detectFormat tells it from its first bytes. */
public enum ImageFormat {
    JPEG, PNG, GIF, WEBP, UNKNOWN
}
