package unnamed;

/** Shared defaults: the action a KeyProvider gives unless it has its own, which does nothing. */
public final class Factories {
    public static final Action DEFAULT_ACTION = new Action() {
        @Override
        public Object invoke() {
            return dt6.a;
        }
    };

    /** The cursor anchors' matrix transform unless one is given: it leaves the matrix as it is. */
    public static final Action defaultTransform = DEFAULT_ACTION;
}
