// Stand-in for Compose's UriHandler under an obfuscated name: a opens a link.
package unnamed;

public interface zg6 {
    void a(String uri);
}
