/*
 * Contract for objects that convert themselves to an Instant2.
 */
package unnamed;

public interface InstantProvider {
    Instant2 toInstant();
}
