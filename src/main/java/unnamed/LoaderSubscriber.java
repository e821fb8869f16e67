/*
 * Forwards errors to the holder's source through fail. On start it stores the builder, builds a
 * MetadataProcessor from it, marks the source started and posts the source's queued entries to its
 * handler.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.concurrent.locks.ReadWriteLock;

public final class LoaderSubscriber extends MessageTypes {
    public final SessionHolder holder;

    public LoaderSubscriber(SessionHolder holder) {
        this.holder = holder;
    }

    @Override // unnamed.MessageTypes
    public final void onError(Throwable th) {
        this.holder.source.fail(th);
    }

    @Override // unnamed.MessageTypes
    public final void onStart(Builder builder) {
        SessionHolder holder = this.holder;
        holder.pendingEvent = builder;
        // pendingEvent must be set first because the processor is built from it; SDK 34 and above
        // use Scheduler.create(), older versions the main scheduler.
        holder.pendingRequest = new MetadataProcessor(holder.pendingEvent, holder.source.settings, holder.source.dispatcher, Build.VERSION.SDK_INT >= 34 ? Scheduler.create() : UiStateKt.mainScheduler());
        // Mark the source as started and hand the queued entries over to its handler
        LoaderSource source = holder.source;
        ArrayList list = new ArrayList<>();
        ((ReadWriteLock) source.lock).writeLock().lock();
        try {
            // Setting the state and copying then clearing pending under one write lock means no
            // entry added under that lock can fall between the copy and the clear.
            source.state = 1;
            list.addAll(source.pending);
            source.pending.clear();
        } finally {
            ((ReadWriteLock) source.lock).writeLock().unlock();
        }
        // Posting happens after unlock and works on a copy, so the handler runs the entries
        // without the lock being held.
        source.handler.post(new PendingDispatch(list, source.state, null));
    }
}
