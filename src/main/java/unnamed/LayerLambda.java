package unnamed;

import kotlin.jvm.functions.Function2;

/** A layer around its content (kind 20), as a composable lambda. */
public final class LayerLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final ContentLayer layer;
    public final LayeredContent content;

    public LayerLambda(int kind, ContentLayer layer, LayeredContent content) {
        this.kind = kind;
        this.layer = layer;
        this.content = content;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        layer.render(content, (ComposeRuntime) composer);
        return kotlin.Unit.INSTANCE;
    }
}
