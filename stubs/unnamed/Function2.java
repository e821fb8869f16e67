// Stand-in for kotlin's Function2 under the program's package, its type arguments those of a suspend lambda's invoke.
package unnamed;

public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
