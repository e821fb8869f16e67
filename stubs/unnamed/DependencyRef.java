// Stand-in for kotlin's Function0 under the name resolve: one chain with ValueSupplier2.
package unnamed;

public interface DependencyRef extends ValueSupplier2 {
    default Object resolve() {
        return execute();
    }
}
