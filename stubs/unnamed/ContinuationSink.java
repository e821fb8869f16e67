// Stand-in for Compose's Modifier under the name a dialog's layout passes it by: a UiModifier.
package unnamed;

public class ContinuationSink extends UiModifier {
    public ContinuationSink(UiModifier outer, String element) {
        super(outer, element);
    }
}
