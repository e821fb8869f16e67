// Stand-in for Compose's Arrangement.
package unnamed;

public final class Arrangements {
    public static final Object center = "center";
    public static final Object top = "top";
    public static final Object start = "start";
    public static final Object spaceBetween = "spaceBetween";

    /** The program's own: the text an achievement's icon shows as (the icon itself, none when absent). */
    public static String resolveIcon(String icon) {
        return icon != null ? icon : "";
    }
}
