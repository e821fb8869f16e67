/*
 * Provides orderings for profiles, chat messages, strings, map entries and other values, chosen by
 * kind in one compare switch. Chained kinds ask the comparator in base first and break ties only
 * with their own key, so base must have the type that kind casts it to. Other kinds use base as
 * data, such as a profile selection, an order map or a weight source. Several kinds compare right
 * against left, which gives descending order.
 */
package unnamed;

import com.brilevik.hermesdroid.data.model.CanonicalSessionInfo;
import com.brilevik.hermesdroid.data.model.ProfileInfo;
import com.brilevik.hermesdroid.data.model.ProfileSessionSummary;
import com.brilevik.hermesdroid.ui.chat.ChatMessage;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

// Several sort orders selected by kind; base holds the preceding comparator or the lookup data.
public final class SortComparator implements Comparator {

    /**
     * Picks the rule. Values 0 to 13 have their own case, and any other value uses the last one.
     */
    public final int kind;

    /**
     * Holds the comparator asked first for kinds 1, 2, 3, 7, 10 to 13 and the default. For kinds
     * 0, 4, 5, 6, 8 and 9 it holds lookup data.
     */
    public final Object base;

    public SortComparator(Object base, int kind) {
        this.kind = kind;
        this.base = base;
    }

    @Override
    public final int compare(Object left, Object right) {
        Object $this$thenBy = this.base;
        switch (this.kind) {
            case 0:
                ProfileSelection selection = (ProfileSelection) $this$thenBy;
                // Right's flag is compared with left's, so the active profile sorts first. With
                // left active and right not, false.compareTo(true) gives -1.
                return ((Comparable) Boolean.valueOf(uw2.F(((ProfileInfo) right).getName(), selection.activeName))).compareTo(Boolean.valueOf(uw2.F(((ProfileInfo) left).getName(), selection.activeName)));
            case 1:
                int compare = ((a82) $this$thenBy).compare(left, right);
                // Ties on the base comparator fall to the vg2.a values, ascending.
                return compare != 0 ? compare : ((Comparable) ((vg2) left).a).compareTo(((vg2) right).a);
            case 2:
                int compare2 = ((SortComparator) $this$thenBy).compare(left, right);
                // Profile names compared through eb0.t break any tie the inner comparator leaves.
                return compare2 != 0 ? compare2 : eb0.t(((ProfileInfo) left).getName(), ((ProfileInfo) right).getName());
            case 3:
                // Most recently active first; the canonical session wins over the last session, missing values count as 0.
                Double leftLastActive = 0.0;
                int compare3 = ((SortComparator) $this$thenBy).compare(left, right);
                if (compare3 == 0) {
                    ProfileInfo rightProfile = (ProfileInfo) right;
                    CanonicalSessionInfo canonicalSession = rightProfile.getCanonical_session();
                    Double summaryLastActive = null;
                    Double lastActive;
                    if (canonicalSession == null || (lastActive = canonicalSession.getLast_active()) == null) {
                        ProfileSessionSummary lastSession = rightProfile.getLast_session();
                        if (lastSession != null) {
                            lastActive = lastSession.getLast_active();
                        } else {
                            lastActive = null;
                        }
                        if (lastActive == null) {
                            // Right's default reuses leftLastActive while it still holds 0.0.
                            // Moving this below the left lookup would give right the left value
                            // instead.
                            lastActive = leftLastActive;
                        }
                    }
                    ProfileInfo leftProfile = (ProfileInfo) left;
                    CanonicalSessionInfo leftCanonicalSession = leftProfile.getCanonical_session();
                    Double leftCanonicalLastActive;
                    if (leftCanonicalSession != null && (leftCanonicalLastActive = leftCanonicalSession.getLast_active()) != null) {
                        leftLastActive = leftCanonicalLastActive;
                    } else {
                        ProfileSessionSummary leftLastSession = leftProfile.getLast_session();
                        if (leftLastSession != null) {
                            summaryLastActive = leftLastSession.getLast_active();
                        }
                        if (summaryLastActive != null) {
                            leftLastActive = summaryLastActive;
                        }
                    }
                    // Right is compared with left, so later times come first. Left 100.0 and right
                    // 200.0 give 1, which places right ahead.
                    compare3 = ((Comparable) lastActive).compareTo(leftLastActive);
                }
                return compare3;
            case 4:
                Map map = (Map) $this$thenBy;
                Locale locale = Locale.ROOT;
                // Keys are lowercased with Locale.ROOT before lookup, so the map needs lowercase
                // keys. An absent key ranks 0, and right is compared with left, so larger values
                // come first. With a map of a to 2, comparing A with b gives 0 against 2, which is
                // -1, so A sorts first.
                String rightKey = ((String) right).toLowerCase(locale);
                Integer rightOrder = (Integer) map.get(rightKey);
                Comparable rightValue = Integer.valueOf(rightOrder != null ? rightOrder.intValue() : 0);
                String leftKey = ((String) left).toLowerCase(locale);
                Integer leftOrder = (Integer) map.get(leftKey);
                return ((Comparable) rightValue).compareTo(Integer.valueOf(leftOrder != null ? leftOrder.intValue() : 0));
            case 5:
                fs2 leftEntry = (fs2) left;
                LinkedHashMap linkedHashMap = (LinkedHashMap) $this$thenBy;
                // rightTime starts at Long.MAX_VALUE and first serves as left's fallback, before
                // right's own lookup overwrites it. Entries with neither a timestamp nor a mapped
                // time therefore sort last. The order is ascending by time, and the map is read by
                // id only when timestampMillis returns null.
                Long rightTime = Long.MAX_VALUE;
                Long createdMs = ChatMessageReconciler.timestampMillis((ChatMessage) leftEntry.b);
                Comparable leftTime = createdMs;
                if (createdMs == null) {
                    Long mappedTime = (Long) linkedHashMap.get(((ChatMessage) leftEntry.b).getId());
                    leftTime = mappedTime != null ? mappedTime : rightTime;
                }
                fs2 rightEntry = (fs2) right;
                Long createdMs2 = ChatMessageReconciler.timestampMillis((ChatMessage) rightEntry.b);
                if (createdMs2 != null) {
                    rightTime = createdMs2;
                } else {
                    Long rightMapped = (Long) linkedHashMap.get(((ChatMessage) rightEntry.b).getId());
                    if (rightMapped != null) {
                        rightTime = rightMapped;
                    }
                }
                return ((Comparable) leftTime).compareTo(rightTime);
            case 6:
                dy5 selector = (dy5) this.base;
                // Sorts ascending by what dy5.b returns for each side. A result that is not
                // Comparable throws on the cast.
                Comparable leftSelected = (Comparable) selector.b(left);
                return ((Comparable) leftSelected).compareTo((Comparable) selector.b(right));
            case 7:
                int compare4 = ((a82) $this$thenBy).compare(left, right);
                // Ties fall to vc5.a(), ascending.
                return compare4 != 0 ? compare4 : ((Comparable) ((vc5) left).a()).compareTo(((vc5) right).a());
            case 8:
                g24 weights = (g24) $this$thenBy;
                // Sorts descending by weights.c of each entry's key, since the right weight is
                // compared with the left one.
                return ((Comparable) Float.valueOf(weights.c(((Map.Entry) right).getKey()))).compareTo(Float.valueOf(weights.c(((Map.Entry) left).getKey())));
            case 9:
                // Sorts ascending by b24.c of each value taken as a long.
                return ((Comparable) Integer.valueOf(((b24) $this$thenBy).c(((Number) left).longValue()))).compareTo(Integer.valueOf(((b24) $this$thenBy).c(((Number) right).longValue())));
            case 10:
                int compare5 = ((Comparator) $this$thenBy).compare(left, right);
                if (compare5 != 0) {
                    return compare5;
                }
                kc3 leftNode = ((bl5) left).c;
                kc3 rightNode = ((bl5) right).c;
                // Ties on the base go to y(). Equal y values fall back to uw2.H on w(); otherwise
                // Float.compare orders by y, ascending.
                if (leftNode.y() == rightNode.y()) {
                    return uw2.H(leftNode.w(), rightNode.w());
                }
                return Float.compare(leftNode.y(), rightNode.y());
            case 11:
                int compare6 = ((SortComparator) $this$thenBy).compare(left, right);
                // Ties fall to the int field f, ascending.
                return compare6 != 0 ? compare6 : ((Comparable) Integer.valueOf(((bl5) left).f)).compareTo(Integer.valueOf(((bl5) right).f));
            case 12:
                int compare7 = ((br5) $this$thenBy).compare(left, right);
                // Ties fall to the entry keys, compared through eb0.t.
                return compare7 != 0 ? compare7 : eb0.t((Comparable) ((Map.Entry) left).getKey(), (Comparable) ((Map.Entry) right).getKey());
            case 13:
                int compare8 = ((SortComparator) $this$thenBy).compare(left, right);
                // Ties fall to wy4.a, compared through eb0.t.
                return compare8 != 0 ? compare8 : eb0.t(((wy4) left).a, ((wy4) right).a);
            default:
                int compare9 = ((br5) $this$thenBy).compare(left, right);
                // Ties fall to wy4.c, descending, since right's value is compared with left's.
                return compare9 != 0 ? compare9 : ((Comparable) Integer.valueOf(((wy4) right).c)).compareTo(Integer.valueOf(((wy4) left).c));
        }
    }
}
