package unnamed;

/**
 * Each navigation entry's colours, as a composable that gives its accent colour. The palette is
 * not in these sources, so every entry takes the default content colour.
 */
public final class NavColors {
    private static hx0 accent(int key) {
        return new hx0((composer, changed) -> vt0.b, false, key);
    }

    public static final hx0 chat = accent(0);
    public static final hx0 history = accent(1);
    public static final hx0 projects = accent(2);
    public static final hx0 profiles = accent(3);
    public static final hx0 bots = accent(4);
    public static final hx0 cron = accent(5);
    public static final hx0 webhooks = accent(6);
    public static final hx0 kanban = accent(7);
    public static final hx0 skills = accent(8);
    public static final hx0 toolsets = accent(9);
    public static final hx0 plugins = accent(10);
    public static final hx0 config = accent(11);
    public static final hx0 connectors = accent(12);
    public static final hx0 memory = accent(13);
    public static final hx0 model = accent(14);
    public static final hx0 localModels = accent(15);
    public static final hx0 pairing = accent(16);
    public static final hx0 keys = accent(17);
    public static final hx0 channels = accent(18);
    public static final hx0 providers = accent(19);
    public static final hx0 gateway = accent(20);
    public static final hx0 system = accent(21);
    public static final hx0 logs = accent(22);
    public static final hx0 analytics = accent(23);
    public static final hx0 billing = accent(24);
    public static final hx0 files = accent(25);
    public static final hx0 achievements = accent(26);
    public static final hx0 connections = accent(27);
    public static final hx0 settings = accent(28);
}
