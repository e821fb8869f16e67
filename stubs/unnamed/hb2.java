// Stand-in for kotlin's () -> R under its obfuscated name: a is invoke.
package unnamed;

public interface hb2 extends Function0 {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
