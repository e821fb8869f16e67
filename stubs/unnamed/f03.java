// Stand-in for kotlinx.serialization's KSerializer under an obfuscated name.
package unnamed;

public interface f03 extends kotlinx.serialization.KSerializer {
}
