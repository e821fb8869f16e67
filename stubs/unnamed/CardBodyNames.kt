// Stand-ins for the Compose names that ComposeRenderLambda's card bodies call (the messaging
// platform's card, an MCP server's card, the kanban task detail), over the Compose stand-in's own
// pieces: nodes, their setters, texts and buttons; no drawing, so colours, shapes and styles are
// plain values.
package unnamed

import androidx.collection.MutableScatterSet

/** Compose's Modifier as a type under another name (UiModifier is one). */
interface ContinuationSinkUnused

/** Compose's CompositionLocalMap under another name (LocalValues is one). */
interface ViewContext

/** Compose's PaddingValues: the scaffold's padding. */
interface ContentPadding

/** Compose's ColumnScope. */
interface ColumnReceiver

/** Compose's Clipboard under another name (sd, the platform's, is one). */
interface ClipboardHost : ns0

/** Compose's column MeasurePolicy under another name. */
class ComposerField(arrangement: Any?, alignment: HorizontalAlignment?) : ColumnPolicy(arrangement, alignment)

/** Composer.Empty under another name: the value an unfilled slot reads as. */
object SlotDefaults {
    @JvmField val empty: Any = ComposeSentinels.EMPTY
}

/** kotlin's EmptyList under another name. */
object EmptyItems : List<Nothing> by emptyList() {
    @JvmField val LIST: List<Nothing> = emptyList()
}

/** androidx.collection's MutableScatterSet under another name: markSeen adds, true when the element is new. */
class SeenItems(capacity: Int) {
    private val set = MutableScatterSet<Any?>(capacity)

    fun markSeen(element: Any?) = set.add(element)
}

/** Material's Typography under another name: its text styles. */
class Typography {
    @JvmField val labelSmall = TextStyle()
    @JvmField val bodySmall = TextStyle()
    @JvmField val bodyMedium = TextStyle()
}

/** Material's ColorScheme under another name (ARGB in the high 32 bits, as Color is). */
class ColorScheme {
    @JvmField val onSurfaceVariant = 0xFF49454FL shl 32
    @JvmField val error = 0xFFB3261EL shl 32
    @JvmField val surfaceVariant = 0xFFE7E0ECL shl 32
}

object TypographyLocal {
    @JvmField val typography = ProvidableLocal(Typography())
}

object ColorSchemeLocal {
    @JvmField val colorScheme = ProvidableLocal(ColorScheme())
}

/** Compose's FontFamily. */
object FontFamilies {
    @JvmField val monospace = Any()
}

/** Compose's Color.copy(alpha). */
object ColorUtils {
    @JvmStatic
    fun withAlpha(alpha: Float, color: Long) = color
}

/** Compose's RoundedCornerShape. */
object Shapes {
    @JvmStatic
    fun rounded(radius: Float) = CardShape()
}

/** Material's Text under another name. */
object TextViews {
    @JvmStatic
    fun text(text: String?, modifier: UiModifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, decoration: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Any?, style: Any?, composer: ComposeRuntime, changed: Int, changed1: Int, defaults: Int) =
        Texts.Text(text ?: "", modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, decoration, lineHeight,
            overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults)
}

/** Material's IconButton: a clickable node around its icon. */
object IconButtons {
    @JvmStatic
    fun iconButton(onClick: ValueSupplier2, modifier: UiModifier?, enabled: Boolean, colors: Any?, interaction: Any?,
        content: (Any?, Any?) -> Any?, composer: ComposeRuntime, changed: Int, defaults: Int) =
        Buttons.Button(Action.of { onClick.invoke() }, modifier, (defaults and 4) != 0 || enabled, null, null, null, null, null,
            { _: Any?, c: Any?, _: Any? -> content.invoke(c, 0) }, composer, 0, 4)
}

/** Compose's AnimatedVisibility in a column: the content while visible, no animation. */
object VisibilityAnimations {
    @JvmStatic
    fun animatedVisibility(scope: ColumnReceiver?, visible: Boolean, modifier: Any?, enter: Any?, exit: Any?, label: Any?,
        content: (Any?, Any?, Any?) -> Any?, composer: ComposeRuntime, changed: Int, defaults: Int) {
        composer.startReplaceGroup(if (visible) 1 else 0)
        if (visible) content.invoke(scope, composer, 0)
        composer.endGroup(false)
    }
}

/** Material's ScrollableTabRow: the tabs in a row. */
object TabRows {
    @JvmStatic
    fun scrollableTabRow(selectedTabIndex: Int, modifier: Any?, containerColor: Any?, contentColor: Long, edgeColor: Long,
        edgePadding: Float, indicator: Any?, divider: Any?, minTabWidth: Float, tabs: (Any?, Any?) -> Any?,
        composer: ComposeRuntime, changed: Int, defaults: Int) {
        Layouts.open(composer, -1, null)
        tabs.invoke(composer, 0)
        composer.endGroup(true)
    }
}
