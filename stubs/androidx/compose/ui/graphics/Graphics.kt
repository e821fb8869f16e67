// Stand-in for Compose UI's colour and shape values: plain values that a surface keeps (nothing is
// drawn here).
package androidx.compose.ui.graphics

@JvmInline
value class Color(val value: Long)

interface Shape
