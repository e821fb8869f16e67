/*
 * A command definition node holding a name, argument count, definition list, optional default
 * argument and optional source span. As a ProcessRef it renders to an empty string, reports no
 * children and returns itself from withChildren. withSourceRange is the one method that yields a
 * changed copy. equals and hashCode cover all five fields, so the same command at two different
 * spans compares unequal.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class NewCommand extends ProcessRef {
    public final String commandName;
    public final String defaultArg;
    public final List definition;
    public final int numArgs;
    public final SourceSpan sourceRange;

    public NewCommand(String commandName, int numArgs, List definition, String defaultArg, SourceSpan sourceRange) {
        // commandName and definition are required; defaultArg and sourceRange may be null, and
        // hashCode turns those nulls into 0.
        commandName.getClass();
        definition.getClass();
        this.commandName = commandName;
        this.numArgs = numArgs;
        this.definition = definition;
        this.defaultArg = defaultArg;
        this.sourceRange = sourceRange;
    }

    @Override
    public final String render(RenderContext context) {
        return "";
    }

    @Override
    public final List getChildren() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final SourceSpan getSourceRange() {
        return this.sourceRange;
    }

    @Override
    public final ProcessRef withChildren(ArrayList list) {
        // Nothing to replace, since the node keeps no children.
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewCommand)) {
            return false;
        }
        NewCommand newCommand = (NewCommand) obj;
        return Objects2.areEqual(this.commandName, newCommand.commandName) && this.numArgs == newCommand.numArgs && Objects2.areEqual(this.definition, newCommand.definition) && Objects2.areEqual(this.defaultArg, newCommand.defaultArg) && Objects2.areEqual(this.sourceRange, newCommand.sourceRange);
    }

    @Override
    public final ProcessRef withSourceRange(SourceSpan sourceRange) {
        String name = this.commandName;
        name.getClass();
        List list = this.definition;
        list.getClass();
        // Keeps every other field and swaps only the span.
        return new NewCommand(name, this.numArgs, list, this.defaultArg, sourceRange);
    }

    @Override
    public final int hashCode() {
        // Chains commandName, numArgs and definition with multiplier 31, then adds defaultArg and
        // sourceRange in that order.
        int hash = StringUtils3.mixHash(MessageFormatter.mixIntHash(this.numArgs, this.commandName.hashCode() * 31, 31), 31, this.definition);
        String arg = this.defaultArg;
        int hashWithArg = (hash + (arg == null ? 0 : arg.hashCode())) * 31;
        SourceSpan range = this.sourceRange;
        return hashWithArg + (range != null ? range.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("NewCommand(commandName=");
        builder.append(this.commandName);
        builder.append(", numArgs=");
        builder.append(this.numArgs);
        builder.append(", definition=");
        // Appends the definition, the defaultArg label and value, and the sourceRange label in one
        // call; finishWith adds the span and the closing parenthesis.
        StringExtensions.appendListField(builder, this.definition, ", defaultArg=", this.defaultArg, ", sourceRange=");
        return MessageFormatter.finishWith(builder, this.sourceRange, ")");
    }

    // Bit 8 of the flags leaves the default argument unset.
    public NewCommand(String commandName, int numArgs, List definition, String defaultArg, int flags) {
        // Only the mask 8 is tested: flags 12 drop defaultArg, flags 4 keep it; a span is never
        // set on this path.
        this(commandName, numArgs, definition, (flags & 8) != 0 ? null : defaultArg, (SourceSpan) null);
    }
}
