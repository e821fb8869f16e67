// Stand-in for kotlin.text.MatchGroupCollection under the name RegexGroups.
package unnamed;

import kotlin.text.MatchGroup;
import kotlin.text.MatchGroupCollection;

public final class RegexGroups {
    private final MatchGroupCollection groups;

    public RegexGroups(MatchGroupCollection groups) {
        this.groups = groups;
    }

    /** The group at index, or null when it took no part in the match. */
    public RegexGroup get(int index) {
        MatchGroup group = groups.get(index);
        return group == null ? null : new RegexGroup(group.getValue());
    }
}
