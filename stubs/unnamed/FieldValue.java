// Stand-in for Compose's TextFieldValue under the name FieldValue (ComposeLambda's EventPair; the program's EventPair is another thing): the text, its selection (packed),
// and the composing range.
package unnamed;

public final class FieldValue {
    public final AnnotatedText annotated;
    public final long selection;
    public final Object composition;

    /** The text, as the chat inputs read it. */
    public final AnnotatedText content;

    public FieldValue(AnnotatedText annotated, long selection, Object composition) {
        this.annotated = annotated;
        this.content = annotated;
        this.selection = selection;
        this.composition = composition;
    }

    /** TextFieldValue(text, selection) as its defaults constructor makes it (mask 6: no composition). */
    public FieldValue(int mask, long selection, String text) {
        this(new AnnotatedText(text), selection, null);
    }

    /** The field's text, as TextFieldValue.text. */
    public String getText() {
        return annotated.text;
    }
}
