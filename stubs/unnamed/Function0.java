// Stand-in for kotlin's () -> Any? named without its type argument (raw kotlin Function0 clashes with FunctionReferenceImpl's Function<Object>).
package unnamed;

public interface Function0 extends kotlin.jvm.functions.Function0<Object> {
}
