// Stand-in for Compose's animateColorAsState under a renamed name: an animation runs straight to its end.
package unnamed;

public final class Animations {
    private Animations() {
    }

    public static Object animateColor(Object target, long durationMillis, sc2 composer, int changed) {
        return target;
    }
}
