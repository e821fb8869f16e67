/*
 * Enumerates the three change kinds: Insert, Delete and Replace.
 */
package unnamed;

public enum ChangeType {
   Insert,
   Delete,
   Replace;
}
