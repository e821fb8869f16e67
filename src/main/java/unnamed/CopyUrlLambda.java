package unnamed;

import android.content.ClipData;

import kotlinx.coroutines.CoroutineScope;

/** Copies a platform's ingress URL to the clipboard (kind 0). */
public final class CopyUrlLambda implements ValueSupplier2 {
    public final CoroutineScope scope;
    public final ClipboardHost clipboard;
    public final String url;
    public final int kind;

    public CopyUrlLambda(CoroutineScope scope, ClipboardHost clipboard, String url, int kind) {
        this.scope = scope;
        this.clipboard = clipboard;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        ((sd) clipboard).a.a().setPrimaryClip(ClipData.newPlainText("Ingress URL", url));
        return kotlin.Unit.INSTANCE;
    }
}
