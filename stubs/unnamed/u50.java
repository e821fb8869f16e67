// Stand-in for kotlinx.coroutines' MutableStateFlow(value) factory under an obfuscated name.
package unnamed;

public final class u50 {
    private u50() {
    }

    public static p36 d(Object value) {
        return new p36(value);
    }
}
