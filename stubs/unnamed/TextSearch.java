// Stand-in for kotlin.text's indexOf and split (their default-argument forms) under a renamed name:
// hands on to the standard library.
package unnamed;

import java.util.List;
import kotlin.text.StringsKt;

public final class TextSearch {
    private TextSearch() {
    }

    /** indexOf(char, startIndex) with ignoreCase left at false (mask 6 defaults it). */
    public static int indexOf(String text, char c, int startIndex, int mask) {
        return StringsKt.indexOf(text, c, startIndex, false);
    }

    public static List split(String text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
