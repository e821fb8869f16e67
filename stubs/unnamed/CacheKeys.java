// Stand-in for a coil extras key that holds the loader's SizeOption.
package unnamed;

public final class CacheKeys {
    public static final Key3 KEY = new Key3(null);

    private CacheKeys() {
    }
}
