// Stand-in for kotlin.text's MatchResult under an obfuscated name, around it: a is groupValues.
package unnamed;

import kotlin.text.MatchResult;

public final class ro3 {
    private final MatchResult match;

    public ro3(MatchResult match) {
        this.match = match;
    }

    public po3 a() {
        return new po3(match.getGroupValues());
    }
}
