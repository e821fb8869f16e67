// Stand-in for a Compose lambda singleton under a renamed name: a three-argument function giving its first.
package unnamed;

public final class ScaleValidator implements ThreeArgFunction {
    public static final ScaleValidator INSTANCE = new ScaleValidator();

    @Override
    public Object invoke(Object first, Object second, Object third) {
        return first;
    }
}
