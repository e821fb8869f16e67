package unnamed;

/** A tag chip's tap (kind 1): the tag handed to the row's callback. */
final class TagClickHandler implements hb2 {
    private final int kind;
    private final jb2 callback;
    private final String tag;

    TagClickHandler(int kind, jb2 callback, String tag) {
        this.kind = kind;
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public Object a() {
        return callback.b(tag);
    }
}

/** A tag chip's label: the tag and how many carry it. */
final class TagChipLabel implements xb2 {
    private final String tag;
    private final int count;

    TagChipLabel(String tag, int count, int kind, byte unused) {
        this.tag = tag;
        this.count = count;
    }

    @Override
    public Object n(Object composer, Object changed) {
        AppRoot.Text(tag + " (" + count + ")", (ComposeRuntime) composer);
        return kotlin.Unit.INSTANCE;
    }
}
