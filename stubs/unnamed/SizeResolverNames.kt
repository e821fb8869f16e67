// Stand-ins for the names coil's constraints size resolver (WaitingMeasurePolicy) uses: coil's
// SizeResolver and Dimension under renamed names (a resolved size is jv5, coil's Size), and
// Compose's LayoutModifier, MeasureScope (Density, which has the layout call), Constraints helpers
// (ConstraintHelpers, which knows their packing) and a placement block under renamed names.
package unnamed

/** coil's SizeResolver: the size a request is loaded at, once it is known. */
interface ImageSizeSource {
    suspend fun resolveSize(): jv5
}

/** coil's Dimension: a size in pixels, or undefined (the image's own). */
sealed interface SizeDimension

class PixelDimension(@JvmField val px: Int) : SizeDimension

object UndefinedDimension : SizeDimension

/** Compose's LayoutModifier: measures its child within the constraints and lays it out. */
interface MeasureModifier {
    fun measure(scope: LayoutMeasureScope, measurable: MeasurableChild, constraints: Long): SessionHost
}

typealias LayoutMeasureScope = Density

typealias ExpectationUtil = ConstraintHelpers

/** A layout's placement block under another name: places the child at the origin. */
class PlaceChildBlock(child: PlacedChild, kind: Int) : PlacementBlock(child, kind)
