// Stand-in for Composer.Empty under the name RememberSentinel: ComposeSentinels' value.
package unnamed;

public final class RememberSentinel {
    public static final Object EMPTY = ComposeSentinels.EMPTY;
}
