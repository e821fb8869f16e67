// Stand-in for Compose's MeasureScope under the name MeasureContext (nothing measures here).
package unnamed;

import java.util.Map;

public interface MeasureContext {
    int roundToPx(float dp);

    Object layout(int width, int height, Map alignmentLines, PlacementBlock placement);
}
