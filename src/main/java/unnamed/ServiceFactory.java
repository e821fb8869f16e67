/*
 * Builds or fetches one object per index fixed at construction: serializers and descriptors for
 * plugin, pairing, chat and attachment data, a response parser, a PathMeasure wrapper, and three
 * network client configurations. Each call to a() runs the switch again, so indexes that construct
 * objects (0 to 3, 7, 8, 11 and 26) return a new instance every time. Index 0 reads
 * CertificateRegistry.cache and PolicyHolder.current and wires in a socket factory, trust manager,
 * hostname verifier and shared connection pool; indexes 1 and 2 start from
 * JsonDefaults.getClient() instead.
 */
package unnamed;

import android.graphics.PathMeasure;

import com.brilevik.hermesdroid.PairingScreen;
import com.brilevik.hermesdroid.data.model.Attachment;
import com.brilevik.hermesdroid.data.model.BusySendMode;
import com.brilevik.hermesdroid.data.model.PairingResponse;
import com.brilevik.hermesdroid.data.model.PluginCatalogCapabilities;
import com.brilevik.hermesdroid.data.model.PluginCatalogEntry;
import com.brilevik.hermesdroid.data.model.PluginCatalogResponse;
import com.brilevik.hermesdroid.data.model.PluginManifestData;
import com.brilevik.hermesdroid.data.model.PluginUpdateResult;

import java.lang.annotation.Annotation;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.X509TrustManager;

import okhttp3.ConnectionPool;

public final class ServiceFactory implements hb2 {
    public final int index;

    public ServiceFactory(int n) {
        this.index = n;
    }

