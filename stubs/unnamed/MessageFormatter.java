// Stand-in for Kotlin's compiled data-class toString (StringBuilder concatenation).
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;

import kotlin.reflect.KClass;

public final class MessageFormatter {
    private MessageFormatter() {
    }

    /** Compose's PathBuilder started with moveTo. */
    public static VectorPathBuilder pathFrom(float x, float y) {
        VectorPathBuilder path = new VectorPathBuilder(1, false);
        path.moveTo(x, y);
        return path;
    }

    /** lifecycle-viewmodel's viewModelFactory { initializer { … } }: the creator runs the initializer. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static ViewModelProvider.Factory viewModelFactory(Class<?> type, ViewModelCreator creator, Action initializer) {
        InitializerViewModelFactoryBuilder builder = new InitializerViewModelFactoryBuilder();
        builder.addInitializer((KClass) KotlinClasses.of(type), extras -> creator.create(initializer, (CreationExtras) extras));
        return builder.build();
    }

    public static StringBuilder builderOf(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    /** Kotlin's string template "prefix" + count + "middle" + tail. */
    public static String format(String prefix, String middle, String tail, int count) {
        return prefix + count + middle + tail;
    }

    /** JsonObjectBuilder.put(key, value) on the builder's map, under the name format. */
    public static Object format(String value, java.util.Map fields, String key) {
        return gy0.g(value, fields, key);
    }

    /** A data class's toString begun: its name and first fields. */
    public static StringBuilder startBuilder(String a, String b, String c, String d, String e) {
        return builderOf(a, b, c, d, e);
    }

    public static void appendStringFields(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }

    /** The last fields appended, and the text. */
    public static String finishWithFields(StringBuilder builder, String a, String b, String c, String d) {
        return builder.append(a).append(b).append(c).append(d).toString();
    }

    /** A text segment drawn at its start on the baseline: its draw block run there (its style draws nothing here). */
    public static void drawSegment(float baseline, Object style, yb2 content, ls1 scope, Float start) {
        content.e(scope, start, baseline);
    }

    /** (hash + value) * multiplier, a data class's int field. */
    public static int mixIntHash(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }

    /** A data class's toString: its last field and the closing text. */
    public static String finishWith(StringBuilder builder, Object value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /** The same last step under the name ModOperator calls. */
    public static String finish(StringBuilder builder, Object value, String end) {
        return finishWith(builder, value, end);
    }
}
