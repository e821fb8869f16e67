package unnamed;

/**
 * Builds a RequestContext from the given execution scope.
 */
public interface RequestFactory {
    RequestContext create(ExecutionScope params);
}
