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

    public SourceSpan getSourceRange() {
        return null;
    }

    public ProcessRef withChildren(ArrayList list) {
        return this;
    }

    public ProcessRef withSourceRange(SourceSpan sourceRange) {
        return this;
    }
}
