/*
 * Enumerates arrow shapes: plain, hooked, doubled, maps-to and equal-sign variants.
 */
package unnamed;

public enum ArrowStyle {
    RIGHT,
    LEFT,
    BOTH,
    HOOK_RIGHT,
    HOOK_LEFT,
    RIGHT_DOUBLE,
    LEFT_DOUBLE,
    BOTH_DOUBLE,
    MAPSTO,
    EQUAL;

    ArrowStyle() {
    }
}
