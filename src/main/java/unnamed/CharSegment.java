/*
 * Holds a char array with start, end and index positions; length is end minus start for every kind
 * (start 3, end 7 gives 4) and toString returns an empty string whatever the chars hold.
 */
package unnamed;

public final class CharSegment {
    public char[] chars;
    public int end;
    public int index;

    public final int kind;
    public int start;

    public CharSegment(int i) {
        this.kind = i;
    }

    public final int length() {
        switch (this.kind) {
            case 0:
                return this.end - this.start;
        }
        return this.end - this.start;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "";
        }
        return "";
    }
}
