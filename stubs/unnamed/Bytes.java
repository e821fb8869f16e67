// Stand-in for okio.ByteString: immutable bytes, compared and searched through the real ByteString.
package unnamed;

import okio.ByteString;

public final class Bytes implements Comparable<Bytes> {
    public static final Bytes EMPTY = new Bytes(new byte[0]);

    public final byte[] data;

    public Bytes(byte[] data) {
        this.data = data;
    }

    public static Bytes encodeUtf8(String text) {
        return new Bytes(ByteString.encodeUtf8(text).toByteArray());
    }

    private ByteString real() {
        return ByteString.of(data);
    }

    public int size() {
        return data.length;
    }

    public byte byteAt(int index) {
        return data[index];
    }

    public Bytes slice(int begin, int end) {
        return new Bytes(real().substring(begin, end).toByteArray());
    }

    public boolean rangeEquals(int offset, Bytes other, int byteCount) {
        return real().rangeEquals(offset, other.real(), 0, byteCount);
    }

    public String utf8() {
        return real().utf8();
    }

    public static int indexOf(Bytes bytes, Bytes other) {
        return bytes.real().indexOf(other.real(), 0);
    }

    public static int lastIndexOf(Bytes bytes, Bytes other) {
        return bytes.real().lastIndexOf(other.real(), bytes.size());
    }

    /** Kotlin's default-argument form: bit 0 of mask takes begin as 0, bit 1 takes end as size. */
    public static Bytes substring(Bytes bytes, int begin, int end, int mask) {
        return bytes.slice((mask & 1) != 0 ? 0 : begin, (mask & 2) != 0 ? bytes.size() : end);
    }

    @Override
    public int compareTo(Bytes other) {
        return real().compareTo(other.real());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Bytes && java.util.Arrays.equals(data, ((Bytes) other).data);
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(data);
    }

    @Override
    public String toString() {
        return real().toString();
    }
}
