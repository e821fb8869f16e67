// Stand-in for Compose's LineHeightStyle.Alignment under an obfuscated name (b Center: half the extra space above).
package unnamed;

public final class hh3 {
    public static final float b = 0.5f;
}
