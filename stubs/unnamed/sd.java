// Stand-in for Compose's AndroidClipboard under an obfuscated name: a is its clipboard manager, whose
// a() is the platform's ClipboardManager.
package unnamed;

import android.content.ClipboardManager;
import android.content.Context;

public final class sd implements ClipboardHost {
    public final Manager a;

    public sd(Context context) {
        this.a = new Manager((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE));
    }

    public static final class Manager {
        private final ClipboardManager clipboard;

        Manager(ClipboardManager clipboard) {
            this.clipboard = clipboard;
        }

        public ClipboardManager a() {
            return clipboard;
        }
    }
}
