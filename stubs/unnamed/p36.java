// Stand-in for kotlinx.coroutines' MutableStateFlow implementation under its obfuscated name; StateCell extends it.
package unnamed;

public abstract class p36 {
    public abstract boolean update(Object expected, Object value);

    /** updateState: sets value when expected is null, else only if the current value is expected. */
    public final boolean m(Object expected, Object value) {
        return update(expected, value);
    }
}
