// Stand-in for Compose's PasswordVisualTransformation under a renamed name: every character masked.
package unnamed;

public final class NoShape implements ComposeShape {
    @Override
    public String filter(String text) {
        return "\u2022".repeat(text.length());
    }
}
