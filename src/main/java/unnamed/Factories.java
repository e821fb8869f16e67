package unnamed;

/** Shared defaults: the action a KeyProvider gives unless it has its own, which does nothing. */
public final class Factories {
    public static final Action DEFAULT_ACTION = new Action() {
        @Override
        public Object invoke() {
            return dt6.a;
        }
    };
}
