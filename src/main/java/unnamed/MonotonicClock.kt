package unnamed

/** The clock that ScreenActionTask reads (kinds 14 to 16): monotonic milliseconds from System.nanoTime. */
object MonotonicClock
