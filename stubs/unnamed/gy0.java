// Stand-in for path-building helpers under an obfuscated name: a new path from a point, and a
// closing pair of lines.
package unnamed;

public final class gy0 {
    public static dj2 e(float x, float y) {
        dj2 path = new dj2(1, false);
        path.u(x, y);
        return path;
    }

    public static void v(dj2 path, float x1, float y1, float x2, float y2) {
        path.s(x1, y1);
        path.s(x2, y2);
        path.m();
    }

    /** JsonObjectBuilder.put(key, value) on the builder's map: the value as a JSON string. */
    public static kotlinx.serialization.json.JsonElement g(String value, java.util.Map map, String key) {
        return (kotlinx.serialization.json.JsonElement) map.put(key, kotlinx.serialization.json.JsonElementKt.JsonPrimitive(value));
    }

    /** Sets the node's key hash, then the reconcile step (Updater.set and reconcile in one). */
    public static void t(int hash, sc2 composer, xy0 setter, sc2 composer2) {
        NodeUpdater.set(setter, composer, hash);
        NodeUpdater.reconcile(composer2);
    }

    /** A layout's content, then its node closed. */
    public static void s(int changed, hx0 content, sc2 composer, boolean node) {
        content.invoke(composer, changed);
        composer.q(node);
    }

    /** viewModelFactory { initializer { … } } for one class. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static androidx.lifecycle.ViewModelProvider.Factory f(Class<?> type, ViewModelFactoryLambda creator, jb2 initializer) {
        androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder builder = new androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder();
        builder.addInitializer((kotlin.reflect.KClass) KotlinClasses.of(type), extras -> (androidx.lifecycle.ViewModel) initializer.b(extras));
        return builder.build();
    }
}
