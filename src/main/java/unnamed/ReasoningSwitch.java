/*
 * Parsed command that carries a reasoning level string, with value equality on that level.
 */
package unnamed;

import java.util.Objects;

public final class ReasoningSwitch extends ParsedCommand {
    public final String level;

    public ReasoningSwitch(String level) {
        super();
        this.level = level;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReasoningSwitch)) {
            return false;
        }
        ReasoningSwitch that = (ReasoningSwitch)other;
        // Objects.equals lets two instances with a null level compare equal, but hashCode
        // dereferences level and throws for null.
        if (!Objects.equals(this.level, that.level)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.level.hashCode();
    }

    @Override
    public final String toString() {
        return "ReasoningSwitch(level=" + this.level + ")";
    }
}
