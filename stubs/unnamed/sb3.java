// Stand-in for Compose's LayoutDirection under an obfuscated name.
package unnamed;

public enum sb3 {
    Ltr,
    Rtl
}
