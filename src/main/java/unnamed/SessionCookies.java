/*
 * Knows the session cookie names and rebuilds okhttp cookies from stored records. load reads a
 * profile's JSON list from the SharedPreferences behind store. It decodes the list into
 * CookieHolder records and converts each with toCookie, dropping those that fail. isSessionCookie
 * checks a cookie against the three names in sessionCookieNames. allSessionCookieNames covers
 * three base names, each in three prefixed forms.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class SessionCookies {
    /**
     * Only the _at base name in its __Host-, __Secure- and bare forms, so isSessionCookie ignores
     * the _rt and _provider names.
     */
    public static final List sessionCookieNames = Conversions.listOf(new String[]{"__Host-hermes_session_at", "__Secure-hermes_session_at", "hermes_session_at"});
    public static final Set allSessionCookieNames;

    // Every session cookie name together with its __Host- and __Secure- prefixed variants.
    static {
        Iterable baseNames = (Iterable) Conversions.listOf(new String[]{"hermes_session_at", "hermes_session_rt", "hermes_session_provider"});
        ArrayList names = new ArrayList();
        Iterator iterator = baseNames.iterator();
        while (iterator.hasNext()) {
            // Each base name yields three entries in the order __Host-, __Secure-, bare; three
            // base names give nine names.
            String[] variants = new String[3];
            String name = (String) iterator.next();
            variants[0] = StringConcat.join("__Host-", name);
            variants[1] = StringConcat.join("__Secure-", name);
            variants[2] = name;
            CollectionOps.addAll((Iterable) Conversions.listOf(variants), names);
        }
        allSessionCookieNames = CollectionUtils.toSet(names);
    }

    /** The app's cookie store; null while nothing keeps cookies. */
    public static CookieStore store;

    /** The cookies the store keeps under the profile's key, as okhttp cookies; none when unreadable. */
    public static List<okhttp3.Cookie> load(String profile) {
        ArrayList<okhttp3.Cookie> cookies = new ArrayList<>();
        // store must be set before calling, because its prefs are read directly; a profile with no
        // saved entry returns an empty list.
        String json = ((android.content.SharedPreferences) store.prefs.getValue()).getString(CookieStore.keyFor(store, profile), null);
        if (json != null) {
            // Records that toCookie cannot rebuild are skipped, so one bad entry does not fail the
            // whole load.
            for (CookieHolder holder : store.json.decodeFromString(kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(CookieHolder.Companion.serializer()), json)) {
                StoredCookie cookie = toCookie(holder);
                if (cookie != null) {
                    cookies.add(cookie.cookie);
                }
            }
        }
        return cookies;
    }

    public static final boolean isSessionCookie(StoredCookie cookie) {
        cookie.getClass();
        // Matches the exact name: the __Secure- form of the _at name matches, but any _rt name
        // does not.
        return sessionCookieNames.contains(cookie.name);
    }

    public static final StoredCookie toCookie(CookieHolder cookieHolder) {
        cookieHolder.getClass();
        Object result;
        // Any exception while building, including the NullPointerException from a null domain,
        // becomes a Failure, and the method then returns null instead of throwing.
        try {
            CookieBuilder builder = new CookieBuilder();
            builder.name(cookieHolder.name);
            builder.value(cookieHolder.value);
            builder.expiresAt(cookieHolder.expiresAt);
            boolean hostOnly = cookieHolder.hostOnly;
            String domain = cookieHolder.domain;
            try {
                // Both branches canonicalize the domain the same way and differ only in hostOnly;
                // a domain that toCanonicalHost maps to null raises IllegalArgumentException.
                if (hostOnly) {
                    domain.getClass();
                    String canonicalHost = Hostnames.toCanonicalHost(domain);
                    if (canonicalHost == null) {
                        throw new IllegalArgumentException("unexpected domain: ".concat(domain));
                    }
                    builder.domain = canonicalHost;
                    builder.hostOnly = true;
                } else {
                    domain.getClass();
                    String canonicalHost2 = Hostnames.toCanonicalHost(domain);
                    if (canonicalHost2 == null) {
                        throw new IllegalArgumentException("unexpected domain: ".concat(domain));
                    }
                    builder.domain = canonicalHost2;
                    builder.hostOnly = false;
                }
                builder.path(cookieHolder.path);
                // secure and httpOnly are only switched on, so false flags leave the builder's
                // defaults.
                if (cookieHolder.secure) {
                    builder.secure = true;
                }
                if (cookieHolder.httpOnly) {
                    builder.httpOnly = true;
                }
                String sameSite = cookieHolder.sameSite;
                if (sameSite != null) {
                    // A sameSite value with surrounding whitespace, such as ' Lax', is rejected
                    // and the whole cookie dropped.
                    if (!Objects2.areEqual(StringUtils.trim(sameSite).toString(), sameSite)) {
                        throw new IllegalArgumentException("sameSite is not trimmed");
                    }
                    builder.sameSite = sameSite;
                }
                result = builder.build();
            } catch (Throwable e) {
                result = new Failure(e);
            }
        } catch (Throwable e) {
            result = new Failure(e);
        }
        if (result instanceof Failure) {
            return null;
        }
        return (StoredCookie) result;
    }
}
