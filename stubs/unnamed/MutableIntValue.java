// Stand-in for Compose's MutableIntState: a StateHolder over an int.
package unnamed;

public final class MutableIntValue extends StateHolder {
    public MutableIntValue(int initial) {
        super(initial);
    }

    public int get() {
        return (Integer) getValue();
    }

    public void set(int value) {
        setValue(value);
    }
}
