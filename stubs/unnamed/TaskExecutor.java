// Stand-in for an executor of tasks under a renamed name, as DispatchingExecutor hands a runnable on.
package unnamed;

public interface TaskExecutor {
    void execute(Runnable runnable);
}
