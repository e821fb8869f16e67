/*
 * Immutable, serializable record of one cookie: name, value, expiry, domain, path, three flags and
 * an optional sameSite. One constructor takes a mask of the fields that were present and rejects
 * incomplete input; the other takes values directly and null-checks the required strings.
 * Equality, hash and text output cover all nine fields, and sameSite is the only string treated as
 * nullable there.
 */
package unnamed;

@dm5
public final class CookieHolder {
    public static final CookieHolderCompanion Companion = new CookieHolderCompanion();

    public final String name;

    public final String value;

    public final long expiresAt;

    public final String domain;

    public final String path;

    public final boolean secure;

    public final boolean httpOnly;

    public final boolean hostOnly;

    public final String sameSite;

    /**
     * The low eight bits of seenMask must all be set, and bit 8 (256) decides sameSite. A mask of
     * 255 gives sameSite null, 511 keeps the passed sameSite, and 127 throws.
     */
    public CookieHolder(int seenMask, String name, String value, long expiresAt, String domain, String path, boolean secure, boolean httpOnly, boolean hostOnly, String sameSite) {
        // the first eight fields are required, sameSite is optional
        if (255 != (seenMask & 255)) {
            ClientFactory.throwMissingFields(seenMask, 255, CookieHolderSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.name = name;
        this.value = value;
        this.expiresAt = expiresAt;
        this.domain = domain;
        this.path = path;
        this.secure = secure;
        this.httpOnly = httpOnly;
        this.hostOnly = hostOnly;
        // A missing sameSite becomes null even if an argument was passed.
        if ((seenMask & 256) == 0) {
            this.sameSite = null;
        } else {
            this.sameSite = sameSite;
        }
    }

    public CookieHolder(String name, String value, long expiresAt, String domain, String path, boolean secure, boolean httpOnly, boolean hostOnly, String sameSite) {
        // getClass throws for a null name, value, domain or path before any field is set; sameSite
        // may be null.
        name.getClass();
        value.getClass();
        domain.getClass();
        path.getClass();
        this.name = name;
        this.value = value;
        this.expiresAt = expiresAt;
        this.domain = domain;
        this.path = path;
        this.secure = secure;
        this.httpOnly = httpOnly;
        this.hostOnly = hostOnly;
        this.sameSite = sameSite;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CookieHolder)) {
            return false;
        }
        CookieHolder cookieHolder = (CookieHolder) obj;
        return Objects2.areEqual(this.name, cookieHolder.name) && Objects2.areEqual(this.value, cookieHolder.value) && this.expiresAt == cookieHolder.expiresAt && Objects2.areEqual(this.domain, cookieHolder.domain) && Objects2.areEqual(this.path, cookieHolder.path) && this.secure == cookieHolder.secure && this.httpOnly == cookieHolder.httpOnly && this.hostOnly == cookieHolder.hostOnly && Objects2.areEqual(this.sameSite, cookieHolder.sameSite);
    }

    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31, starting from name's hash; a
        // null sameSite adds 0.
        int hash = (StringUtils3.hashWithBoolean(StringUtils3.hashWithBoolean(StringUtils3.hashWithBoolean(StringUtils3.hashWithString(this.path, StringUtils3.hashWithString(this.domain, StringExtensions.hashWithLong(this.expiresAt, StringUtils3.hashWithString(this.value, this.name.hashCode() * 31, 31), 31), 31), 31), 31, this.secure), 31, this.httpOnly), 31, this.hostOnly));
        String str = this.sameSite;
        return hash + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        StringBuilder sb = MessageFormatter.builderOf("CookieHolder(name=", this.name, ", value=", this.value, ", expiresAt=");
        sb.append(this.expiresAt);
        sb.append(", domain=");
        sb.append(this.domain);
        sb.append(", path=");
        sb.append(this.path);
        sb.append(", secure=");
        sb.append(this.secure);
        sb.append(", httpOnly=");
        sb.append(this.httpOnly);
        sb.append(", hostOnly=");
        sb.append(this.hostOnly);
        sb.append(", sameSite=");
        sb.append(this.sameSite);
        sb.append(")");
        return sb.toString();
    }
}
