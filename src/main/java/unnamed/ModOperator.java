/*
 * Tree node for a mod operator with an optional single child, a rendering style and an optional
 * source range. Rendering asks the renderer for the child's text and shapes it by style. The
 * rewriting methods rebuild the node through copy$default, which always keeps the style and swaps
 * in a new child or range according to a bit mask.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ModOperator extends ProcessRef {

    public final ProcessRef content;

    public final ModStyle modStyle;

    public final TextRange sourceRange;

    /**
     * Bit 0 set keeps the current content and bit 2 set keeps the current range; otherwise the
     * passed value is used, even null. withChildren passes 6, so content comes from the list and
     * the range is kept. withSourceRange passes 3, so content is kept and the range is replaced.
     */
    public static ModOperator copy$default(ModOperator modOperator, ProcessRef processRef, TextRange textRange, int i) {
        ProcessRef processRef2 = (i & 1) != 0 ? modOperator.content : processRef;
        ModStyle modStyle2 = modOperator.modStyle;
        TextRange textRange2 = (i & 4) != 0 ? modOperator.sourceRange : textRange;
        modStyle2.getClass();
        return new ModOperator(processRef2, modStyle2, textRange2);
    }

    // Renders as "mod", "(mod ...)" or "mod ..." depending on the style
    @Override
    public final String render(Renderer renderer) {
        ProcessRef processRef = this.content;
        String str;
        if (processRef != null) {
            str = (String) renderer.apply(processRef);
        } else {
            str = null;
        }
        // Ordinal 0 always gives bare mod. Ordinal 1 wraps the child, so child x gives (mod x) and
        // no child gives (mod). Ordinal 2 gives mod x, or bare mod without a child.
        int ordinal = this.modStyle.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                if (str != null) {
                    return StringExtensions.concat("(mod ", str, ")");
                }
                return "(mod)";
            }
            if (ordinal != 2) {
                WhenErrors.noBranchMatched();
                return null;
            }
            if (str != null) {
                return "mod ".concat(str);
            }
        }
        return "mod";
    }

    @Override
    public final List children() {
        // Zero or one child: empty when content is null.
        return ListFactory.listOfNullable(this.content);
    }

    @Override
    public final TextRange getSourceRange() {
        return this.sourceRange;
    }

    @Override
    public final ProcessRef withChildren(ArrayList list) {
        // A node without content ignores the list and stays childless; otherwise the list's first
        // element becomes the content.
        return copy$default(this, this.content != null ? (ProcessRef) ListUtils.first(list) : null, null, 6);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ModOperator)) {
            return false;
        }
        ModOperator modOperator = (ModOperator) obj;
        return Objects2.areEqual(this.content, modOperator.content) && this.modStyle == modOperator.modStyle && Objects2.areEqual(this.sourceRange, modOperator.sourceRange);
    }

    @Override
    public final ProcessRef withSourceRange(TextRange textRange) {
        return copy$default(this, null, textRange, 3);
    }

    public final int hashCode() {
        ProcessRef processRef = this.content;
        int hash = (this.modStyle.hashCode() + ((processRef == null ? 0 : processRef.hashCode()) * 31)) * 31;
        TextRange textRange = this.sourceRange;
        return hash + (textRange != null ? textRange.hashCode() : 0);
    }

    public final String toString() {
        return MessageFormatter.finish(new StringBuilder("ModOperator(content=").append(this.content).append(", modStyle=").append(this.modStyle).append(", sourceRange="), this.sourceRange, ")");
    }

    public ModOperator(ProcessRef processRef, ModStyle modStyle, TextRange textRange) {
        this.content = processRef;
        this.modStyle = modStyle;
        this.sourceRange = textRange;
    }
}
