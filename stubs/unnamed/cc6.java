// Stand-in for okhttp's TaskQueue under an obfuscated name: the queue a task (yb6) is on.
package unnamed;

public final class cc6 {
}
