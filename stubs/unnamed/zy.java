// Stand-in for kotlin's Continuation under another obfuscated name (n81 the first).
package unnamed;

public interface zy extends n81 {
}
