// Stand-in for Kotlin's compiled data-class toString (StringBuilder concatenation).
package unnamed;

public final class StringUtils2 {
    private StringUtils2() {
    }

    public static String appendAndBuild(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /** prefix followed by value, e.g. "pin_" + a session id. */
    public static String withPrefix(String prefix, String value) {
        return prefix + value;
    }

    /** Kotlin's string concatenation under the name CaseMapper calls. */
    public static String concat(String prefix, String value) {
        return prefix + value;
    }

    /** Kotlin's string concatenation of two parts, the second maybe null. */
    public static String join(String prefix, String value) {
        return prefix + value;
    }

    /** media3's bundle keys: each int in base 36. */
    public static String[] keys(int... values) {
        String[] keys = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            keys[i] = BundleKeys.key(values[i]);
        }
        return keys;
    }

    /** stringResource(id) in a replace group of the key. */
    public static String stringResourceOr(ComposeRuntime composer, int key, int id, ComposeRuntime same, boolean node) {
        composer.startReplaceGroup(key);
        String value = StringResources.get(id, composer);
        composer.endGroup(node);
        return value;
    }

    /** stringResourceOr under another name. */
    public static String stringInGroup(ComposeRuntime composer, int key, int id, ComposeRuntime same, boolean node) {
        return stringResourceOr(composer, key, id, same, node);
    }

    /** Sets the node's modifier and gives the weight modifier of a child. */
    public static WeightModifier weightedModifier(ComposeRuntime composer, UiModifier modifier, NodeSetter setter, float weight,
            boolean fill) {
        NodeUpdater.set(setter, composer, modifier);
        return new WeightModifier(weight, fill);
    }

    /** A number followed by its unit, e.g. "87%". */
    public static String formatValue(int value, String unit) {
        return value + unit;
    }

    /** Kotlin's error(message): the IllegalStateException to throw. */
    public static IllegalStateException stateError(String message) {
        return new IllegalStateException(message);
    }

    /** A slot's centred start: the free space (slot less item) halved, after the slot's start. */
    public static float alignCenter(float slot, float item, float divisor, float start) {
        return (slot - item) / divisor + start;
    }

    /** A data-class toString's steps: an int, a label, an int, the next label. */
    public static void appendFive(StringBuilder builder, int a, String label, int b, String next) {
        builder.append(a).append(label).append(b).append(next);
    }

    /** The last field and the closing text; the whole string. */
    public static String finish(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /** The end of a draw scope's withTransform when its block throws: the canvas restored and the saved draw size back. */
    public static void restore(ep4 drawContext, long savedSize) {
        drawContext.r().p();
        drawContext.W(savedSize);
    }
}
