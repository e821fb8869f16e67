// Stand-in for okhttp's Cookie under a renamed name, whose name the session cookie check reads as a
// field: the real cookie inside.
package unnamed;

import okhttp3.Cookie;

public final class StoredCookie {
    public final String name;
    public final Cookie cookie;

    public StoredCookie(Cookie cookie) {
        this.name = cookie.name();
        this.cookie = cookie;
    }
}