    @Override
    public final Object a() {
        int n = this.index;
        TimeUnit timeUnit = TimeUnit.SECONDS;
        switch (n) {
            // Any index without its own case, such as 29 or -1, lands here, so a new index needs
            // its own case or it gets this serializer.
            default: {
                return PluginUpdateResult.resultSerializer();
            }
            case 28: {
                return PluginUpdateResult.successSerializer();
            }
            case 27: {
                // Passes the enum's qualified name, its values(), six serial names and six empty
                // annotation slots; the two arrays have the same length.
                return sa0.B("com.brilevik.hermesdroid.data.ws.PluginSettingFieldType", PluginSettingFieldType.values(), new String[]{"string", "number", "boolean", "enum", "secret", "json"}, new Annotation[][]{null, null, null, null, null, null});
            }
            case 26: {
                return new oq(g56.a, 0);
            }
            case 25: {
                return PluginSettingFieldType.Companion.serializer();
            }
            case 24: {
                // Same shape as index 27, with seven serial names and seven null annotation slots.
                return sa0.B("com.brilevik.hermesdroid.data.ws.PluginServerState", PluginServerState.values(), new String[]{"connected", "app_not_running", "endpoint_unavailable", "no_interactive_session", "version_too_old", "missing_app", "unknown"}, new Annotation[][]{null, null, null, null, null, null, null});
            }
            case 23: {
                return PluginServerState.Companion.serializer();
            }
            case 22: {
                return PluginManifestData.manifestSerializer();
            }
            case 21: {
                return PluginCatalogResponse.metaSerializer();
            }
            case 20: {
                return PluginCatalogResponse.catalogSerializer();
            }
            case 19: {
                return PluginCatalogEntry.entrySerializer();
            }
            case 18: {
                return PluginCatalogCapabilities.stateSerializer();
            }
            case 17: {
                return PluginCatalogCapabilities.toolsSerializer();
            }
            case 16: {
                return PluginCatalogCapabilities.flagsSerializer();
            }
            case 15: {
                return PluginCatalogCapabilities.entriesSerializer();
            }
            case 14: {
                // Reads the holder before handing back the null default.
                j46 holder = ho4.a;
                return null;
            }
            case 13: {
                dj1 holder = in1.a;
                return zh1.o;
            }
            case 12: {
                n11 holder = qm4.a;
                return null;
            }
            case 11: {
                // values() returns a new array on each call; getClass() only checks it is non-null
                // before sx1 receives it.
                PendingSendState[] sendStatusArray = PendingSendState.values();
                sendStatusArray.getClass();
                return new sx1("com.brilevik.hermesdroid.ui.chat.PendingSendState", sendStatusArray);
            }
            case 10: {
                return PendingSendState.Companion.serializer();
            }
            case 9: {
                return BusySendMode.Companion.serializer();
            }
            case 8: {
                return new oq(Attachment.Companion.serializer(), 0);
            }
            case 7: {
                // A new PathMeasure is created on each call, so two results never share one.
                return new gh(new PathMeasure());
            }
            case 6: {
                return PairingScreen.createDescriptor();
            }
            case 5: {
                return PairingResponse.pendingItemsSerializer();
            }
            case 4: {
                return PairingResponse.approvedItemsSerializer();
            }
            case 3: {
                return new ServiceResponseParser();
            }
            case 2: {
                // Starts from the builder returned by JsonDefaults.getClient().a() rather than a
                // new one, then gives it a new WorkerScheduler; a and b both receive the
                // five-second figure.
                ua4 builder = JsonDefaults.getClient().a();
                builder.k = WorkerScheduler.newScheduler();
                builder.a(5L);
                builder.b(5L, timeUnit);
                builder.i = false;
                return new va4(builder);
            }
            case 1: {
                // Like index 2, except that b gets zero milliseconds, A gets the 30-second
                // "interval" value from g57.b, a LoggingInterceptor is added to list c, and both i
                // and j are cleared.
                ua4 builder = JsonDefaults.getClient().a();
                builder.k = WorkerScheduler.newScheduler();
                builder.b(0L, TimeUnit.MILLISECONDS);
                timeUnit.getClass();
                builder.A = g57.b("interval", 30L, timeUnit);
                LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
                builder.c.add(loggingInterceptor);
                builder.i = false;
                builder.j = false;
                return new va4(builder);
            }
            // Case 0 has no body and no return, so it leaves the switch and reaches the
            // configuration below; only index 0 gets there, because every other case returns.
            case 0:
        }
        ua4 builder = new ua4();
        // A client built from the untouched builder supplies the default hostname verifier.
        va4 defaults = new va4(builder);
        CachingSslSocketFactory socketFactory = (CachingSslSocketFactory) CertificateRegistry.cache.getValue();
        TrustPolicy policy = PolicyHolder.current;
        // PolicyHolder.current must be set before index 0 is requested. Otherwise uw2.T throws.
        if (policy == null) {
            uw2.T("policy");
            throw null;
        }
        // The socket factory is cast from CertificateRegistry.cache's value and paired with the
        // trust manager of PolicyHolder.current, so index 0 needs both to be available.
        builder.c(socketFactory, (X509TrustManager) policy.trustManager);
        HostnameVerifier defaultVerifier = defaults.s;
        // The lambda defers to the verifier taken from defaults and passes the host name and
        // session to it unchanged.
        HostnameVerifier verifier = (hostname, session) -> defaultVerifier.verify(hostname, session);
        // A newly created lambda never equals builder.t, so D is cleared on every call before t is
        // replaced.
        if (verifier != builder.t) {
            builder.D = null;
        }
        builder.t = verifier;
        builder.k = WorkerScheduler.newScheduler();
        LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
        // Unlike index 1, the LoggingInterceptor goes into list d, not c.
        builder.d.add(loggingInterceptor);
        // Every index-0 client reuses the one JsonDefaults.connectionPool; getClass() rejects a
        // null pool first.
        ConnectionPool connectionPool = JsonDefaults.connectionPool;
        connectionPool.getClass();
        builder.b = connectionPool;
        builder.a(15L);
        builder.b(30L, timeUnit);
        builder.z = g57.b("timeout", 15L, timeUnit);
        builder.f = true;
        return new va4(builder);
    }
}
