// Stand-in for a Compose icons holder under an obfuscated name: icon fields built on first use,
// and getters whose icon paths this stand-in doesn't have (a named, empty icon). P is Compose's IntRect.toAndroidRect.
package unnamed;

import java.util.List;

public final class so3 {
    private static final qq2 xIcon = new qq2("so3.x", false, List.of());

    public static qq2 x() {
        return xIcon;
    }

    public static android.graphics.Rect P(tv2 rect) {
        return new android.graphics.Rect(rect.left, rect.top, rect.right, rect.bottom);
    }
}
