/*
 * One-argument function whose behaviour is picked by variant, using the target and index captured
 * at construction. Variant 0 publishes a Notifier carrying the float into the holder's state flow.
 * Variant 1 opens a socket from the passed SSL factory to the target host, with index as the port.
 * Variant 2 stores the boolean from w72.l1(index) in the j75 and returns it. Variant 3 runs a qn3
 * snapshot step and then calls content.c(item, index). Any other variant inserts the target
 * collection into the passed list at index.
 */
package unnamed;

import java.net.Socket;
import java.util.Collection;
import java.util.List;

import javax.net.SocketFactory;
import javax.net.ssl.SSLSocketFactory;

public final class BranchFunction implements jb2 {

    public final int variant;
    public final Object target;
    public final int index;

    public BranchFunction(int index, Object target, int variant) {
        this.variant = variant;
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object b(Object obj) {
        try {
            switch (this.variant) {
                case 0: {
                    AppContextHolder holder = (AppContextHolder) this.target;
                    float value = (Float) obj;
                    // Only the active index emits: a call for index 2 while activeIndex is 3
                    // returns dt6.a without touching the flow.
                    if (this.index == holder.activeIndex) {
                        p36 stateFlow = holder.stateFlow;
                        Notifier notifier = new Notifier(value);
                        stateFlow.m(null, notifier);
                    }
                    return dt6.a;
                }
                case 1: {
                    String address = (String) this.target;
                    SocketFactory sslSocketFactory = (SSLSocketFactory) obj;
                    // createSocket can throw IOException; the catch below rethrows it undeclared.
                    Socket socket = sslSocketFactory.createSocket(address, this.index);
                    return socket;
                }
                case 2: {
                    j75 result = (j75) this.target;
                    boolean checked = ((w72) obj).l1(this.index);
                    result.m = checked;
                    return checked;
                }
                case 3: {
                    cf3 owner = (cf3) this.target;
                    ae3 item = (ae3) obj;
                    ve3 content = owner.a;
                    kz5 snapshot = qn3.N();
                    jb2 readObserver = snapshot != null ? snapshot.e() : null;
                    qn3.Z(snapshot, qn3.V(snapshot), readObserver);
                    content.c(item, this.index);
                    return dt6.a;
                }
                default: {
                    Collection toInsert = (Collection) this.target;
                    return ((List) obj).addAll(this.index, toInsert);
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow throws the error itself; its declared return type only lets this line
            // compile as a throw.
            throw sneakyThrow(thrown);
        }
    }

    public BranchFunction(Object target, int index, int variant) {
        this.variant = variant;
        this.target = target;
        this.index = index;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
