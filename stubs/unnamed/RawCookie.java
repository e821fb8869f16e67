// Stand-in for okhttp's Cookie under a renamed name: its fields, read from the real one. The last two
// are the stored record's last two: whether the cookie is host-only, and its same-site attribute.
package unnamed;

import okhttp3.Cookie;

public final class RawCookie {
    public final String name;
    public final String value;
    public final long expiresAt;
    public final String domain;
    public final String path;
    public final boolean secure;
    public final boolean httpOnly;
    public final boolean persistent;
    public final String hostOnly;

    public RawCookie(Cookie cookie) {
        this.name = cookie.name();
        this.value = cookie.value();
        this.expiresAt = cookie.expiresAt();
        this.domain = cookie.domain();
        this.path = cookie.path();
        this.secure = cookie.secure();
        this.httpOnly = cookie.httpOnly();
        this.persistent = cookie.hostOnly();
        this.hostOnly = cookie.sameSite();
    }
}
