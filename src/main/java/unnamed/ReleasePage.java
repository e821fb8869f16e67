/*
 * Value object for a body string plus three more strings: nextUrl, etag and lastModified. equals
 * compares all four fields with Checks.equal. hashCode is a 31-based fold in which the three later
 * fields may be null and count as 0. toString lists the fields in declaration order.
 */
package unnamed;

public final class ReleasePage {
    public final String body;
    public final String nextUrl;
    public final String etag;
    public final String lastModified;

    public ReleasePage(String body, String nextUrl, String etag, String lastModified) {
        this.body = body;
        this.nextUrl = nextUrl;
        this.etag = etag;
        this.lastModified = lastModified;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReleasePage)) {
            return false;
        }
        ReleasePage releasePage = (ReleasePage) obj;
        if (!Checks.equal(this.body, releasePage.body)) {
            return false;
        }
        if (!Checks.equal(this.nextUrl, releasePage.nextUrl)) {
            return false;
        }
        if (!Checks.equal(this.etag, releasePage.etag)) {
            return false;
        }
        return Checks.equal(this.lastModified, releasePage.lastModified);
    }

    @Override
    public final int hashCode() {
        // body is hashed without a null check, so it must be non-null. Example: with only body
        // set, the result is body.hashCode() * 29791 (31 cubed), wrapping on int overflow.
        int bodyHash = this.body.hashCode() * 31;
        String nextUrl = this.nextUrl;
        int nextUrlHash = (bodyHash + (nextUrl == null ? 0 : nextUrl.hashCode())) * 31;
        String etag = this.etag;
        int etagHash = (nextUrlHash + (etag == null ? 0 : etag.hashCode())) * 31;
        String lastModified = this.lastModified;
        return etagHash + (lastModified != null ? lastModified.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return ConcatHelper.finishJoin(ConcatHelper.startJoin("ReleasePage(body=", this.body, ", nextUrl=", this.nextUrl, ", etag="), this.etag, ", lastModified=", this.lastModified, ")");
    }
}
