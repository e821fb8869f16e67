/*
 * Builds one of several unrelated values on demand, chosen by the integer kind fixed at
 * construction, so one class can serve as many different suppliers. Kinds 4 to 23 pair a bundled
 * .ttf path with a "font:" id, kind 24 collects the registered fonts into a map, and kinds 25 and
 * 26 look up SQLite methods by reflection. Other kinds delegate to FilesScreen, AuthManager,
 * ServiceLocator or GatewayMigrationPlan. produce keeps no state besides kind, so each call runs
 * its branch again.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import com.brilevik.hermesdroid.FilesScreen;
import com.brilevik.hermesdroid.data.model.GatewayMigrationPlan;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Map;

/**
 * Implements ValueSupplier2 with one switch on kind. Any kind outside 0 to 28, including a
 * negative one, falls to the default branch and returns a value instead of failing.
 */
public final class LazyValueSupplier implements ValueSupplier2 {
    /**
     * Picks the branch in produce; final, so a supplier always produces the same kind of value.
     */
    public final int kind;

    public LazyValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object produce() {
        int i = this.kind;
        // Starts as null so that kinds 25 and 26 return null when their reflective lookup throws
        // or finds nothing.
        Object result = null;
        switch (i) {
            case 0:
                return FilesScreen.createDescriptor();
            case 1:
                {
                    // Any Throwable from currentSession is wrapped in ResultFailure and then
                    // mapped to null, so a caller sees null rather than an exception; a successful
                    // session is returned as a LoadResult.
                    Object session;
                    try {
                        // Reads the singleton so its initializer has run before the call.
                        AuthManager instance = AuthManager.INSTANCE;
                        session = AuthManager.currentSession();
                    } catch (Throwable th) {
                        session = new ResultFailure(th);
                    }
                    return (LoadResult) (session instanceof ResultFailure ? null : session);
                }
            case 2:
                return ServiceLocator.instance.get();
            case 3:
                return Boolean.FALSE;
            case 4:
                String size4RegularPath = MessageFormatter.getString("composeResources/latex.latex_renderer.generated.resources/font/katex_size4_regular.ttf");
                return new FontResource("font:katex_size4_regular", size4RegularPath);
            case 5:
                String typewriterRegularPath = MessageFormatter.getString("composeResources/latex.latex_renderer.generated.resources/font/katex_typewriter_regular.ttf");
                return new FontResource("font:katex_typewriter_regular", typewriterRegularPath);
            case 6:
                String caligraphicBoldPath = MessageFormatter.getString("composeResources/latex.latex_renderer.generated.resources/font/katex_caligraphic_bold.ttf");
                return new FontResource("font:katex_caligraphic_bold", caligraphicBoldPath);
            case 7:
                String caligraphicRegularPath = MessageFormatter.getString("composeResources/latex.latex_renderer.generated.resources/font/katex_caligraphic_regular.ttf");
                return new FontResource("font:katex_caligraphic_regular", caligraphicRegularPath);
            case 8:
                String frakturBoldPath = MessageFormatter.getString("composeResources/latex.latex_renderer.generated.resources/font/katex_fraktur_bold.ttf");
                return new FontResource("font:katex_fraktur_bold", frakturBoldPath);
            case 9:
                String frakturRegularPath = MessageFormatter.getString("composeResources/latex.latex_renderer.generated.resources/font/katex_fraktur_regular.ttf");
                return new FontResource("font:katex_fraktur_regular", frakturRegularPath);
            case 10:
                String mainBoldPath = MessageFormatter.getString("composeResources/latex.latex_renderer.generated.resources/font/katex_main_bold.ttf");
                return new FontResource("font:katex_main_bold", mainBoldPath);
            case 11:
                String mainBoldItalicPath = MessageFormatter.getString("composeResources/latex.latex_renderer.generated.resources/font/katex_main_bolditalic.ttf");
                return new FontResource("font:katex_main_bolditalic", mainBoldItalicPath);
            case 12:
                String mainItalicPath = MessageFormatter.getString("composeResources/latex.latex_renderer.generated.resources/font/katex_main_italic.ttf");
                return new FontResource("font:katex_main_italic", mainItalicPath);
            case 13:
                String mainRegularPath = MessageFormatter.getString("composeResources/latex.latex_renderer.generated.resources/font/katex_main_regular.ttf");
                return new FontResource("font:katex_main_regular", mainRegularPath);
            case 14:
                String amsRegularPath = MessageFormatter.getString("composeResources/latex.latex_renderer.generated.resources/font/katex_ams_regular.ttf");
                return new FontResource("font:katex_ams_regular", amsRegularPath);
            case 15:
                String mathBoldItalicPath = MessageFormatter.getString("composeResources/latex.latex_renderer.generated.resources/font/katex_math_bolditalic.ttf");
                return new FontResource("font:katex_math_bolditalic", mathBoldItalicPath);
            case 16:
                String mathItalicPath = MessageFormatter.getString("composeResources/latex.latex_renderer.generated.resources/font/katex_math_italic.ttf");
                return new FontResource("font:katex_math_italic", mathItalicPath);
            case 17:
                String sansSerifBoldPath = MessageFormatter.getString("composeResources/latex.latex_renderer.generated.resources/font/katex_sansserif_bold.ttf");
                return new FontResource("font:katex_sansserif_bold", sansSerifBoldPath);
            case 18:
                String sansSerifItalicPath = MessageFormatter.getString("composeResources/latex.latex_renderer.generated.resources/font/katex_sansserif_italic.ttf");
                return new FontResource("font:katex_sansserif_italic", sansSerifItalicPath);
            case 19:
                String sansSerifRegularPath = MessageFormatter.getString("composeResources/latex.latex_renderer.generated.resources/font/katex_sansserif_regular.ttf");
                return new FontResource("font:katex_sansserif_regular", sansSerifRegularPath);
            case 20:
                String scriptRegularPath = MessageFormatter.getString("composeResources/latex.latex_renderer.generated.resources/font/katex_script_regular.ttf");
                return new FontResource("font:katex_script_regular", scriptRegularPath);
            case 21:
                String size1RegularPath = MessageFormatter.getString("composeResources/latex.latex_renderer.generated.resources/font/katex_size1_regular.ttf");
                return new FontResource("font:katex_size1_regular", size1RegularPath);
            case 22:
                String size2RegularPath = MessageFormatter.getString("composeResources/latex.latex_renderer.generated.resources/font/katex_size2_regular.ttf");
                return new FontResource("font:katex_size2_regular", size2RegularPath);
            case 23:
                String size3RegularPath = MessageFormatter.getString("composeResources/latex.latex_renderer.generated.resources/font/katex_size3_regular.ttf");
                return new FontResource("font:katex_size3_regular", size3RegularPath);
            case 24:
                // Keeps only the first FontEntry seen for each key; a later entry with a duplicate
                // key is skipped. For example, if two entries share key "a", the one the iterator
                // reaches first is kept, so the result depends on the iteration order of
                // FontRegistry.fonts.
                MapBuilder builder = new MapBuilder();
                Iterator iterator = FontRegistry.fonts.entrySet().iterator();
                while (iterator.hasNext()) {
                    FontEntry fontEntry = (FontEntry) ((Map.Entry) iterator.next()).getValue();
                    if (!builder.containsKey(fontEntry.key)) {
                        builder.put(fontEntry.key, fontEntry);
                    }
                }
                return builder.build();
            case 25:
                // Hidden SQLiteDatabase#getThreadSession, or null when it cannot be reached.
                try {
                    // A null parameter-type array asks for the overload with no parameters.
                    Method method = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", null);
                    // Needed before the method can be invoked from outside its class; if the
                    // platform refuses, the catch below leaves result null.
                    method.setAccessible(true);
                    result = method;
                } catch (Throwable th2) {
                }
                return result;
            case 26:
                try {
                    String[] names = ReflectionCache.names;
                    // Uses the method held by ReflectionCache.lazyMethod, then looks up
                    // beginTransaction(int, SQLiteTransactionListener, int, CancellationSignal) on
                    // that method's return type. A null method, a null return type, or a missing
                    // overload leaves result null, and so does any exception.
                    Method method2 = (Method) ReflectionCache.lazyMethod.getValue();
                    if (method2 != null) {
                        Class<?> returnType = method2.getReturnType();
                        if (returnType != null) {
                            result = returnType.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                        }
                    }
                } catch (Throwable th3) {
                }
                return result;
            case 27:
                // Kinds 27 and 28 and the default branch map onto three different
                // GatewayMigrationPlan factories.
                return GatewayMigrationPlan.loadPlan();
            case 28:
                return GatewayMigrationPlan.resetPlan();
            default:
                return GatewayMigrationPlan.defaultPlan();
        }
    }
}
