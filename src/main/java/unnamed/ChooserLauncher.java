/*
 * Shares through BaseModel.sharer when invoked, passing the stored context, resolved target,
 * default flag, label and wrapped timestamp, then closes the Closeable2 it received.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ResolveInfo;

public final class ChooserLauncher implements Action {
    public final Context context;
    public final boolean isDefault;
    public final CharSequence label;
    public final ResolveInfo resolveInfo;
    public final long timestamp;

    public ChooserLauncher(Context context, ResolveInfo resolveInfo, boolean z, CharSequence charSequence, long j) {
        this.context = context;
        this.resolveInfo = resolveInfo;
        this.isDefault = z;
        this.label = charSequence;
        this.timestamp = j;
    }

    @Override
    public final Object invoke(Object obj) {
        Closeable2 closeable = (Closeable2) obj;
        BaseModel.sharer.share(this.context, this.resolveInfo, Boolean.valueOf(this.isDefault), this.label, new gi6(this.timestamp));
        // Closing comes after share returns, so if share throws, the Closeable2 stays open.
        closeable.close();
        return dt6.a;
    }
}
