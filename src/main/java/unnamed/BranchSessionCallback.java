/*
 * Reacts to a branched session id in two steps. It stores a BranchRecord of the captured timestamp
 * and payload under that id in the view model's cacheMapD, then reports a "session.branch_whole"
 * event for the same id and timestamp.
 */
package unnamed;

public final class BranchSessionCallback implements jb2 {
    public final ChatViewModel session;
    public final long timestamp;
    public final SessionRef payload;

    public BranchSessionCallback(ChatViewModel session, long timestamp, SessionRef payload) {
        this.session = session;
        this.timestamp = timestamp;
        this.payload = payload;
    }


    @Override
    public final Object b(Object obj) {
        String branchedSessionId = (String) obj;
        ChatViewModel chatViewModel = this.session;
        chatViewModel.cacheMapD.put(branchedSessionId, new BranchRecord(this.timestamp, this.payload));
        ChatViewModel.trackSessionEvent(chatViewModel, branchedSessionId, "session.branch_whole", this.timestamp, 0L, null, null, null, null, 248);
        return dt6.a;
    }
}
