/*
 * Holds six fixed int arrays, each filled once in the static initializer and listed in ascending
 * order. Some ids appear in more than one array: 16843173 in windowAttrs and dialogAttrs,
 * 2130837542 and 2130837543 in iconAttrs and dividerAttrs, and 2130837545 in listAttrs and
 * dividerAttrs.
 */
package unnamed;

public abstract class ThemeAttrIds {
    public static final int[] dialogAttrs;
    public static final int[] dividerAttrs;
    public static final int[] iconAttrs;
    public static final int[] listAttrs;
    public static final int[] textAttrs;
    public static final int[] windowAttrs;

    static {
        windowAttrs = new int[] {16843173, 16843551, 16844359, 2130837508, 2130837554};
        iconAttrs = new int[] {2130837536, 2130837537, 2130837538, 2130837539, 2130837540, 2130837541, 2130837542, 2130837543};
        listAttrs = new int[] {16844082, 16844083, 16844095, 16844143, 16844144, 2130837535, 2130837544, 2130837545, 2130837546, 2130837615};
        dividerAttrs = new int[] {2130837542, 2130837543, 2130837545};
        textAttrs = new int[] {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        dialogAttrs = new int[] {16843173, 16844052};
    }
}
