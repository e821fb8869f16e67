// Stand-in for a request's description, which a lambda makes a handle for.
package unnamed;

public class RequestSpec {
}
