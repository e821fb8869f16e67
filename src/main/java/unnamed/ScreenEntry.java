package unnamed;

/** One destination of the navigation list: its route, title, icon, section (null for none) and colours. */
public class ScreenEntry {
    public final Object key;
    public final int title;
    public final qq2 icon;
    public final ScreenGroup group;
    public final hx0 colors;

    public ScreenEntry(Object key, int title, qq2 icon, ScreenGroup group, hx0 colors) {
        this.key = key;
        this.title = title;
        this.icon = icon;
        this.group = group;
        this.colors = colors;
    }
}
