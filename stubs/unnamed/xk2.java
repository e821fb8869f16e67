// Stand-in for Compose's HitTestResult under an obfuscated name: the nodes a pointer hit.
package unnamed;

import java.util.ArrayList;

public final class xk2 {
    public final ArrayList hits = new ArrayList();
}
