// Stand-in for okhttp's Authenticator under a renamed name: it is okhttp's Authenticator.
package unnamed;

public interface AuthResponder extends okhttp3.Authenticator {
}
