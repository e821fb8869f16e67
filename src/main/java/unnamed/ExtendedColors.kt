package unnamed

import android.content.Context
import android.text.format.DateFormat
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import java.util.Date

/** The app theme's colours beyond Material's: the alert container pair (the usage banner's). */
class ExtendedColors(val alertContainer: Color, val onAlertContainer: Color)

val LocalExtendedColors: ProvidableCompositionLocal<ExtendedColors> =
    staticCompositionLocalOf { ExtendedColors(Color(0xFFFFDAD6), Color(0xFF410002)) }

/** A reset time (epoch seconds) as the device shows a time of day, or null when there is none. */
fun formatResetTime(context: Context, resetsAt: Long?): String? =
    resetsAt?.let { DateFormat.getTimeFormat(context).format(Date(it * 1000)) }
