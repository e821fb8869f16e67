/*
 * Breaks ties left by a delegate comparator when sorting OrderedMessage wrappers of ChatMessage
 * items, using per-id order values from a LinkedHashMap. The kind chosen at construction selects
 * one of three tie-break rules. A non-zero answer from the delegate always wins, so the map is
 * read only for pairs the delegate calls equal.
 */
package unnamed;

import com.brilevik.hermesdroid.ui.chat.ChatMessage;

import java.util.Comparator;
import java.util.LinkedHashMap;

public final class MessageOrderComparator implements Comparator {
    public final int kind;
    public final Comparator delegate;
    /**
     * Keyed by message id. Values must be Long for kinds 0 and 1 and Integer for any other kind,
     * or the casts in compare throw ClassCastException.
     */
    public final LinkedHashMap orders;

    public MessageOrderComparator(Comparator comparator, LinkedHashMap linkedHashMap, int i) {
        this.kind = i;
        this.delegate = comparator;
        this.orders = linkedHashMap;
    }

    @Override
    public final int compare(Object first, Object second) {
        int i = this.kind;
        LinkedHashMap linkedHashMap = this.orders;
        Comparator comparator = this.delegate;
        int compare = comparator.compare(first, second);
        switch (i) {
            case 0:
                if (compare != 0) {
                    return compare;
                }
                // Messages with a recorded order sort after those without one
                Object firstMessage = ((OrderedMessage) first).message;
                Long firstOrder = (Long) linkedHashMap.get(((ChatMessage) firstMessage).getId());
                // A stored Long.MAX_VALUE counts the same as no entry, so ranks are only 0 or 1,
                // e.g. orders 7 and MAX_VALUE give ranks 1 and 0 and a positive result.
                Integer firstRank = firstOrder != null && firstOrder.longValue() != Long.MAX_VALUE ? 1 : 0;
                Object secondMessage = ((OrderedMessage) second).message;
                Long secondOrder = (Long) linkedHashMap.get(((ChatMessage) secondMessage).getId());
                Integer secondRank = secondOrder != null && secondOrder.longValue() != Long.MAX_VALUE ? 1 : 0;
                return firstRank.compareTo(secondRank);
            case 1:
                if (compare != 0) {
                    return compare;
                }
                ChatMessage firstChat = (ChatMessage) ((OrderedMessage) first).message;
                Long firstKey;
                // Anchor candidates that already have a local anchor order take Long.MIN_VALUE and
                // sort ahead of the rest. Otherwise the key falls back from the message's own
                // local order to the map entry and finally to Long.MAX_VALUE, which puts unordered
                // messages last.
                if (ChatMessageOrdering.isAnchorCandidate(firstChat) && firstChat.getLocalAnchorOrder() != null) {
                    firstKey = Long.MIN_VALUE;
                } else {
                    firstKey = firstChat.getLocalOrder();
                    if (firstKey == null) {
                        firstKey = (Long) linkedHashMap.get(firstChat.getId());
                    }
                    if (firstKey == null) {
                        firstKey = Long.MAX_VALUE;
                    }
                }
                ChatMessage secondChat = (ChatMessage) ((OrderedMessage) second).message;
                Long secondKey;
                if (ChatMessageOrdering.isAnchorCandidate(secondChat) && secondChat.getLocalAnchorOrder() != null) {
                    secondKey = Long.MIN_VALUE;
                } else {
                    secondKey = secondChat.getLocalOrder();
                    if (secondKey == null) {
                        secondKey = (Long) linkedHashMap.get(secondChat.getId());
                    }
                    if (secondKey == null) {
                        secondKey = Long.MAX_VALUE;
                    }
                }
                // Example: a local order of 5 against a message with no local order but a map
                // value of 3 compares 5 with 3, so the second message sorts first.
                return firstKey.compareTo(secondKey);
            default:
                if (compare != 0) {
                    return compare;
                }
                OrderedMessage firstEntry = (OrderedMessage) first;
                // A map index overrides the wrapper's own order field, e.g. a wrapper with order 4
                // and no map entry against one with map index 2 compares 4 with 2, so the second
                // comes first.
                Integer firstIndex = (Integer) linkedHashMap.get(((ChatMessage) firstEntry.message).getId());
                if (firstIndex == null) {
                    firstIndex = Integer.valueOf(firstEntry.order);
                }
                OrderedMessage secondEntry = (OrderedMessage) second;
                Integer secondIndex = (Integer) linkedHashMap.get(((ChatMessage) secondEntry.message).getId());
                if (secondIndex == null) {
                    secondIndex = Integer.valueOf(secondEntry.order);
                }
                return firstIndex.compareTo(secondIndex);
        }
    }
}
