// Stand-in for Compose UI's density-independent length: a plain value (nothing is measured here).
package androidx.compose.ui.unit

@JvmInline
value class Dp(val value: Float)

val Int.dp: Dp get() = Dp(toFloat())
