// Stand-in for kotlin.text.MatchGroup under the name RegexGroup.
package unnamed;

public final class RegexGroup {
    public final String value;

    public RegexGroup(String value) {
        this.value = value;
    }
}
