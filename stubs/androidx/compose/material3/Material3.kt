// Stand-in for Compose Material 3: the theme's colour scheme, a surface (a node holding its content;
// nothing is drawn, so its shape and colours go unused) and a text, emitted into the composition in
// progress.
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

class ColorScheme(val surfaceVariant: Color, val onSurfaceVariant: Color)

object MaterialTheme {
    /** Material's baseline light scheme. */
    val colorScheme: ColorScheme
        @Composable get() = ColorScheme(Color(0xFFE7E0EC), Color(0xFF49454F))
}

@Composable
fun Surface(modifier: Modifier, shape: Shape, color: Color, contentColor: Color, content: @Composable () -> Unit) {
    val composer = currentComposer
    composer.startReusableNode()
    composer.useNode()
    content()
    composer.endGroup(true)
}

@Composable
fun Text(text: String) =
    unnamed.Texts.Text(text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, currentComposer, 0, 0, 262142)
