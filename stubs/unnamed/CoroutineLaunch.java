// Stand-in for kotlinx.coroutines' launch under a second renamed name; ScopeLaunch holds it.
package unnamed;

public final class CoroutineLaunch extends ScopeLaunch {
}
