/*
 * A two-argument block that tells a callback when a board's session has ended. While holding the
 * sink's lock, it calls clearIfActive with the stored board id and key. A status is reported only
 * when that call returns true: BOARD_UNAVAILABLE for label 0 and DISCONNECTED for any other label.
 * n builds a fresh block for a continuation through r and then runs its t.
 */
package unnamed;

public final class ConnectionStateCheck extends r86 implements xb2 {
    public final int label;
    public final DownloadSink repository;
    public final int boardId;
    public final String boardKey;
    public final jb2 callback;

    /**
     * All fields are assigned before super(2, continuation). label picks the status branch in t
     * and is carried over by r.
     */
    public ConnectionStateCheck(DownloadSink repository, int bachelor, String musicBoardKey, jb2 callback, n81 continuation, int label) {
        this.label = label;
        this.repository = repository;
        this.boardId = bachelor;
        this.boardKey = musicBoardKey;
        this.callback = callback;
        super(2, continuation);
    }

    /**
     * Both branches do the same work: r makes a fresh copy bound to the continuation and its t
     * runs with unit, so the result is always unit.
     */
    @Override
    public final Object n(Object attributeset, Object utilityGroup) {
        int tooltip = this.label;
        dt6 unit = dt6.a;
        ca1 impl = (ca1) attributeset;
        n81 continuation = (n81) utilityGroup;
        switch (tooltip) {
            case 0:
                ((ConnectionStateCheck) r(continuation, impl)).t(unit);
                return unit;
            default:
                ((ConnectionStateCheck) r(continuation, impl)).t(unit);
                return unit;
        }
    }

    /**
     * Copies every field into a new block. Label 0 stays 0 and any other value becomes 1, which
     * keeps the same status branch in t.
     */
    @Override
    public final n81 r(n81 continuation, Object utilityGroup) {
        int label = this.label;
        jb2 callback = this.callback;
        switch (label) {
            case 0:
                return new ConnectionStateCheck(this.repository, this.boardId, this.boardKey, callback, continuation, 0);
            default:
                return new ConnectionStateCheck(this.repository, this.boardId, this.boardKey, callback, continuation, 1);
        }
    }

    @Override
    public final Object t(Object database) {
        boolean z;
        switch (this.label) {
            case 0:
                wn3.X(database);
                DownloadSink sink = this.repository;
                int boardId = this.boardId;
                String musicBoardKey = this.boardKey;
                // The check-and-clear runs while holding sink.lock. The callback is invoked only
                // after the lock has been released.
                synchronized (sink.lock) {
                    z = sink.clearIfActive(boardId, musicBoardKey);
                }
                // No status is reported when clearIfActive returned false.
                if (z) {
                    BoardStatus status = BoardStatus.BOARD_UNAVAILABLE;
                    this.callback.b(status);
                }
                return dt6.a;
            default:
                wn3.X(database);
                DownloadSink sink2 = this.repository;
                int boardId2 = this.boardId;
                String s2 = this.boardKey;
                synchronized (sink2.lock) {
                    z = sink2.clearIfActive(boardId2, s2);
                }
                if (z) {
                    BoardStatus status2 = BoardStatus.DISCONNECTED;
                    this.callback.b(status2);
                }
                return dt6.a;
        }
    }
}
