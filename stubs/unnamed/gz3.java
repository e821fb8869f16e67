// Stand-in for Compose's Modifier under an obfuscated name; UiModifier implements it.
package unnamed;

public interface gz3 {
}
