// Stand-in for Compose UI's Android locals and resources: the context of the view that composes,
// and a string resource read through it.
package androidx.compose.ui.platform

import android.content.Context
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.currentComposer

val LocalContext: ProvidableCompositionLocal<Context> = ProvidableCompositionLocal { currentComposer.host.context }
