/*
 * Maps one input to one output, using a kind number fixed at construction to choose the mapping.
 * The mappings cover value wrapping, string keys built from ids, JSON text formatting, serializer
 * option setup, trust manager building and restoring saved settings. invoke switches on kind, and
 * kinds 22 to 24 delegate to the static helpers; kind 24 is also what describeEntry uses to format
 * array items. Each call is wrapped so that any Throwable, including checked key store and
 * certificate errors, leaves invoke as it was thrown. apply forwards to invoke.
 */
package unnamed;

import android.app.Application;

import com.brilevik.hermesdroid.data.model.HookEntry;
import com.brilevik.hermesdroid.data.model.ProcessInfo;
import com.brilevik.hermesdroid.data.model.SessionTreeItem;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import com.brilevik.hermesdroid.data.remote.CaSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonPrimitive;

public final class TransformDispatcher implements Function1<Object, Object> {
    /**
     * Selects the branch in invoke. Kinds 0 to 28 each have a case, and any other value runs the
     * default, which sets the same options as kind 8.
     */
    public final int kind;

    public static Object hookKey(HookEntry hookEntry) {
        // Joins the entry's event and command with a colon between them.
        return StringExtensions.join(hookEntry.getEvent(), ":", hookEntry.getCommand());
    }

    public static Object describeEntry(Object obj) {
        String concat;
        Map.Entry entry = (Map.Entry) obj;
        String str = (String) entry.getKey();
        JsonElement jsonElement = (JsonElement) entry.getValue();
        if (jsonElement != null) {
            if (jsonElement instanceof JsonArray) {
                // Each array item is turned to text by kind 24 and the items are joined with
                // commas, so a string array prints its items without quotes.
                concat = CollectionUtils.joinToString((Iterable) jsonElement, ", ", null, null, new TransformDispatcher(24), 30);
            } else if (jsonElement instanceof JsonPrimitive) {
                // Primitives give their raw content, so a JSON string prints without quotes;
                // objects fall through to toString and print as JSON.
                concat = ((JsonPrimitive) jsonElement).getContent();
            } else {
                concat = jsonElement.toString();
            }
        } else {
            concat = String.valueOf(jsonElement);
        }
        // Builds an indented line with a paperclip marker, the key and the value; a null value
        // prints as the text null.
        return StringUtils3.concat("     📎 ", str, ": ", concat);
    }

    public static Object elementText(Object obj) {
        JsonElement jsonElementUnbox = (JsonElement) obj;
        JsonPrimitive field = jsonElementUnbox instanceof JsonPrimitive ? (JsonPrimitive) jsonElementUnbox : null;
        // Primitives give their content, falling back to toString when that content is null; every
        // other element uses toString.
        if (field != null) {
            String text = field.getContent();
            return text == null ? jsonElementUnbox.toString() : text;
        }
        return jsonElementUnbox.toString();
    }

