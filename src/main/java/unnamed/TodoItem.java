package unnamed;

/** One entry of a todo list: the list it comes from (source) and its place in that list. */
public final class TodoItem {
    public final Source source;
    /** The source under the name the todo rows' toggle reads it by. */
    public final Source details;
    public final int index;

    public TodoItem(Source source, int index) {
        this.source = source;
        this.details = source;
        this.index = index;
    }

    /** The todo list an entry comes from. */
    public static final class Source {
        public final String id;

        public Source(String id) {
            this.id = id;
        }
    }
}
