/*
 * Enumerates the two delivery states an item can have, SENT and DELIVERED.
 */
package unnamed;

public enum DeliveryState {
    SENT,
    DELIVERED
}
