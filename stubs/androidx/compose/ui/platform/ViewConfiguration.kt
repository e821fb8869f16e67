// Stand-in for Compose's ViewConfiguration: the platform's gesture timings and touch slop.
package androidx.compose.ui.platform

class ViewConfiguration(
    /** How soon after a first tap's up a second down may count as a double tap. */
    val doubleTapMinTimeMillis: Long = 40L,
    /** How far a pointer moves before it counts as a drag. */
    val touchSlop: Float = android.view.ViewConfiguration.getTouchSlop().toFloat(),
)
