// Stand-in for Compose's Snapshot under its obfuscated name: e is its read observer.
package unnamed;

public interface kz5 {
    jb2 e();
}
