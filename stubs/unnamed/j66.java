// Stand-in for a click lambda under an obfuscated name: it turns the state it holds on (true), as
// a row that opens its form does.
package unnamed;

public final class j66 implements hb2 {
    private final y24 state;

    public j66(y24 state, int kind) {
        this.state = state;
    }

    @Override
    public Object a() {
        state.setValue(Boolean.TRUE);
        return kotlin.Unit.INSTANCE;
    }
}
