// Stand-in for Compose's KeyboardActions under a renamed name: what the IME's Done runs.
package unnamed;

public final class ButtonParams {
    public final Action onDone;

    public ButtonParams(Action onDone, Object onGo, Object onSearch, int defaults) {
        this.onDone = onDone;
    }
}
