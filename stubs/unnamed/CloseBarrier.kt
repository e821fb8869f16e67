// Stand-in for Room's CloseBarrier: flag is set once the database closes.
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

class CloseBarrier {
    val flag = AtomicBoolean(false)
}
