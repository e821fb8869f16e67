package unnamed;

/** What a RequestFactory makes; it declares nothing. */
public interface RequestContext {
}
