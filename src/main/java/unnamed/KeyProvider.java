/*
 * Requires getKey; defaultAction returns the shared Factories.DEFAULT_ACTION unless an implementer
 * overrides it.
 */
package unnamed;

public interface KeyProvider {
    default Action defaultAction() {
        return Factories.DEFAULT_ACTION;
    }

    Action getKey();
}
