// Stand-in for kotlin's Reflection.getOrCreateKotlinClass under an obfuscated name.
package unnamed;

public final class m75 {
    public static kotlin.reflect.KClass a(Class<?> type) {
        return KotlinClasses.of(type);
    }
}
