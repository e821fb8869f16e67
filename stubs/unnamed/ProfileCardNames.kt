// Stand-ins for the Compose names that the profile list's rows and the roster card call
// (ProfileListContent, ProfileCardContent), over the Compose stand-in's own pieces: nodes, their
// setters, rows and columns; no drawing, so colours, shapes, brushes and styles are plain values.
package unnamed

import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function4

/** Compose's Modifier as a type (UiModifier is one). */
interface Modifier

/** Compose's CompositionLocalMap as a type (LocalMap is one). */
interface CompositionLocalMap

/** Compose's State as a type: its value (y24 is one). */
interface ObservableValue {
    fun getValue(): Any?
}

/** A lazy list's item scope. */
interface ListItemScope

/** A composable lambda of a lazy list's item: scope, index, composer, changed flags. */
interface ComposableFunction4 : Function4<Any?, Any?, Any?, Any?, Any?>

/** Compose's column MeasurePolicy as a type (ColumnPolicy is one). */
open class ColumnMeasurePolicy

/** Compose's Alignment.Vertical. */
class VerticalAlignment : VerticalAlign()

/** Compose's Arrangement.Horizontal. */
class HorizontalArrangement

/** Compose's row MeasurePolicy. */
class RowMeasurePolicy(arrangement: Any?, alignment: VerticalAlign?) : RowPolicy(arrangement, alignment)

/** Compose's rowMeasurePolicy. */
object RowLayout {
    @JvmStatic
    fun measurePolicy(arrangement: HorizontalArrangement?, alignment: VerticalAlignment?, composer: ComposeRuntime, changed: Int) =
        RowMeasurePolicy(arrangement, alignment)
}

/** Compose's Alignment and ComposeUiNode's setters under one name. */
object LayoutConstants {
    @JvmField val rowAlignment = VerticalAlignment()
    @JvmField val columnAlignment = HorizontalAlignment()
    @JvmField val setMeasurePolicy: NodeSetter = NodeProperties.measurePolicySetter
    @JvmField val setCompositionLocals: NodeSetter = NodeProperties.localsSetter
    @JvmField val setCompositeKeyHash: NodeSetter = NodeProperties.keyHashSetter
    @JvmField val setModifier: NodeSetter = NodeProperties.modifierSetter
}

/** ComposeUiNode's constructor. */
object UiNodes {
    @JvmField val factory: NodeFactory = NodeFactory.CONSTRUCTOR
}

/** The node's composite key hash, set when it changed. */
object CompositeKeys {
    @JvmStatic
    fun update(hash: Int, composer: ComposeRuntime, setter: NodeSetter, target: ComposeRuntime) = NodeUpdater.set(setter, composer, hash)
}

/** Compose's Modifier.alpha. */
object DrawModifiers {
    @JvmStatic
    fun alpha(modifier: UiModifier, alpha: Float): Modifier = UiModifier(modifier, "alpha")
}

/** Compose's RowScope.weight under another name. */
class LayoutWeight(weight: Float, fill: Boolean) : WeightModifier(weight, fill)

/** Compose's TextStyle. */
class TextStyle {
    companion object {
        /** copy with a mask of the arguments that keep the base's value: the parts a style sets draw nothing here. */
        @JvmStatic
        fun copy(base: TextStyle, color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, fontFamily: Any?, letterSpacing: Long,
            decoration: Any?, textAlign: Int, textDirection: Int, lineHeight: Long, textIndent: Any?, defaults: Int) = base
    }
}

/** Material's Typography under another name: the title and body styles. */
class Theme {
    @JvmField val titleStyle = TextStyle()
    @JvmField val bodyStyle = TextStyle()
}

/** Compose's ProvidableCompositionLocal. */
open class ProvidableLocal(defaultValue: Any?) : ContextKey(defaultValue)

object ThemeLocals {
    @JvmField val typography = ProvidableLocal(Theme())
}

/** The plain font weight, and a style's copy with another colour. */
object TextStyles {
    @JvmField val plainStyle: FontWeights = FontWeights.NORMAL

    /** TextStyle.copy with a mask of the arguments that keep the style's value (the colour is bit 0). */
    @JvmStatic
    fun copyWithColor(style: TextStyleSpec, color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, fontFamily: Any?,
        letterSpacing: Long, textAlign: Int, lineHeight: Long, defaults: Int): TextStyleSpec =
        TextStyleSpec.copy(style, color, fontSize, fontWeight as FontWeights?, fontStyle, fontFamily, letterSpacing, null, textAlign, 0,
            lineHeight, null, defaults)
}

/** The chat's colours (ARGB in the high 32 bits, as Color is). */
class ChatColors {
    @JvmField val previewColor = 0xFF5F5B66L shl 32
    @JvmField val selectedBackground = 0xFFE8DEF8L shl 32
    @JvmField val idleBackground = 0xFFF3EDF7L shl 32
    @JvmField val titleColor = 0xFF6750A4L shl 32
}

object ChatColorLocals {
    @JvmField val colors = ProvidableLocal(ChatColors())
}

/** Material's colour scheme: primary and secondary (ARGB in the high 32 bits). */
class AppColors {
    @JvmField val primary = 0xFF6750A4L shl 32
    @JvmField val secondary = 0xFF625B71L shl 32
}

object LocalColors {
    @JvmField val colorScheme = ProvidableLocal(AppColors())
}

/** Compose's Brush from a colour. */
class BrushSpec(@JvmField val color: Long)

object Brushes {
    @JvmStatic
    fun toBrush(color: Long, composer: ComposeRuntime) = BrushSpec(color)
}

/** Material's card shape. */
class CardShape

object CardDefaults {
    @JvmField val SHAPE = CardShape()

    @JvmStatic
    fun shape() = SHAPE
}

/** Material's Surface: a node around its content. */
object Surfaces {
    @JvmStatic
    fun surface(modifier: Modifier?, shape: CardShape?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: Any?, content: Function2<Any?, Any?, Any?>, composer: ComposeRuntime, changed: Int, defaults: Int) {
        Layouts.open(composer, -1, modifier as UiModifier?)
        content.invoke(composer, 0)
        composer.endGroup(true)
    }
}

/** Compose's composableLambda and rememberComposableLambda: the lambda itself here. */
object ComposableLambdas {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun remember(key: Int, block: Any, composer: ComposeRuntime) = block as Function2<Any?, Any?, Any?>

    @JvmStatic
    fun composableLambda(key: Int, block: Any, composer: ComposeRuntime) = remember(key, block, composer)

    /** The lambda itself, typed as it was given. */
    @JvmStatic
    fun <T> create(key: Int, block: T, composer: ComposeRuntime): T = block
}

/** Intrinsics.areEqual under another name. */
object ObjectChecks {
    @JvmStatic
    fun areEqual(first: Any?, second: Any?) = first == second
}

/** A click handler. */
fun interface ClickAction : () -> Any?
