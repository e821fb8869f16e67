// Stand-in for Compose's text modifier node (TextAnnotatedStringNode) under a renamed name: its
// text and the parameters it is laid out with, its layout cache, and its text substitution state
// with the callback told of a substitution's toggle.
package unnamed;

public class TextLayoutNode extends ModifierNode {
    public SessionRecord text;
    public TextStyleSpec style;
    public Object fontResolver;
    public int overflow;
    public boolean softWrap;
    public int maxLines;
    public int minLines;
    public MeasureState substitutionState;
    public Action onSubstitutionToggle;
    private Measurement layoutCache;

    public Measurement layoutCache() {
        if (layoutCache == null) {
            layoutCache = new Measurement(text, style, fontResolver, overflow, softWrap, maxLines, minLines, Priority.DEFAULT);
        }
        return layoutCache;
    }
}
