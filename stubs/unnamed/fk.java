// Stand-in for Compose's AndroidComposeView under an obfuscated name: its pending work and a lambda.
package unnamed;

import android.content.Context;
import android.view.View;

public class fk extends View {
    public static final LabelMapper M = new LabelMapper(28);

    public ak D;

    public fk(Context context) {
        super(context);
    }
}
