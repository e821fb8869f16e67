// Stand-in for Kotlin's compiled data-class toString steps under a renamed name.
package unnamed;

public final class MessageFormat {
    private MessageFormat() {
    }

    /** A text field, a label, a text field, the next label. */
    public static void appendFour(StringBuilder builder, String a, String label, String b, String next) {
        builder.append(a).append(label).append(b).append(next);
    }
}
