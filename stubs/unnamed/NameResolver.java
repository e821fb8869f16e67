// Stand-in for okhttp's Dns under a renamed name: it is okhttp's Dns.
package unnamed;

public interface NameResolver extends okhttp3.Dns {
}
