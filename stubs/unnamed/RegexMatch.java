// Stand-in for kotlin.text.MatchResult under the name RegexMatch.
package unnamed;

import kotlin.text.MatchResult;

public final class RegexMatch {
    public final RegexGroups groups;

    public RegexMatch(MatchResult match) {
        this.groups = new RegexGroups(match.getGroups());
    }
}
