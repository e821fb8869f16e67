// Stand-in for media3's Util.intToStringMaxRadix under a renamed name: a bundle key, an int in base 36.
package unnamed;

public final class BundleKeys {
    private BundleKeys() {
    }

    public static String key(int value) {
        return Integer.toString(value, Character.MAX_RADIX);
    }
}
