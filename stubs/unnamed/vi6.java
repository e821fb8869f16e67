// Stand-in for Compose's segment finder under an obfuscated name: word boundaries of a text
// (d next start, e previous end, f previous start, g next end), by java.text.BreakIterator.
package unnamed;

import java.text.BreakIterator;

public final class vi6 {
    public final BreakIterator words = BreakIterator.getWordInstance();

    public vi6(CharSequence text) {
        words.setText(text.toString());
    }

    public int d(int offset) {
        return words.following(offset);
    }

    public int e(int offset) {
        return words.preceding(offset);
    }

    public int f(int offset) {
        return words.preceding(offset);
    }

    public int g(int offset) {
        return words.following(offset);
    }
}
