// Stand-in for Compose's SubcomposeMeasureScope under a renamed name: a measure scope that composes
// a slot's content by its key and gives what it measured.
package unnamed;

import java.util.List;

public interface DensityScope extends Density {
    List subcompose(SuspendFunction0 content, Object key);
}
