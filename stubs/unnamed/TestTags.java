// Stand-in for Compose's testTag modifier under a renamed name.
package unnamed;

public final class TestTags {
    private TestTags() {
    }

    public static ContinuationSink m(UiModifier modifier, String tag) {
        return new ContinuationSink(modifier, "tag:" + tag);
    }
}
