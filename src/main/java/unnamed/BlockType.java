/*
 * Five block kinds, NORMAL through RULELESS; no fields or behaviour.
 */
package unnamed;

public enum BlockType {
    NORMAL,
    DISPLAY,
    TEXT,
    CONTINUED,
    RULELESS
}
