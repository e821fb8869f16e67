// Stand-in for Compose's VisualTransformation.None under an obfuscated name: the text as typed.
package unnamed;

public final class sc5 {
    public static final ComposeShape O = text -> text;

    private sc5() {
    }
}
