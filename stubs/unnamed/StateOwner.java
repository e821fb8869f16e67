// Stand-in for Compose's ComposableLambda under the name a dialog's transition runs its content by,
// and ChatScreenBlock's lists a lazy item's body (scope, composer, changed) or (scope, index, composer, changed).
package unnamed;

import kotlin.jvm.functions.Function2;

public class StateOwner extends ComposableContent {
    public StateOwner(Function2 body, boolean tracked, int key) {
        super(body, tracked, key);
    }

    public StateOwner(Object block, boolean tracked, int key) {
        super(block, key);
    }
}
