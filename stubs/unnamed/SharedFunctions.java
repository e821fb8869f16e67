// Stand-in for kotlinx.coroutines' launch with its default arguments under a renamed name; ScopeLaunch holds it.
package unnamed;

public final class SharedFunctions extends ScopeLaunch {
}
