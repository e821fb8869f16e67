package unnamed

import com.brilevik.hermesdroid.R

// The app's own screen kit that the projects screen calls: its theme, scaffold, dialog, card,
// list defaults and the composable singletons, in their plainest form (the screen as text).

// The Kotlin screens' text, button and text field (AutomationScreens' button and field).
internal fun text(value: String, composer: Any?) = AppRoot.Text(value, composer as ComposeRuntime)

internal fun button(label: String, enabled: Boolean, composer: Any?, onClick: () -> Any?) =
    AutomationScreens.button(label, enabled, onClick, composer as ComposeRuntime)

internal fun field(label: String, value: String, composer: Any?, onValue: (String) -> Any?) =
    AutomationScreens.field(label, value, AutomationScreens.onText { onValue(it) }, composer as ComposeRuntime)

/** The app's theme as the screens read it from the composition (AppThemeLocal). */
class AppTheme

object AppThemeLocal {
    @JvmField
    val local = j46(AppTheme())
}

/** The app's composable singletons that the projects screen names. */
object ComposableDefaults {
    /** The projects screen's title. */
    @JvmField
    val screenTitle = hx0(Function2 { c: Any?, _: Any? ->
        text(StringResources.get(R.string.screen_projects, c as ComposeRuntime), c)
        dt6.a
    }, true, 0)

    /** The open project's panel title. */
    @JvmField
    val panelTitle: xb2 = xb2 { c, _ ->
        text("Add a folder to the project", c)
        dt6.a
    }

    /** An icon badge's default content: nothing. */
    @JvmField
    val badgeContent: xb2 = xb2 { _, _ -> dt6.a }
}

/** A list's padding and the space between its items. */
object ListDefaults {
    @JvmField
    val contentPadding = qf4(16f, 16f)

    @JvmField
    val itemSpacing = iq(8f, true, null as jt1?)
}

object AppScaffold {
    /**
     * A screen's frame: Back (when it has an onBack), its title, Refresh, a loading note, its
     * actions, then its content.
     */
    @JvmStatic
    fun scaffold(modifier: gz3?, title: hx0, onBack: hb2?, centered: Boolean, onRefresh: hb2?, loading: Boolean, refreshing: Boolean,
                 floatingAction: Any?, actions: hx0?, content: hx0, composer: sc2, changed: Int, defaults: Int) {
        composer.e0(-12)
        onBack?.let { button("Back", true, composer) { it.a() } }
        title.invoke(composer, 0)
        onRefresh?.let { button("Refresh", true, composer) { it.a() } }
        if (loading) text("Loading…", composer)
        actions?.invoke(composer, 0)
        content.invoke(composer, 0)
        composer.q(false)
    }
}

object AlertDialogs {
    /** A confirmation dialog: its title, text, Cancel and the confirm button. */
    @JvmStatic
    fun alertDialog(title: String, message: String?, onConfirm: hb2, onDismiss: hb2, icon: Any?, confirmLabel: String, dismissLabel: String?,
                    destructive: Boolean, modifier: gz3?, composer: sc2, changed: Int, defaults: Int) {
        composer.e0(-13)
        text(title, composer)
        message?.let { text(it, composer) }
        button(dismissLabel ?: "Cancel", true, composer) { onDismiss.a() }
        button(confirmLabel, true, composer) { onConfirm.a() }
        composer.q(false)
    }
}

/** A colour given as CSS text: "#RRGGBB" or "hsl(H S% L%)"; null when it is neither. */
object ColorParser {
    @JvmStatic
    fun parse(value: String): vt0? {
        val text = value.trim()
        if (text.startsWith("#") && text.length == 7) {
            val rgb = text.substring(1).toLongOrNull(16) ?: return null
            return vt0((0xFF000000L or rgb) shl 32)
        }
        val parts = Regex("""hsl\(\s*([\d.]+)\s+([\d.]+)%\s+([\d.]+)%\s*\)""").matchEntire(text)?.groupValues ?: return null
        val h = parts[1].toFloat()
        val s = parts[2].toFloat() / 100f
        val l = parts[3].toFloat() / 100f
        val a = s * minOf(l, 1 - l)
        fun channel(n: Int): Long {
            val k = (n + h / 30f) % 12f
            return Math.round((l - a * maxOf(-1f, minOf(k - 3f, 9f - k, 1f))) * 255f).toLong()
        }
        return vt0((0xFF000000L or (channel(0) shl 16) or (channel(8) shl 8) or channel(4)) shl 32)
    }
}
