// Stand-in for kotlin.reflect.KProperty under an obfuscated name.
package unnamed;

public interface e03 {
}
