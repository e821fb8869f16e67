// Stand-in for Compose's rowMeasurePolicy under an obfuscated name.
package unnamed;

public final class id5 {
    public static jd5 a(Object arrangement, p10 alignment, sc2 composer, int changed) {
        return new jd5(arrangement, alignment);
    }
}
