/*
 * Immutable pair of a sessionKey and a cwd string, marked for kotlinx.serialization. The
 * three-argument constructor is the one the generated serializer uses, and it checks the
 * seen-field mask; the two-argument constructor builds an instance directly. equals, hashCode and
 * toString are all based on the values of both fields.
 */
package unnamed;

import kotlinx.serialization.Serializable;

@Serializable
public final class SessionWorkspaceMoveParams {

    public static final SessionWorkspaceMoveParamsCompanion Companion =
            new SessionWorkspaceMoveParamsCompanion();

    public final String sessionKey;
    public final String cwd;

    /** Used by the generated serializer; both fields are required. */
    public SessionWorkspaceMoveParams(String sessionKey, int seen, String cwd) {
        // Bits 1 and 2 mark sessionKey and cwd. For example, seen = 1 gives 1 & 3 = 1, which is
        // not 3, so the missing cwd is reported.
        if (3 != (seen & 3)) {
            SerializationHelper.throwMissingField(
                    seen, 3, SessionWorkspaceMoveParamsSerializer.INSTANCE.getDescriptor());
            // If throwMissingField ever returned, throw null would raise NullPointerException, so
            // this constructor never completes without both fields.
            throw null;
        } else {
            this.sessionKey = sessionKey;
            this.cwd = cwd;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof SessionWorkspaceMoveParams)) {
            return false;
        } else {
            SessionWorkspaceMoveParams other = (SessionWorkspaceMoveParams) obj;
            if (!Objects2.equal(sessionKey, other.sessionKey)) {
                return false;
            } else if (!Objects2.equal(cwd, other.cwd)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // The result is 31 times the sessionKey hash plus the cwd hash. Unlike equals, this
        // dereferences both fields, so it requires both to be non-null.
        int result = sessionKey.hashCode() * 31;
        return cwd.hashCode() + result;
    }

    @Override
    public String toString() {
        return StringExtensions.concatParts("SessionWorkspaceMoveParams(sessionKey=",
                sessionKey,
                ", cwd=",
                cwd,
                ")");
    }

    public SessionWorkspaceMoveParams(String sessionKey, String cwd) {
        // getClass() throws NullPointerException for a null sessionKey; cwd is stored without a
        // check.
        sessionKey.getClass();
        this.sessionKey = sessionKey;
        this.cwd = cwd;
    }
}
