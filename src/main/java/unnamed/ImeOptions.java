/*
 * Immutable keyboard input options that compare field by field, compare the locale list through
 * uw2.F and print readable names for the int-coded fields.
 */
package unnamed;

public final class ImeOptions {
    /**
     * Shared default: single-line off, auto-correct on, and the int fields set to 0, 1 and 1.
     */
    public static final ImeOptions DEFAULT = new ImeOptions(false, 0, true, 1, 1, ek3.o);
    public final boolean singleLine;
    public final int capitalization;
    public final boolean autoCorrect;
    public final int keyboardType;
    public final int imeAction;
    public final ek3 hintLocales;

    public ImeOptions(boolean singleLine, int capitalization, boolean autoCorrect, int keyboardType, int imeAction, ek3 hintLocales) {
        this.singleLine = singleLine;
        this.capitalization = capitalization;
        this.autoCorrect = autoCorrect;
        this.keyboardType = keyboardType;
        this.imeAction = imeAction;
        this.hintLocales = hintLocales;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImeOptions)) {
            return false;
        }
        ImeOptions imeOptions = (ImeOptions) obj;
        if (this.singleLine != imeOptions.singleLine || this.capitalization != imeOptions.capitalization || this.autoCorrect != imeOptions.autoCorrect || this.keyboardType != imeOptions.keyboardType || this.imeAction != imeOptions.imeAction) {
            return false;
        }
        // The five plain fields are checked first, and the locale list is compared only when all
        // of them match.
        return uw2.F(this.hintLocales, imeOptions.hintLocales);
    }

    public final int hashCode() {
        // Each field is folded into the running hash with factor 31, and 961 (31 × 31) is applied
        // at the imeAction step. The hash of hintLocales.m is added last.
        int hash = IntHashMixer.mix(this.imeAction, IntHashMixer.mix(this.keyboardType, BooleanHashMixer.mix(IntHashMixer.mix(this.capitalization, Boolean.hashCode(this.singleLine) * 31, 31), 31, this.autoCorrect), 31), 961);
        return this.hintLocales.m.hashCode() + hash;
    }

    public final String toString() {
        String capitalizationText = z43.a(this.capitalization);
        String keyboardTypeText = b53.a(this.keyboardType);
        String imeActionText = zq2.a(this.imeAction);
        // The int fields are printed as text through z43.a, b53.a and zq2.a, and
        // platformImeOptions is always printed as null.
        StringBuilder builder = StringExtensions.startWith("ImeOptions(singleLine=", ", capitalization=", capitalizationText, ", autoCorrect=", this.singleLine);
        StringExtensions.appendFields(builder, this.autoCorrect, ", keyboardType=", keyboardTypeText, ", imeAction=");
        builder.append(imeActionText);
        builder.append(", platformImeOptions=");
        builder.append((Object) null);
        builder.append(", hintLocales=");
        builder.append(this.hintLocales);
        builder.append(')');
        return builder.toString();
    }
}
