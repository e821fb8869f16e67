/*
 * Supplies the highest score among a ScoreState's entries as a boxed Float. Kind 0 compares each
 * entry's item.value(), and any other kind compares item.target.value(). An empty list yields 0.0.
 * The scan keeps the first entry it meets at the highest value, so ties resolve to the earliest
 * index.
 */
package unnamed;

import java.util.ArrayList;

public final class MaxScoreFinder implements hb2 {
    public final int kind;
    public final ScoreState state;

    public MaxScoreFinder(ScoreState scoreState, int i) {
        this.kind = i;
        this.state = scoreState;
    }

    @Override
    public final Object a() {
        float score;
        Object obj;
        float score2;
        float f = 0.0f;
        int i = this.kind;
        ScoreState state = this.state;
        switch (i) {
            case 0:
                ArrayList arrayList = (ArrayList) state.entries;
                // A linear scan seeded with element 0. For a one-element list lastIndex is 0, so
                // the loop body is skipped entirely.
                if (!arrayList.isEmpty()) {
                    Object maxBy2 = arrayList.get(0);
                    float best = ((ScoreEntry) maxBy2).item.value();
                    int lastIndex = arrayList.size() - 1;
                    int i2 = 1;
                    if (1 <= lastIndex) {
                        while (true) {
                            Object obj3 = arrayList.get(i2);
                            float candidate = ((ScoreEntry) obj3).item.value();
                            // Float.compare with strict less-than replaces only on a larger value,
                            // so values 2, 5, 5 keep index 1. Float.compare also ranks NaN above
                            // every other float, so a NaN entry wins.
                            if (Float.compare(best, candidate) < 0) {
                                maxBy2 = obj3;
                                best = candidate;
                            }
                            if (i2 == lastIndex) break;
                            i2++;
                        }
                    }
                    obj = maxBy2;
                } else {
                    obj = null;
                }
                ScoreEntry scoreEntry = (ScoreEntry) obj;
                if (scoreEntry != null) {
                    // The winning entry's value() is read again rather than reusing best. With no
                    // entries, f stays 0.0.
                    f = scoreEntry.item.value();
                }
                return Float.valueOf(f);
            default:
                // Same scan as case 0, keyed on item.target.value().
                ArrayList arrayList2 = (ArrayList) state.entries;
                if (!arrayList2.isEmpty()) {
                    Object maxBy = arrayList2.get(0);
                    score2 = ((ScoreEntry) maxBy).item.target.value();
                    int lastIndex2 = arrayList2.size() - 1;
                    int i3 = 1;
                    if (1 <= lastIndex2) {
                        while (true) {
                            Object obj3 = arrayList2.get(i3);
                            score = ((ScoreEntry) obj3).item.target.value();
                            if (Float.compare(score2, score) < 0) {
                                maxBy = obj3;
                                score2 = score;
                            }
                            if (i3 == lastIndex2) break;
                            i3++;
                        }
                    }
                    obj = maxBy;
                } else {
                    obj = null;
                }
                ScoreEntry scoreEntry2 = (ScoreEntry) obj;
                if (scoreEntry2 != null) {
                    f = scoreEntry2.item.target.value();
                }
                return Float.valueOf(f);
        }
    }
}
