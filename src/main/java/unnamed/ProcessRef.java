package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A node of a parsed expression: its text, children and place in the source. */
public abstract class ProcessRef {
    public String render(RenderContext context) {
        return "";
    }

    public List getChildren() {
        return EmptyList.INSTANCE;
    }

    /** The same node under the renderer's name: its text as a renderer asks for it. */
    public String render(Renderer renderer) {
        return render((RenderContext) null);
    }

    public List children() {
        return getChildren();
    }

    public SourceSpan getSourceRange() {
        return null;
    }

    public ProcessRef withChildren(ArrayList list) {
        return this;
    }

    public ProcessRef withSourceRange(SourceSpan sourceRange) {
        return this;
    }

    public ProcessRef withSourceRange(TextRange sourceRange) {
        return withSourceRange((SourceSpan) sourceRange);
    }

    /** Where the node's value callback points; none unless a node has one. */
    public Offset2 anchor() {
        return null;
    }
}
