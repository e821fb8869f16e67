// Stand-in for Compose UI's resource reading: a string resource, formatted, from the context of the
// view that composes.
package androidx.compose.ui.res

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

@Composable
fun stringResource(id: Int, vararg formatArgs: Any): String = currentComposer.host.context.getString(id, *formatArgs)
