// Stand-in for kotlin's () -> T under a renamed name: provide gives the value.
package unnamed;

public interface ValueProvider {
    Object provide();
}
