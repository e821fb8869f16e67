// Stand-in for Compose's KeyboardOptions under a renamed name: capitalization, keyboard type and IME action, and the defaults mask.
package unnamed;

public final class TextFieldParams {
    public final int capitalization;
    public final int keyboardType;
    public final int imeAction;

    public TextFieldParams(int capitalization, int keyboardType, int imeAction, int defaults) {
        this.capitalization = capitalization;
        this.keyboardType = keyboardType;
        this.imeAction = imeAction;
    }
}
