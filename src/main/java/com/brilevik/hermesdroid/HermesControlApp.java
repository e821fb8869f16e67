/*
 * Builds the app's component and wires process-wide state at launch. createComponent fills a
 * five-slot ComponentSet with one request interceptor, a fetcher factory keyed to FetchSource and
 * one decoder chosen by Android release, then adds a size option of 200 before building. onCreate
 * starts a startup task. Then, only when no trust policy is installed yet, it builds that policy
 * from the "server_trust" preferences, loads URL-keyed CA restrictions and client certificate
 * aliases, registers a keychain receiver and a default network callback, opens three cache
 * preference files and launches a final action. Each step stores into static holders that later
 * steps read, so the order matters.
 */
package com.brilevik.hermesdroid;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.X509TrustManager;

import unnamed.ActionSink;
import unnamed.AppInitializer;
import unnamed.AuthManager;
import unnamed.BackgroundDispatcher;
import unnamed.BindingStore;
import unnamed.Bridge;
import unnamed.Builder;
import unnamed.CacheKeys;
import unnamed.CachingSslSocketFactory;
import unnamed.CertHolder;
import unnamed.CertRegistry;
import unnamed.CertificateRegistry;
import unnamed.ChatActionLambda;
import unnamed.ClientCertificates;
import unnamed.Component;
import unnamed.ComponentModule;
import unnamed.ComponentSet;
import unnamed.ContextLookup;
import unnamed.ContextOps;
import unnamed.CoroutineContextHolder;
import unnamed.DecoderBinding;
import unnamed.DefaultDispatcher;
import unnamed.DefaultNetworkCallback;
import unnamed.FactoryBinding;
import unnamed.Failure2;
import unnamed.FetchSource;
import unnamed.FetcherFactory;
import unnamed.ImageKeys;
import unnamed.InitLambdas;
import unnamed.IoDispatcher;
import unnamed.Key2;
import unnamed.Key3;
import unnamed.KeyChainReceiver;
import unnamed.LaunchAction;
import unnamed.LegacyDecoderFactory;
import unnamed.Logger;
import unnamed.MapUtils;
import unnamed.MessageTypes;
import unnamed.NetworkMonitor;
import unnamed.NetworkRetryKt;
import unnamed.Objects2;
import unnamed.PathStrings;
import unnamed.PlatformDecoderFactory;
import unnamed.PolicyHolder;
import unnamed.Preferences;
import unnamed.PrefsLambdas;
import unnamed.PrefsWriter;
import unnamed.ProviderOps;
import unnamed.Registry;
import unnamed.RequestInterceptor;
import unnamed.RosterCache;
import unnamed.ScopeFactory;
import unnamed.ScopeLaunch;
import unnamed.SettingsActionHandler;
import unnamed.SizeOption;
import unnamed.StartupTask;
import unnamed.StateCell;
import unnamed.StateFlowFactory2;
import unnamed.StateViews;
import unnamed.TaskDispatcher;
import unnamed.TransformDispatcher;
import unnamed.TrustPolicy;
import unnamed.TrustPreferences;
import unnamed.TypeReflection;
import unnamed.UrlBuilder;
import unnamed.ValuePair;

public final class HermesControlApp extends Application implements ComponentModule {
    public static final int $stable = 0;
    /**
     * Scope made from a fresh job plus the IO dispatcher; onCreate launches both the startup task
     * and the closing action into it.
     */
    public final CoroutineContextHolder scope = ScopeFactory.create(ContextOps.plus(NetworkRetryKt.newJob(), IoDispatcher.dispatcher));

