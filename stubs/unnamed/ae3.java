// Stand-in for a Compose item under its obfuscated name, handed to an item content callback.
package unnamed;

public interface ae3 {
}
