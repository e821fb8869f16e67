// Stand-in for Compose's IntrinsicMeasureScope under a renamed name.
package unnamed;

public class IntrinsicContext {
}
