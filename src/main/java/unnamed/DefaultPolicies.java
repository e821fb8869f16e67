/*
 * Builds PolicyLists sorted by one shared ordering that combines an ExhaustiveGuard with the
 * FallbackOrdering singleton; DEFAULT wraps the empty list.
 */
package unnamed;

import java.util.List;

public final class DefaultPolicies {
    public static final CombinedOrdering retryPolicy;
    public static final DefaultPolicies DEFAULT;
    public final PolicyList policies;

    static {
        FallbackOrdering fallbackOrdering = FallbackOrdering.INSTANCE;
        ExhaustiveGuard exhaustiveGuard = new ExhaustiveGuard(1);
        retryPolicy = new CombinedOrdering(exhaustiveGuard, fallbackOrdering);
        // retryPolicy is assigned on the line above because this constructor sorts with it.
        DEFAULT = new DefaultPolicies(PolicyList.EMPTY);
        IdGenerator.next(0);
        IdGenerator.next(1);
    }

    public DefaultPolicies(List list) {
        this.policies = ListOps.sortedWith(retryPolicy, list);
    }
}
