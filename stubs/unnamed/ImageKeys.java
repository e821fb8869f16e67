// Stand-in for a coil image-request extras key.
package unnamed;

public final class ImageKeys {
    public static final Key3 KEY = new Key3(null);

    private ImageKeys() {
    }
}
