// Stand-in for Compose's TextFieldValue under the name FieldValue (ComposeLambda's EventPair; the program's EventPair is another thing): the text, its selection (packed),
// and the composing range.
package unnamed;

public final class FieldValue {
    public final AnnotatedText annotated;
    public final long selection;
    public final Object composition;

    public FieldValue(AnnotatedText annotated, long selection, Object composition) {
        this.annotated = annotated;
        this.selection = selection;
        this.composition = composition;
    }
}
