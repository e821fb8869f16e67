/*
 * Tracks the one reply notification so that a stale one can be cancelled without removing a newer
 * one. Two process-wide counters order events. lastIssuedTimestamp moves through nextTimestamp and
 * whenever loadReply reads a stored reply. A stored reply posted at or before cancelledTimestamp
 * counts as gone. loadReply reads the entry from replyCache and memoizes it in cachedReply.
 * cancelStaleReply, getReply and reset hold the instance lock while they use that memo.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import java.util.concurrent.atomic.AtomicLong;

public final class ReplyNotificationGate {
    public static volatile ReplyTarget cachedReply;
    public static final ReplyNotificationGate instance = new ReplyNotificationGate();
    public static final ContextCache replyCache = new ContextCache(9);
    public static final AtomicLong lastIssuedTimestamp = new AtomicLong(0L);
    public static final AtomicLong cancelledTimestamp = new AtomicLong(0L);

    /**
     * Applies TimestampOperator with the larger of the two counters and the constant 3, then
     * stores and returns the result, so a later cancel point is taken into account.
     */
    public static long nextTimestamp() {
        AtomicLong atomicLong = lastIssuedTimestamp;
        return atomicLong.updateAndGet(new TimestampOperator(Math.max(atomicLong.get(), cancelledTimestamp.get()), 3));
    }

    public static ReplyTarget loadReply(Context context) {
        ReplyTarget cached = cachedReply;
        if (cached != null) {
            return cached;
        }
        StoredNotification stored = (StoredNotification) replyCache.get(context);
        if (stored == null || !Objects2.areEqual(stored.kind, "reply")) {
            return null;
        }
        lastIssuedTimestamp.updateAndGet(new StoredTimestampOperator(stored));
        // Equal timestamps count as cancelled: with cancelledTimestamp 100, an entry posted at 100
        // gives null and one posted at 101 is used.
        if (stored.postedAt <= cancelledTimestamp.get()) {
            return null;
        }
        String message = stored.message;
        if (message == null) {
            message = "";
        }
        // A missing message becomes empty and is then rejected; missing title, subtitle and tag
        // only default to empty.
        if (StringUtils.isBlank(message)) {
            return null;
        }
        String title = stored.title;
        if (title == null) {
            title = "";
        }
        String subtitle = stored.subtitle;
        if (subtitle == null) {
            subtitle = "";
        }
        String tag = stored.tag;
        if (tag == null) {
            tag = "";
        }
        ReplyTarget reply = new ReplyTarget(title, message, subtitle, stored.postedAt, tag, stored.groupKey, stored.silent);
        cachedReply = reply;
        return reply;
    }

    // Cancels the reply notification unless a newer reply than the given timestamp is pending.
    public final boolean cancelStaleReply(Context context, long timestamp) {
        synchronized (this) {
            context.getClass();
            ReplyTarget reply = loadReply(context);
            // A reply newer than the caller's timestamp is still live, so nothing is cancelled.
            if (reply != null && reply.postedAt > timestamp) {
                return false;
            }
            Object systemService = context.getSystemService("notification");
            NotificationManager notificationManager = systemService instanceof NotificationManager ? (NotificationManager) systemService : null;
            if (notificationManager == null) {
                return false;
            }
            // Reads the cache again instead of trusting the memo, and drops the memo when the
            // entry is no longer a live reply.
            StoredNotification stored = (StoredNotification) replyCache.get(context);
            if (stored != null) {
                if (!Objects2.areEqual(stored.kind, "reply")) {
                    cachedReply = null;
                    return false;
                }
                if (stored.postedAt <= cancelledTimestamp.get()) {
                    cachedReply = null;
                    return false;
                }
                if (stored.postedAt > timestamp) {
                    return false;
                }
            }
            // Also reached when no entry is stored. Example: entry posted at 50, cancel mark 10,
            // timestamp 60 cancels notification 2; timestamp 40 returns false earlier.
            cancelledTimestamp.updateAndGet(new TimestampOperator(timestamp, 4));
            notificationManager.cancel(2);
            cachedReply = null;
            return true;
        }
    }

    public final ReplyTarget getReply(Context context) {
        synchronized (this) {
            ReplyTarget cached = cachedReply;
            if (cached != null) {
                return cached;
            }
            return context != null ? loadReply(context) : null;
        }
    }

    public final void reset() {
        synchronized (this) {
            AtomicLong atomicLong = cancelledTimestamp;
            // After this, stored replies at or below the new cancel mark are treated as gone.
            atomicLong.updateAndGet(new TimestampOperator(nextTimestamp(), 0));
            cachedReply = null;
        }
    }
}
