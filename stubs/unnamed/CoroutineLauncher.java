// Stand-in for kotlinx.coroutines' launch under a third renamed name; ScopeLaunch holds it.
package unnamed;

public final class CoroutineLauncher extends ScopeLaunch {
}
