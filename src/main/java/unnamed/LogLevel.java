/*
 * Five logging levels, Verbose through Error; their ordinal values follow this declaration order.
 */
package unnamed;

public enum LogLevel {
   Verbose,
   Debug,
   Info,
   Warn,
   Error;

   private LogLevel() {
   }
}
