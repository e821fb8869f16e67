package unnamed;

/** What a RequestFactory makes a RequestContext from; it declares nothing. */
public interface ExecutionScope {
}
