// Stand-in for Compose's Modifier: a chain of elements; here only what the screen text shows.
package unnamed;

public class UiModifier implements gz3, Modifier, ContinuationSinkUnused {
    public final UiModifier outer;
    public final String element;

    public UiModifier(UiModifier outer, String element) {
        this.outer = outer;
        this.element = element;
    }

    /** Modifier.then: this chain followed by the other's elements. */
    public UiModifier z(gz3 other) {
        if (!(other instanceof UiModifier) || other instanceof dz3) {
            return this;
        }
        UiModifier next = (UiModifier) other;
        return new UiModifier(z(next.outer), next.element);
    }
}
