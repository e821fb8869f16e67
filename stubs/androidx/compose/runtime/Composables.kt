// Stand-in for Compose's runtime API as Kotlin composables call it without Compose's compiler:
// the composer of the composition in progress (ComposeRuntime.current), remember over its slots,
// and composition locals read through their default.
package androidx.compose.runtime

import unnamed.ComposeRuntime
import unnamed.ComposeSentinels

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.TYPE, AnnotationTarget.PROPERTY_GETTER)
annotation class Composable

/** The composer whose composition runs. */
val currentComposer: ComposeRuntime get() = ComposeRuntime.current

/** The value remembered at this place, calculated again when a key changed (by equality). */
@Suppress("UNCHECKED_CAST")
fun <T> remember(vararg keys: Any?, calculation: () -> T): T {
    val composer = currentComposer
    var changed = false
    for (key in keys) {
        val previous = composer.rememberedValue()
        if (previous != key) {
            composer.updateRememberedValue(key)
            changed = true
        }
    }
    val value = composer.rememberedValue()
    if (!changed && value !== ComposeSentinels.EMPTY) return value as T
    return calculation().also { composer.updateRememberedValue(it) }
}

/** A composition local; no composable here provides one, so it reads as its default. */
open class CompositionLocal<T>(private val defaultValue: () -> T) {
    val current: T
        @Composable get() = defaultValue()
}

class ProvidableCompositionLocal<T>(defaultValue: () -> T) : CompositionLocal<T>(defaultValue)

fun <T> staticCompositionLocalOf(defaultFactory: () -> T): ProvidableCompositionLocal<T> = ProvidableCompositionLocal(defaultFactory)
