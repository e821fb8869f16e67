// Stand-in for a Compose view's pending work under an obfuscated name.
package unnamed;

public interface ak extends Runnable {
}
