package unnamed;

/** The name NavScreens builds its entries under; ScreenEntry holds them. */
public final class NavEntry extends ScreenEntry {
    public NavEntry(Object key, int title, qq2 icon, ScreenGroup group, hx0 colors) {
        super(key, title, icon, group, colors);
    }
}
