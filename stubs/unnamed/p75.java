// Stand-in for kotlin.text's Regex under an obfuscated name, around it: c is findAll, its matches
// as ro3.
package unnamed;

import kotlin.text.Regex;
import kotlin.text.RegexOption;

import java.util.Set;

public final class p75 {
    public final Regex regex;

    public p75(String pattern, int defaults) {
        this.regex = new Regex(pattern, Set.<RegexOption>of());
    }

    public static y22 c(p75 pattern, CharSequence input) {
        return new y22(kotlin.sequences.SequencesKt.map(pattern.regex.findAll(input, 0), ro3::new));
    }
}
