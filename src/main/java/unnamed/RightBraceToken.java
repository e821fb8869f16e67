/*
 * Token for a right brace that carries only a Range; equality, hashing and toString all derive
 * from that range, and withRange returns a new token instead of changing this one.
 */
package unnamed;

public final class RightBraceToken
extends Token {
    public final Range range;

    public RightBraceToken(Range range) {
        // getClass() throws NullPointerException for a null range, so every token holds a non-null
        // range that hashCode relies on.
        range.getClass();
        this.range = range;
    }

    @Override
    public Range getRange() {
        return this.range;
    }

    @Override
    public Token withRange(Range range) {
        return new RightBraceToken(range);
    }

    @Override
    public boolean equals(Object object) {
        block3: {
            block2: {
                if (this == object) break block2;
                boolean bl = object instanceof RightBraceToken;
                if (!bl) break block3;
                object = (RightBraceToken)object;
                object = ((RightBraceToken)object).range;
                Range range = this.range;
                bl = uw2.F(range, object);
                if (!bl) break block3;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.range.hashCode();
    }

    @Override
    public String toString() {
        return "RightBrace(range=" + this.range + ")";
    }
}
