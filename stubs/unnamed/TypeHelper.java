// Stand-in for Gson's GsonTypes under a renamed name: hands on to Gson's own type helpers.
package unnamed;

import com.google.gson.internal.GsonTypes;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public final class TypeHelper {
    private TypeHelper() {
    }

    public static boolean isSameGenericArray(GenericArrayType a, GenericArrayType b) {
        return GsonTypes.equals(a, b);
    }

    public static String typeName(Type type) {
        return GsonTypes.typeToString(type);
    }
}
