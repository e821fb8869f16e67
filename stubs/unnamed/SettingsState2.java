// Stand-in for the saveable state of Compose's selectable text under the name SettingsState2: the
// texts it spans and the current selection.
package unnamed;

import java.util.Collections;

public final class SettingsState2 {
    public final StateHolder sessions = new StateHolder(Collections.emptyList());
    public final StateHolder config = new StateHolder(null);
}
