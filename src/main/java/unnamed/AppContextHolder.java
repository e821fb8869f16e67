package unnamed;

/**
 * The state of the active progress stream: only updates carrying activeIndex reach stateFlow.
 */
public final class AppContextHolder {
    public int activeIndex;
    public p36 stateFlow;
}
