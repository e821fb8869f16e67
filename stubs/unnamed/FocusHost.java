// Stand-in for a Compose focus requester's holder: the target it names.
package unnamed;

public final class FocusHost {
    public FocusTarget target;
}
