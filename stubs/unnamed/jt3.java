// Stand-in for media3's MediaSource.MediaPeriodId under an obfuscated name: period uid, ad group, ad index, window sequence and next ad group.
package unnamed;

import java.util.Objects;

public final class jt3 {
    public final Object a;
    public final int b;
    public final int c;
    public final long d;
    public final int e;

    public jt3(Object periodUid, int adGroupIndex, int adIndexInAdGroup, long windowSequenceNumber, int nextAdGroupIndex) {
        this.a = periodUid;
        this.b = adGroupIndex;
        this.c = adIndexInAdGroup;
        this.d = windowSequenceNumber;
        this.e = nextAdGroupIndex;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof jt3)) {
            return false;
        }
        jt3 id = (jt3) other;
        return a.equals(id.a) && b == id.b && c == id.c && d == id.d && e == id.e;
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b, c, d, e);
    }
}
