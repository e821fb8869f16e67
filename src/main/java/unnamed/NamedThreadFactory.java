/*
 * Creates threads that all share one fixed name and daemon flag; each newThread call builds a new,
 * unstarted Thread for the given Runnable.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final String threadName;
    public final boolean daemon;

    public NamedThreadFactory(String threadName, boolean daemon) {
        this.threadName = threadName;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable r) {
        Thread t = new Thread(r, threadName);
        t.setDaemon(daemon);
        return t;
    }
}
