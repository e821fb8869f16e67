/*
 * Writes bytes, floats and text-unit values into the parcel field, which must be assigned before
 * any write. Every method branches on variant, and every branch makes the same calls, so variant
 * does not change the output.
 */
package unnamed;

import android.os.Parcel;

public final class ParcelWriter {
    public Parcel parcel;
    public final int variant;

    public ParcelWriter(int i) {
        this.variant = i;
    }

    public final void writeByte(byte b) {
        switch (this.variant) {
            case 0:
                this.parcel.writeByte(b);
                return;
            default:
                this.parcel.writeByte(b);
                return;
        }
    }

    public final void writeFloat(float f) {
        switch (this.variant) {
            case 0:
                this.parcel.writeFloat(f);
                return;
            default:
                this.parcel.writeFloat(f);
                return;
        }
    }

    // Writes a type tag byte, followed by the float value unless the type tag is 0.
    public final void writeTextUnit(long j) {
        byte b;
        switch (this.variant) {
            case 0:
                // Tag mapping: raw type 0 gives 0, 4294967296L gives 1, 8589934592L gives 2, and
                // any other type also gives 0.
                if (!TextUnitTypes.isSame(TextUnitValues.rawType(j), 0L)) {
                    if (TextUnitTypes.isSame(TextUnitValues.rawType(j), 4294967296L)) {
                        b = 1;
                    } else {
                        b = TextUnitTypes.isSame(TextUnitValues.rawType(j), 8589934592L) ? (byte) 2 : (byte) 0;
                    }
                } else {
                    b = 0;
                }
                writeByte(b);
                // This tests the raw type, not the tag, so a non-zero type outside the two known
                // ones writes tag 0 and still writes its float. Example: type 8589934592L with
                // value 12.5 writes byte 2, then float 12.5.
                if (!TextUnitTypes.isSame(TextUnitValues.rawType(j), 0L)) {
                    writeFloat(TextUnitValues.rawValue(j));
                    return;
                }
                return;
            default:
                // Same encoding as case 0.
                if (!TextUnitTypes.isSame(TextUnitValues.rawType(j), 0L)) {
                    if (TextUnitTypes.isSame(TextUnitValues.rawType(j), 4294967296L)) {
                        b = 1;
                    } else {
                        b = TextUnitTypes.isSame(TextUnitValues.rawType(j), 8589934592L) ? (byte) 2 : (byte) 0;
                    }
                } else {
                    b = 0;
                }
                writeByte(b);
                if (!TextUnitTypes.isSame(TextUnitValues.rawType(j), 0L)) {
                    writeFloat(TextUnitValues.rawValue(j));
                    return;
                }
                return;
        }
    }
}
