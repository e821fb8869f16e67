/*
 * Implements Action once for many small jobs, with the job fixed by the kind passed at
 * construction; get dispatches on it in one switch. Some kinds return serializer descriptors, new
 * state holders, a Handler or a socket factory. Others perform a side effect, such as toggling a
 * flag, navigating or clearing a holder, and return the shared dt6.a value. Any kind outside 0 to
 * 28 takes the default branch.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.brilevik.hermesdroid.ChannelsScreen;
import com.brilevik.hermesdroid.ChatScreen;
import com.brilevik.hermesdroid.ClientCertificatesScreen;
import com.brilevik.hermesdroid.LogsScreen;
import com.brilevik.hermesdroid.ProvidersScreen;
import com.brilevik.hermesdroid.data.model.BulkTasksResponse;
import com.brilevik.hermesdroid.data.model.BusySendMode;
import com.brilevik.hermesdroid.data.model.CheckpointsResponse;
import com.brilevik.hermesdroid.data.remote.CaSource;

import javax.net.ssl.X509TrustManager;

// Produces one of several values or side effects, selected by kind
public final class ValueFactory implements Action {
    /**
     * Fixed at construction and selects the branch get takes; values 0 to 28 have their own cases,
     * all others share the default.
     */
    public final int kind;

    public ValueFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        dt6 u = dt6.a;
        switch (i) {
            case 0:
                return BulkTasksResponse.createDescriptor();
            case 1:
                return BusySendMode.createDescriptor();
            case 2:
                return CaSource.Companion.serializer();
            case 3:
                // The enum constants are null-checked through getClass and wrapped with the enum's
                // qualified name in an sx1.
                CaSource[] sources = CaSource.values();
                sources.getClass();
                return new sx1("com.brilevik.hermesdroid.data.remote.CaSource", sources);
            case 4:
                return ChannelsScreen.createDescriptor();
            case 5:
                // Cases 5 and 6 form a pair: one enables Toggles, the other disables it, and both
                // return u.
                Toggles.setEnabled(true);
                return u;
            case 6:
                Toggles.setEnabled(false);
                return u;
            case 7:
                return (String) AppState.current.text.getValue();
            case 8:
                // Each call creates a new state holder, so repeated calls, and the twin cases 8
                // and 9, never share a holder.
                return RetryPolicy.stateOf("");
            case 9:
                return RetryPolicy.stateOf("");
            case 10:
                AuthManager authManager = AuthManager.instance;
                return AuthManager.getHistory();
            case 11:
                return ChatScreen.createDescriptor();
            case 12:
                return RetryPolicy.stateOf(null);
            case 13:
                return RetryPolicy.stateOf(null);
            case 14:
                return RetryPolicy.stateOf(null);
            case 15:
                return RetryPolicy.stateOf(Boolean.FALSE);
            case 16:
                return RetryPolicy.stateOf(Boolean.FALSE);
            case 17:
                return RetryPolicy.stateOf(null);
            case 18:
                NavigatorRef navigatorRef = ScreenNavigator.backStack;
                ScreenNavigator.navigateTo(ProvidersScreen.INSTANCE);
                return u;
            case 19:
                // Clearing the holder is the only effect; the caller gets u back.
                WsClientHolder.holder.setValue(null);
                return u;
            case 20:
                NavigatorRef navigatorRef2 = ScreenNavigator.backStack;
                ScreenNavigator.navigateTo(LogsScreen.INSTANCE);
                return u;
            case 21:
                return Boolean.TRUE;
            case 22:
                return CheckpointsResponse.createDescriptor();
            case 23:
                // Each call builds a new Handler on the main looper, so work posted to it runs on
                // the main thread.
                Looper mainLooper = Looper.getMainLooper();
                return new Handler(mainLooper);
            case 24:
                KeyManagerHolder keyManagerHolder = KeyManagerHolder.INSTANCE;
                // The trust policy must be set before this case runs; a null policy fails through
                // Objects2.throwUninitialized naming policy.
                TrustPolicy trustPolicy = PolicyHolder.current;
                if (trustPolicy == null) {
                    Objects2.throwUninitialized("policy");
                    throw null;
                }
                X509TrustManager x509TrustManager = (X509TrustManager) trustPolicy.trustManager;
                CertHolder certHolder = CertHolder.INSTANCE;
                // The socket factory gets the policy's trust manager plus three bound references
                // taking a certificate origin: CertHolder's manager and checkAvailable, and
                // KeyManagerHolder's keyManager.
                ChatActionLambda chatActionLambda = new ChatActionLambda(1, certHolder, CertHolder.class, "manager", "manager(Lcom/brilevik/hermesdroid/data/remote/CertificateOrigin;)Ljavax/net/ssl/X509TrustManager;", 0, 0, 13);
                ChatActionLambda chatActionLambda2 = new ChatActionLambda(1, certHolder, CertHolder.class, "checkAvailable", "checkAvailable(Lcom/brilevik/hermesdroid/data/remote/CertificateOrigin;)V", 0, 0, 14);
                ChatActionLambda chatActionLambda3 = new ChatActionLambda(1, keyManagerHolder, KeyManagerHolder.class, "keyManager", "keyManager(Lcom/brilevik/hermesdroid/data/remote/CertificateOrigin;)Lcom/brilevik/hermesdroid/data/remote/ClientCertificateKeyManager;", 0, 0, 15);
                return new CachingSslSocketFactory(x509TrustManager, chatActionLambda, chatActionLambda2, chatActionLambda3);
            case 25:
                return ClientCertificatesScreen.createDescriptor();
            case 26:
                return FlagBits.create(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1, 65535);
            case 27:
                StateFlowFactory stateFlowFactory = FlagBits.defaults;
                return Boolean.TRUE;
            case 28:
                // Case 28 nests the g56 serializer inside two oq wrappers; the default case pairs
                // it with a single oq inside a wh3.
                g56 serializer = g56.a;
                return new oq(new oq(serializer, 0), 0);
            default:
                g56 serializer2 = g56.a;
                return new wh3(serializer2, new oq(serializer2, 0));
        }
    }
}