    @Override
    public final Component createComponent(Context context) {
        // Five lists, one per ComponentSet slot in constructor order; the second and third are
        // never filled but are still passed, so every slot receives a list.
        Builder builder = new Builder(context);
        ArrayList interceptors = new ArrayList<>();
        ArrayList secondEntries = new ArrayList<>();
        ArrayList thirdEntries = new ArrayList<>();
        ArrayList factories = new ArrayList<>();
        ArrayList decoders = new ArrayList<>();
        interceptors.add(new RequestInterceptor());
        InitLambdas lambdas = new InitLambdas(12);
        FetcherFactory fetcherFactory = new FetcherFactory(new TaskDispatcher(lambdas, 22));
        Key2 sourceType = TypeReflection.classOf(FetchSource.class);
        factories.add(new FactoryBinding(6, fetcherFactory, sourceType));
        // Exactly one decoder is added: the platform factory on API 28 and above, the legacy
        // factory below it; e.g. a device on API 26 takes the else branch.
        if (Build.VERSION.SDK_INT >= 28) {
            PlatformDecoderFactory platformFactory = new PlatformDecoderFactory();
            decoders.add(new DecoderBinding(platformFactory, 0));
        } else {
            LegacyDecoderFactory legacyFactory = new LegacyDecoderFactory();
            decoders.add(new DecoderBinding(legacyFactory, 0));
        }
        // The registry and the extras entry below are both set on the builder before build()
        // produces the component.
        builder.registry = new ComponentSet(MessageTypes.copyOf(interceptors), MessageTypes.copyOf(secondEntries),
                MessageTypes.copyOf(thirdEntries), MessageTypes.copyOf(factories), MessageTypes.copyOf(decoders));
        Key3 imageKey = ImageKeys.KEY;
        Key3 cacheKey = CacheKeys.KEY;
        SizeOption option = new SizeOption(200);
        // Puts a size option of 200 into the builder's extras map under the cache key; the cast
        // requires extras to be a Registry, or a ClassCastException is thrown.
        Registry extras = (Registry) builder.extras;
        Key3 key = CacheKeys.KEY;
        extras.values.put(key, option);
        return builder.build();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Captured before anything else runs, so the startup task receives a time taken as early
        // in onCreate as possible.
        long startTime = System.currentTimeMillis();
        CoroutineContextHolder scope = this.scope;
        BackgroundDispatcher ioDispatcher = IoDispatcher.dispatcher;
        // Launched before the policy check, so the startup task is started even when that check
        // fails at the end.
        ScopeLaunch.launch(scope, DefaultDispatcher.dispatcher, null, new StartupTask(this, startTime, null), 2);
        // All further setup runs only while no trust policy is installed; if one already exists,
        // control skips to Logger.fail at the end of the method.
        if (PolicyHolder.current == null) {
            SharedPreferences trustPrefs = getSharedPreferences("server_trust", 0);
            TrustPreferences trustPreferences = new TrustPreferences(trustPrefs);
            boolean trustUserCas = trustPrefs.getBoolean("trust_user_cas", false);
            // Handler that calls write on this TrustPreferences instance; the policy keeps it as
            // writeTrust.
            SettingsActionHandler writeTrust = new SettingsActionHandler(1, trustPreferences, TrustPreferences.class,
                    "write", "write(Z)V", 0, 0, 19);
            // Trust manager, flag and state cell are all derived from the same trustUserCas value,
            // so the policy starts out with them in agreement.
            TransformDispatcher trustManagers = new TransformDispatcher(6);
            TrustPolicy policy = new TrustPolicy();
            policy.trustUserCas = trustUserCas;
            policy.writeTrust = writeTrust;
            policy.trustManager = (X509TrustManager) trustManagers.apply(trustUserCas);
            StateCell trustState = StateFlowFactory2.create(trustUserCas);
            policy.state = trustState;
            policy.stateView = StateViews.readOnly(trustState);
            // Publishing the policy makes the guard above false for any later onCreate call.
            PolicyHolder.current = policy;
            CertHolder certHolder = CertHolder.INSTANCE;
            SharedPreferences restrictionPrefs = getApplicationContext()
                    .getSharedPreferences("server_ca_restrictions", 0);
            // getAll returns every stored entry whatever its value type; each key is parsed as a
            // server URL below.
            Map<String, ?> restrictions = restrictionPrefs.getAll();
            ArrayList restrictionEntries = new ArrayList<>();
            // An entry is kept only if its key parses as a URL and isSecure() is true; its value
            // becomes the CA name when it is a String and null otherwise. E.g. a secure key with
            // value "corp" yields (key, "corp"), one with an Integer value yields (key, null), and
            // an unparsable key is dropped.
            for (Map.Entry<String, ?> entry : restrictions.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                ActionSink url = null;
                try {
                    UrlBuilder urlBuilder = new UrlBuilder();
                    urlBuilder.parse(null, key);
                    url = urlBuilder.build();
                } catch (IllegalArgumentException e) {
                    // keys that are not valid URLs are skipped
                }
                ValuePair pair = null;
                if (url != null && url.isSecure()) {
                    String caName = value instanceof String ? (String) value : null;
                    pair = new ValuePair(key, caName);
                }
                if (pair != null) {
                    restrictionEntries.add(pair);
                }
            }
            // The store receives the filtered URL map, a copy of the full raw map, a writer over
            // the same preferences, and a handler that calls invalidateServerCa on the
            // CertificateRegistry singleton.
            Map restrictionMap = MapUtils.toMap(restrictionEntries);
            Map restrictionCopy = ContextLookup.copyOf(restrictions);
            PrefsWriter restrictionWriter = new PrefsWriter(restrictionPrefs, 0);
            CertificateRegistry registry = CertificateRegistry.INSTANCE;
            SettingsActionHandler invalidateServerCa = new SettingsActionHandler(1, registry, CertificateRegistry.class,
                    "invalidateServerCa",
                    "invalidateServerCa$app(Lcom/brilevik/hermesdroid/data/remote/CertificateOrigin;)V", 0, 0, 15);
            CertHolder.restrictions = new BindingStore(restrictionMap, restrictionCopy, restrictionWriter,
                    invalidateServerCa);
            Context applicationContext = getApplicationContext();
            // Must be set before the receiver registration below, which reads
            // CertificateRegistry.app back and calls throwUninitialized if it is null.
            CertificateRegistry.app = applicationContext;
            Map<String, ?> aliases = applicationContext.getSharedPreferences("client_certificate_aliases", 0).getAll();
            ArrayList aliasEntries = new ArrayList<>();
            // Alias entries are stricter than CA restrictions: the value must itself be a String
            // or the entry is dropped, and an empty alias is stored as null. E.g. a secure key
            // with "" yields (key, null); with an Integer value it yields nothing.
            for (Map.Entry<String, ?> entry : aliases.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                ActionSink url = null;
                try {
                    UrlBuilder urlBuilder = new UrlBuilder();
                    urlBuilder.parse(null, key);
                    url = urlBuilder.build();
                } catch (IllegalArgumentException e) {
                    // keys that are not valid URLs are skipped
                }
                ValuePair pair = null;
                if (url != null && url.isSecure() && value instanceof String) {
                    String alias = (String) value;
                    if (alias.length() == 0) {
                        alias = null;
                    }
                    pair = new ValuePair(key, alias);
                }
                if (pair != null) {
                    aliasEntries.add(pair);
                }
            }
            Map aliasMap = MapUtils.toMap(aliasEntries);
            Map aliasCopy = ContextLookup.copyOf(aliases);
            PrefsLambdas aliasWriter = new PrefsLambdas(13, (byte) 0);
            // The alias store's change handler calls invalidate on this socket factory, fetched
            // from the registry's lazy cache.
            CachingSslSocketFactory socketFactory = (CachingSslSocketFactory) CertificateRegistry.cache.getValue();
            ChatActionLambda invalidate = new ChatActionLambda(1, socketFactory, CachingSslSocketFactory.class,
                    "invalidate", "invalidate(Lcom/brilevik/hermesdroid/data/remote/CertificateOrigin;)V", 0, 0, 12);
            CertificateRegistry.aliases = new BindingStore(aliasMap, aliasCopy, aliasWriter, invalidate);
            // Wraps the alias store assigned just before, so these two assignments must stay in
            // this order.
            ClientCertificates.registry = new CertRegistry(CertificateRegistry.aliases);
            Context app = CertificateRegistry.app;
            if (app == null) {
                Objects2.throwUninitialized("app");
                throw null;
            }
            KeyChainReceiver receiver = new KeyChainReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.security.action.KEYCHAIN_CHANGED");
            filter.addAction("android.security.action.KEY_ACCESS_CHANGED");
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 33) {
                // flag 4 registers the receiver as not exported
                app.registerReceiver(receiver, filter, null, null, 4);
            } else {
                // older releases guard the receiver with the app's own signature permission
                String permission = app.getApplicationContext().getPackageName()
                        + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
                // checkPermission returning 0 means granted. If the package-named permission is
                // not granted, API 29 and above retry with a name built from the op package, and
                // the labelled break skips the throw when that one is granted; otherwise a
                // RuntimeException asks for the permission in the manifest. Whichever name passed
                // is the one used to register.
                permissionCheck: {
                    if (ProviderOps.checkPermission(app, permission) != 0) {
                        if (sdk >= 29) {
                            permission = app.getOpPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
                            if (ProviderOps.checkPermission(app, permission) == 0) {
                                break permissionCheck;
                            }
                        }
                        String message = PathStrings.concat("Permission ", permission,
                                " is required by your application to receive broadcasts, please add it to your manifest");
                        throw new RuntimeException(message);
                    }
                }
                app.registerReceiver(receiver, filter, permission, null);
            }
            AuthManager.INSTANCE.install(this);
            StateCell connectedState = NetworkMonitor.connected;
            ConnectivityManager manager = (ConnectivityManager) getSystemService("connectivity");
            // Each registration bumps the shared generation counter, and the new callback carries
            // the value current at its creation.
            int generation = NetworkMonitor.generation.incrementAndGet();
            DefaultNetworkCallback callback = new DefaultNetworkCallback(generation, manager);
            boolean sameNetwork;
            boolean connected;
            ValuePair previous;
            // Active network, connected flag, capabilities and registration record are all
            // replaced within one critical section on the monitor lock.
            synchronized (NetworkMonitor.lock) {
                Network activeNetwork = manager.getActiveNetwork();
                // sameNetwork compares the newly read network with the stored one; e.g. a stored
                // null and a live network give false, so a change event is sent once the lock is
                // released.
                sameNetwork = Objects2.areEqual(NetworkMonitor.activeNetwork, activeNetwork);
                NetworkMonitor.activeNetwork = activeNetwork;
                connected = activeNetwork != null;
                NetworkMonitor.connected.update(null, connected);
                // Any exception while reading capabilities is caught and wrapped in Failure2,
                // which is then stored as null, the same as no network or null capabilities;
                // nothing is rethrown.
                Object capabilities;
                if (activeNetwork != null) {
                    try {
                        NetworkCapabilities networkCapabilities = manager.getNetworkCapabilities(activeNetwork);
                        if (networkCapabilities != null) {
                            capabilities = NetworkMonitor.capabilitiesOf(networkCapabilities);
                        } else {
                            capabilities = null;
                        }
                    } catch (Throwable e) {
                        capabilities = new Failure2(e);
                    }
                } else {
                    capabilities = null;
                }
                NetworkMonitor.capabilities = (Set) (capabilities instanceof Failure2 ? null : capabilities);
                // The old (manager, callback) pair is swapped out under the lock and unregistered
                // afterwards, outside it.
                previous = NetworkMonitor.registration;
                NetworkMonitor.registration = new ValuePair(manager, callback);
            }
            if (!sameNetwork) {
                NetworkMonitor.events.notifyChanged(connected);
            }
            if (previous != null) {
                ConnectivityManager previousManager = (ConnectivityManager) previous.first;
                ConnectivityManager.NetworkCallback previousCallback = (ConnectivityManager.NetworkCallback) previous.second;
                try {
                    previousManager.unregisterNetworkCallback(previousCallback);
                } catch (Throwable e) {
                    // the previous callback may already be unregistered
                }
            }
            // The new callback is registered only after the snapshot above has been stored.
            manager.registerDefaultNetworkCallback(callback);
            Preferences sessionCache = Preferences.INSTANCE;
            // The unlocked null check skips locking once the field is set, and the check repeated
            // inside the lock stops a second open by a thread that raced past the first check. The
            // roster and read-state caches below follow the same pattern.
            if (Preferences.prefs == null) {
                synchronized (sessionCache) {
                    if (Preferences.prefs == null) {
                        Preferences.prefs = getApplicationContext().getSharedPreferences("hermes_sessions_cache", 0);
                    }
                }
            }
            RosterCache rosterCache = RosterCache.INSTANCE;
            if (RosterCache.prefs == null) {
                synchronized (rosterCache) {
                    if (RosterCache.prefs == null) {
                        RosterCache.prefs = getApplicationContext().getSharedPreferences("hermes_roster_cache", 0);
                    }
                }
            }
            Bridge readState = Bridge.INSTANCE;
            if (Bridge.prefs == null) {
                synchronized (readState) {
                    if (Bridge.prefs == null) {
                        Bridge.prefs = getApplicationContext().getSharedPreferences("hermes_room_read_state", 0);
                    }
                }
            }
            // Runs after every holder above is set; the closing action is then launched into the
            // shared scope.
            AppInitializer.init(this);
            ScopeLaunch.launch(this.scope, null, null, new LaunchAction(this, null, 17), 3);
            return;
        }
        // Reached only when a trust policy was already installed on entry.
        Logger.fail("Check failed.");
    }
}
