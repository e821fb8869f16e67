// Stand-in for kotlin's CoroutineContext under the name ExecutionContext (passed, not read).
package unnamed;

public interface ExecutionContext {
}
