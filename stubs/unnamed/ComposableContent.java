// Stand-in for Compose's ComposableLambda: a composable body held as a value.
package unnamed;

import kotlin.jvm.functions.Function2;

public class ComposableContent {
    public final Function2 body;
    public final int key;

    public ComposableContent(Function2 body, boolean tracked, int key) {
        this.body = body;
        this.key = key;
    }

    public void invoke(ComposeRuntime composer, int changed) {
        composer.startReplaceGroup(key);
        body.invoke(composer, changed);
        composer.endGroup(false);
    }
}
