/*
 * Implements HandlerMarker with no state or methods of its own.
 */
package unnamed;

public final class EmptyHandler implements HandlerMarker {}