    @Override // unnamed.Action
    public final Object invoke(Object obj) {
        try {
            switch (this.kind) {
                case 0:
                    // Takes a boxed Long and returns a DurationHolder; a null input fails on the
                    // unboxing.
                    return new DurationHolder(((Long) obj).longValue());
                case 1:
                    return restoreSettings((List) obj);
                case 2:
                    // Returns Boolean true only for a null input.
                    return obj == null;
                case 3:
                    return obj;
                case 4: {
                    String text = (String) obj;
                    CaCertificateStore store = CaCertificates.STORE;
                    // The text is parsed into a CA reference first. The policy is then read, and a
                    // missing policy ends the call through Checks.throwUninitialized or the throw
                    // null after it.
                    CaCertificateRef ref = CaCertificateRefParser.parse(text);
                    TrustPolicy policy = TrustPolicyHolder.current;
                    if (policy == null) {
                        Checks.throwUninitialized("policy");
                        throw null;
                    }
                    boolean allowUserCa = policy.trustUserCas;
                    // A CA from the user source is refused with a CertificateException unless the
                    // policy trusts user CAs; CAs from other sources pass regardless of that
                    // setting.
                    if (ref.source == CaSource.USER && !allowUserCa) {
                        throw new CertificateException("Selected user CA is excluded by the active trust policy");
                    }
                    X509Certificate certificate = store.load(ref);
                    KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                    // Loading with null creates an empty key store, so the resulting trust
                    // managers trust only the one selected certificate.
                    keyStore.load(null);
                    keyStore.setCertificateEntry("selected-ca", certificate);
                    TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                    factory.init(keyStore);
                    TrustManager[] trustManagers = factory.getTrustManagers();
                    // Only X509 trust managers are kept, and the filtered list goes to
                    // CollectionUtils.single, whose result is returned as the trust manager.
                    ArrayList list = new ArrayList<>();
                    for (TrustManager manager : trustManagers) {
                        if (manager instanceof X509TrustManager) {
                            list.add(manager);
                        }
                    }
                    return (X509TrustManager) CollectionUtils.single(list);
                }
                case 5: {
                    // Serializer options: kind 5 ignores unknown keys and omits explicit nulls.
                    // Kind 8 and the default ignore unknown keys, accept lenient input and coerce
                    // values. Kind 9 turns on lenient parsing only.
                    ChannelFlags channelFlags = (ChannelFlags) obj;
                    channelFlags.getClass();
                    channelFlags.ignoreUnknownKeys = true;
                    channelFlags.explicitNulls = false;
                    return Unit.INSTANCE;
                }
                case 6: {
                    boolean includeUserCas = ((Boolean) obj).booleanValue();
                    TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                    // Without a key store the factory falls back to the system defaults.
                    KeyStore keyStore = null;
                    if (includeUserCas) {
                        // When requested, the AndroidCAStore key store makes the factory use the
                        // device's CA store, which on Android includes user-installed CAs.
                        keyStore = KeyStore.getInstance("AndroidCAStore");
                        keyStore.load(null);
                    }
                    factory.init(keyStore);
                    TrustManager[] trustManagers = factory.getTrustManagers();
                    // Uses the same filtering as kind 4.
                    ArrayList list = new ArrayList<>();
                    for (TrustManager manager : trustManagers) {
                        if (manager instanceof X509TrustManager) {
                            list.add(manager);
                        }
                    }
                    return (X509TrustManager) CollectionUtils.single(list);
                }
                case 7: {
                    Wrapper wrapper = (Wrapper) obj;
                    wrapper.getClass();
                    return wrapper.value;
                }
                case 8: {
                    ChannelFlags channelFlags = (ChannelFlags) obj;
                    channelFlags.getClass();
                    channelFlags.ignoreUnknownKeys = true;
                    channelFlags.isLenient = true;
                    channelFlags.coerceInputValues = true;
                    return Unit.INSTANCE;
                }
                case 9: {
                    ChannelFlags channelFlags = (ChannelFlags) obj;
                    channelFlags.getClass();
                    channelFlags.isLenient = true;
                    return Unit.INSTANCE;
                }
                case 10: {
                    RegexMatch match = (RegexMatch) obj;
                    RegexGroups groups = match.groups;
                    RegexGroup group = groups.get(1);
                    String value;
                    if (group != null) {
                        // Group 1 wins whenever it matched, even with blank text; group 2 is read
                        // only when group 1 is absent.
                        value = group.value;
                    } else {
                        RegexGroup fallback = groups.get(2);
                        value = fallback != null ? fallback.value : null;
                    }
                    if (value != null) {
                        String trimmed = StringOps.trim(value).toString();
                        // The trimmed text is returned only when it is non-empty: a group 1 of "
                        // abc " gives abc, while a blank group gives null.
                        if (trimmed != null && trimmed.length() > 0) {
                            return trimmed;
                        }
                    }
                    return null;
                }
                // Kinds 11, 17, 18 and 19 only null-check the holder and return a new instance
                // without reading it.
                case 11:
                    ((CoroutineScopeHolder) obj).getClass();
                    return new SessionListViewModel();
                // Kinds 12 and 14 both yield the raw session id, and 13 yields it prefixed with
                // pin_; kinds 16, 27 and 28 build similar prefixed keys.
                case 12:
                    return ((SessionTreeItem) obj).getSession().getId();
                case 13:
                    return StringUtils2.withPrefix("pin_", ((SessionTreeItem) obj).getSession().getId());
                case 14:
                    return ((SessionTreeItem) obj).getSession().getId();
                case 15: {
                    String str = (String) obj;
                    str.getClass();
                    return str;
                }
                case 16:
                    return StringUtils2.withPrefix("project_", ((ProjectInfo2) obj).id);
                case 17:
                    ((CoroutineScopeHolder) obj).getClass();
                    return new ChatViewModel();
                case 18:
                    ((CoroutineScopeHolder) obj).getClass();
                    return new ScopeResultC();
                case 19:
                    ((CoroutineScopeHolder) obj).getClass();
                    return new ChatViewModel();
                case 20: {
                    CoroutineScopeHolder coroutineScopeHolder = (CoroutineScopeHolder) obj;
                    // When the holder has no Application under ApplicationKey.KEY,
                    // ErrorReporter.report is called, and null is returned if that call comes
                    // back.
                    Application application = (Application) coroutineScopeHolder.get(ApplicationKey.KEY);
                    if (application != null) {
                        return new AppContextHolder(application);
                    }
                    ErrorReporter.report("Application not available");
                    return null;
                }
                case 21:
                    // A null input becomes the text null rather than a null result.
                    return String.valueOf(obj);
                case 22:
                    return hookKey((HookEntry) obj);
                case 23:
                    return describeEntry((Map.Entry) obj);
                case 24:
                    return elementText((JsonElement) obj);
                case 25: {
                    ListenerEvent listenerEvent = (ListenerEvent) obj;
                    TransformDispatcher listener = ListenerRegistry.DEFAULT;
                    return Unit.INSTANCE;
                }
                case 26:
                    return ((ProcessRefImpl) ((ProcessRef) obj)).value;
                case 27:
                    return StringUtils2.withPrefix("process-", ((ProcessInfo) obj).getSessionId());
                case 28:
                    return "todo-" + ((TodoItem) obj).source.id + "_" + ((TodoItem) obj).index;
                default:
                    ChannelFlags channelFlags2 = (ChannelFlags) obj;
                    channelFlags2.getClass();
                    channelFlags2.ignoreUnknownKeys = true;
                    channelFlags2.isLenient = true;
                    channelFlags2.coerceInputValues = true;
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Nothing is wrapped, so the caller sees the original exception type, such as
            // KeyStoreException or CertificateException.
            throw sneakyThrow(thrown);
        }
    }

    public TransformDispatcher(int i) {
        this.kind = i;
    }

    /** invoke under the name HermesControlApp calls. */
    public final Object apply(Object obj) {
        return invoke(obj);
    }

    /**
     * Rebuilds settings from a positional list: index 0 is the saved session list, index 1 an
     * optional Integer, and indices 2 to 7 the remaining endpoint values.
     */
    private static SettingsState2 restoreSettings(List list) {
        SettingsState2 settings = new SettingsState2();
        List savedSessions = (List) list.get(0);
        Slot slot = SessionRecord.SLOT;
        ArrayList sessions = new ArrayList<>(savedSessions.size());
        int size = savedSessions.size();
        for (int i = 0; i < size; i++) {
            // Each saved entry goes through SessionRecord.SLOT's mapper, and entries it maps to
            // null are dropped, so sessions can end up shorter than the saved list.
            SessionRecord record = (SessionRecord) ((Action) slot.mapper).invoke(savedSessions.get(i));
            if (record != null) {
                sessions.add(record);
            }
        }
        settings.sessions.setValue(sessions);
        Object obj = list.get(1);
        Integer num = obj instanceof Integer ? (Integer) obj : null;
        // A null or non-Integer value at index 1 leaves config untouched and skips indices 2 to 7
        // entirely, so a short list restores sessions only.
        if (num != null) {
            long firstLong = (Long) list.get(2);
            String firstProtocolName = (String) list.get(3);
            int secondInt = (Integer) list.get(4);
            long secondLong = (Long) list.get(5);
            String secondProtocolName = (String) list.get(6);
            boolean flag = (Boolean) list.get(7);
            Protocol firstProtocol = Protocol.valueOf(firstProtocolName);
            Protocol secondProtocol = Protocol.valueOf(secondProtocolName);
            // The first endpoint takes its protocol from index 3, its int from index 1 and its
            // long from index 2. The second takes indices 6, 4 and 5, and index 7 is the trailing
            // flag.
            settings.config.setValue(new SessionConfig(new EndpointConfig(firstProtocol, num, firstLong), new EndpointConfig(secondProtocol, secondInt, secondLong), flag));
        }
        return settings;
    }

    // Rethrows checked exceptions from the key store calls without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
