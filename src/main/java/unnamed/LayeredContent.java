package unnamed;

import kotlin.jvm.functions.Function2;

/** Content wrapped in layers: the content inside (none for the base) and its own body. */
public final class LayeredContent {
    public final LayeredContent inner;
    public final Function2<Object, Object, Object> body;

    public LayeredContent(LayeredContent inner, Function2<Object, Object, Object> body) {
        this.inner = inner;
        this.body = body;
    }

    public void render(int changed, ComposeRuntime composer) {
        body.invoke(composer, changed);
    }
}
