// Stand-in for a Compose icons holder under an obfuscated name: icon fields built on first use,
// and getters whose icon paths this stand-in doesn't have (a named, empty icon); t is kotlinx.coroutines' asStateFlow, a and p Material's Button and TextButton.; C is delay, I first(predicate), D distinctUntilChanged, B collectLatest.
package unnamed;

import java.util.List;

public final class j90 {
    /** asStateFlow: a read-only view of the state flow. */
    public static y35 t(p36 flow) {
        return new y35(flow);
    }

    public static qq2 f;
    private static final qq2 NIcon = new qq2("j90.N", false, List.of());
    private static final qq2 OIcon = new qq2("j90.O", false, List.of());

    /** Material's Button, handed on to the Buttons stand-in. */
    public static void a(hb2 onClick, UiModifier modifier, boolean enabled, Object shape, Object colors, Object elevation,
            Object border, Object contentPadding, kotlin.jvm.functions.Function3 content, sc2 composer, int changed, int defaults) {
        Buttons.Button(Action.of(() -> {
            onClick.a();
            return kotlin.Unit.INSTANCE;
        }), modifier, enabled, shape, colors, elevation, border, contentPadding, content, composer, changed, defaults);
    }

    /** Material's TextButton: here, like Button, a clickable node around its content. */
    public static void p(hb2 onClick, UiModifier modifier, boolean enabled, Object shape, Object colors, Object contentPadding,
            kotlin.jvm.functions.Function3 content, sc2 composer, int changed, int defaults) {
        a(onClick, modifier, enabled, shape, colors, null, null, contentPadding, content, composer, changed, defaults);
    }

    public static qq2 N() {
        return NIcon;
    }

    public static qq2 O() {
        return OIcon;
    }

    /** Material's OutlinedButton. */
    public static void m(hb2 onClick, gz3 modifier, boolean enabled, Object shape, Object colors, Object border, Object contentPadding,
            kotlin.jvm.functions.Function3 content, sc2 composer, int changed, int defaults) {
        a(onClick, (UiModifier) modifier, enabled, shape, colors, null, border, contentPadding, content, composer, changed, defaults & ~4);
    }

    public static Object C(long millis, kotlin.coroutines.Continuation continuation) {
        return kotlinx.coroutines.DelayKt.delay(millis, continuation);
    }

    public static Object I(Object flow, Object predicate, kotlin.coroutines.Continuation continuation) {
        return kotlinx.coroutines.flow.FlowKt.first((kotlinx.coroutines.flow.Flow) flow, (kotlin.jvm.functions.Function2) predicate, continuation);
    }

    public static kotlinx.coroutines.flow.Flow D(Object flow) {
        return kotlinx.coroutines.flow.FlowKt.distinctUntilChanged((kotlinx.coroutines.flow.Flow) flow);
    }

    public static Object B(Object flow, Object action, kotlin.coroutines.Continuation continuation) {
        return kotlinx.coroutines.flow.FlowKt.collectLatest((kotlinx.coroutines.flow.Flow) flow, (kotlin.jvm.functions.Function2) action, continuation);
    }
}
