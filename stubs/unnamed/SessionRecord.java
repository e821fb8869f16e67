// Stand-in for Compose's AnnotatedString under the name SessionRecord: its text, saved and restored
// as a plain String through SLOT.
package unnamed;

public final class SessionRecord {
    public static final Slot SLOT = new Slot(new Action() {
        @Override
        public kotlin.Unit invoke() {
            throw new UnsupportedOperationException("restores a saved value");
        }

        @Override
        public Object invoke(Object saved) {
            return saved == null ? null : new SessionRecord((String) saved);
        }
    });

    public final String text;

    public SessionRecord(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SessionRecord && ((SessionRecord) other).text.equals(text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }

    @Override
    public String toString() {
        return text;
    }
}
