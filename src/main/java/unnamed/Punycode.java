/*
 * Punycode helpers: the "xn--" prefix as UTF-8 bytes, bias adaptation and digit-to-character
 * mapping.
 */
package unnamed;

import okio.ByteString;

public abstract class Punycode {
    public static final ByteString acePrefix;

    static {
        ByteString byteString = ByteString.EMPTY;
        acePrefix = CacheConfig.encodeUtf8("xn--");
    }

    /**
     * Example: adaptBias(100, 2, false) halves 100 to 50 and adds 50 / 2 for 75. It skips the
     * loop, since 75 is at most 455, and returns 2700 / 113 = 23.
     */
    public static final int adaptBias(int i, int i2, boolean z) {
        int iAdaptBias;
        if (z) {
            iAdaptBias = i / 700;
        } else {
            iAdaptBias = i / 2;
        }
        int i3 = iAdaptBias + (iAdaptBias / i2);
        int i4 = 0;
        while (i3 > 455) {
            i3 /= 35;
            i4 += 36;
        }
        return ((i3 * 36) / (i3 + 38)) + i4;
    }

    /**
     * 0 to 25 map to 'a' to 'z', and 26 to 35 map to '0' to '9'.
     */
    public static final int digitToChar(int i) {
        if (i < 26) {
            return i + 97;
        }
        if (i < 36) {
            return i + 22;
        }
        Checks.fail(i, "unexpected digit: ");
        return 0;
    }
}
