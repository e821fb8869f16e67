package unnamed;

public final class MathContent implements ContentType {
    public final String latex;

    public MathContent(String latex) {
        this.latex = latex;
    }

    /**
     * Equality and hash depend only on latex; a null latex makes hashCode and equals throw.
     */
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof MathContent) && this.latex.equals(((MathContent) other).latex);
        }
        return true;
    }

    public final int hashCode() {
        return this.latex.hashCode();
    }

    public final String toString() {
        return StringExtensions.surround("Math(latex=", this.latex, ")");
    }
}
