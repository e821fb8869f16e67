// Stand-in for okhttp's Cookie.Builder under a renamed name, with the fields the cookie record's
// conversion sets directly; build hands on to the real builder.
package unnamed;

import okhttp3.Cookie;

public final class CookieBuilder {
    private String name;
    private String value;
    private long expiresAt = 253402300799999L;
    private String path = "/";
    public String domain;
    public boolean hostOnly;
    public boolean secure;
    public boolean httpOnly;
    public String sameSite;

    public CookieBuilder name(String name) {
        this.name = name;
        return this;
    }

    public CookieBuilder value(String value) {
        this.value = value;
        return this;
    }

    public CookieBuilder expiresAt(long expiresAt) {
        this.expiresAt = expiresAt;
        return this;
    }

    public CookieBuilder path(String path) {
        this.path = path;
        return this;
    }

    public StoredCookie build() {
        Cookie.Builder builder = new Cookie.Builder().name(name).value(value).expiresAt(expiresAt).path(path);
        if (hostOnly) {
            builder.hostOnlyDomain(domain);
        } else {
            builder.domain(domain);
        }
        if (secure) {
            builder.secure();
        }
        if (httpOnly) {
            builder.httpOnly();
        }
        if (sameSite != null) {
            builder.sameSite(sameSite);
        }
        return new StoredCookie(builder.build());
    }
}
