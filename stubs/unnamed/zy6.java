// Stand-in for lifecycle's ViewModelStoreOwner under an obfuscated name: the composition's store owner.
package unnamed;

public class zy6 extends StoreOwner {
}
