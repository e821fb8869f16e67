// Stand-in for Compose's LayoutDirection under a renamed name.
package unnamed;

public enum ReadingDirection {
    Ltr,
    Rtl
}
