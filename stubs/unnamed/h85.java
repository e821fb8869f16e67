// Stand-in for androidx.core's RemoteInput: a free-text reply field on a notification action.
package unnamed;

import android.app.RemoteInput;
import android.os.Bundle;

import java.util.Set;

public class h85 {
    /** The key the typed reply is stored under in the results of the reply intent. */
    public static final String KEY = "hermes_reply_text";

    public final CharSequence label;
    public final Bundle extras;
    public final Set<String> allowedDataTypes;

    public h85(CharSequence label, Bundle extras, Set<String> allowedDataTypes) {
        this.label = label;
        this.extras = extras;
        this.allowedDataTypes = allowedDataTypes;
    }

    public RemoteInput toPlatform() {
        RemoteInput.Builder builder = new RemoteInput.Builder(KEY).setLabel(label).addExtras(extras);
        for (String type : allowedDataTypes) {
            builder.setAllowDataType(type, true);
        }
        return builder.build();
    }
}
