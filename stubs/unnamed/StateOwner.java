// Stand-in for Compose's ComposableLambda under the name a dialog's transition runs its content by.
package unnamed;

import kotlin.jvm.functions.Function2;

public class StateOwner extends ComposableContent {
    public StateOwner(Function2 body, boolean tracked, int key) {
        super(body, tracked, key);
    }
}
