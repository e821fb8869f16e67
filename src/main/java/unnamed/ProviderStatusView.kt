/*
 * Shows a rounded badge describing a provider's quota state, or nothing at all when usageStatus
 * yields null. The status becomes a localized message, which includes the reset time when one can
 * be formatted, and an alert flag. The flag picks alert container colors from LocalExtendedColors
 * instead of surfaceVariant.
 */
package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brilevik.hermesdroid.R
import com.brilevik.hermesdroid.data.model.ModelProvider
import com.brilevik.hermesdroid.data.model.ProviderUsageStatus
import com.brilevik.hermesdroid.data.model.usageStatus

@Composable
internal fun ProviderStatusView(
    provider: ModelProvider,
    modifier: Modifier = Modifier,
) {
    val usage = provider.usage
    val limit = provider.limit
    // The status is recomputed only when usage or limit change. A null status returns before
    // emitting any UI.
    val status = remember(usage, limit) { usageStatus(provider) } ?: return
    val context = LocalContext.current
    val extendedColors = LocalExtendedColors.current
    // Formats the reset time for display, or null when there is none
    val resetTimeFormatter =
        remember(context) { { resetsAt: Long? -> formatResetTime(context, resetsAt) } }
    val (message, alert) =
        when (status) {
            is ProviderUsageStatus.Limited -> {
                // Falls back to the plain limited string when the reset time formats to null.
                val detail =
                    resetTimeFormatter(status.resetsAt)?.let {
                        stringResource(R.string.model_provider_limited_until, it)
                    } ?: stringResource(R.string.model_provider_limited)
                // A limited provider always gets alert colors.
                detail to true
            }

            is ProviderUsageStatus.LowQuota -> {
                // Same fallback as the limited case, but with the percent left passed into both
                // strings.
                val detail =
                    resetTimeFormatter(status.resetsAt)?.let {
                        stringResource(
                            R.string.model_provider_quota_left_resets,
                            status.percentLeft,
                            it,
                        )
                    } ?: stringResource(R.string.model_provider_quota_left, status.percentLeft)
                // Low quota gets alert colors only when isCritical is set.
                detail to status.isCritical
            }
        }
    val shape = RoundedCornerShape(8.dp)
    Surface(
        modifier = modifier,
        shape = shape,
        color = if (alert) extendedColors.alertContainer else MaterialTheme.colorScheme.surfaceVariant,
        contentColor = if (alert) extendedColors.onAlertContainer else MaterialTheme.colorScheme.onSurfaceVariant,
    ) {
        Text(message)
    }
}
