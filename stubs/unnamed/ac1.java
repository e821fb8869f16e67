// Stand-in for androidx.lifecycle's ViewModel under an obfuscated name.
package unnamed;

public abstract class ac1 extends androidx.lifecycle.ViewModel {
}
