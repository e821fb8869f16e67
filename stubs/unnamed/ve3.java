// Stand-in for a Compose item content callback under its obfuscated name: c runs it for an item at an index.
package unnamed;

public interface ve3 {
    void c(ae3 item, int index);
}
