// Stand-in for the share sheet's launcher: starts the chosen target's activity (its package and
// class from the resolved info) as a new task.
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

public final class Sharer {
    public void share(Context context, ResolveInfo target, Boolean isDefault, CharSequence label, gi6 time) {
        Intent intent = new Intent(Intent.ACTION_MAIN)
                .setComponent(new ComponentName(target.activityInfo.packageName, target.activityInfo.name))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
