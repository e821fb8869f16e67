// Stand-in for Compose's State under a renamed name; StateHolder holds the value, and the runtime makes y24, the last of the chain.
package unnamed;

public class ValueHolder extends State {
    /** The file a background write stores its result in (a holder handed to CoroutineTask's variant 0). */
    public java.io.File file;

    public ValueHolder(Object initial) {
        super(initial);
    }
}
