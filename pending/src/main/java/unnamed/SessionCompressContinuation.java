/*
 * Holds the saved locals and the step label of a suspended ChatViewModel.handleCompressResponse
 * call, so that the call can be resumed from where it stopped.
 */
package unnamed;

import com.brilevik.hermesdroid.data.model.SessionCompressResponse;

public final class SessionCompressContinuation extends Continuation2 {
    public String L$0;
    public SessionCompressResponse L$1;
    public long J$0;
    public int I$0;
    public Object result;
    public int label;
    public final ChatViewModel this$0;

    public SessionCompressContinuation(ChatViewModel chatViewModel, Continuation2 continuation) {
        super(continuation);
        this.this$0 = chatViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on label before handleCompressResponse is entered again with null
        // and zero arguments, and this object, which carries the saved locals, is passed along.
        this.label |= Integer.MIN_VALUE;
        return ChatViewModel.handleCompressResponse(this.this$0, null, null, 0L, this);
    }
}
