/*
 * When run, fails itself with a TimeoutException. The message gives the wait in milliseconds and,
 * when the context carries a CoroutineName, that name too.
 */
package unnamed;

import kotlinx.coroutines.CoroutineName;

public final class TimeoutCoroutine extends TimeoutBase implements Runnable {
    public final long timeMillis;

    public TimeoutCoroutine(long j, Continuation2 continuation) {
        super(continuation, continuation.getContext());
        this.timeMillis = j;
    }

    @Override
    public final String nameString() {
        return super.nameString() + "(timeMillis=" + timeMillis + ')';
    }

    @Override // java.lang.Runnable
    public final void run() {
        CoroutineScope2 coroutineScope2 = this.context;
        DelayHelper.checkActive(coroutineScope2);
        CoroutineName coroutineName = (CoroutineName) coroutineScope2.get(CoroutineName.Key);
        String str = coroutineName != null ? coroutineName.getName() : null;
        String str2 = "Timed out waiting for " + this.timeMillis + " ms";
        if (str != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("Coroutine \"");
            sb.append(str);
            sb.append("\" ");
            if (str2.length() > 0) {
                // Lower-cases the first letter so the message reads as one sentence: for 500 ms
                // and the name load it becomes Coroutine "load" timed out waiting for 500 ms.
                str2 = Character.toLowerCase(str2.charAt(0)) + str2.substring(1);
            }
            sb.append(str2);
            str2 = sb.toString();
        }
        completeExceptionally(new TimeoutException(str2, this));
    }
}
