// Stand-in for kotlin's CoroutineSingletons under an obfuscated name: the suspension marker.
package unnamed;

public final class da1 {
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private da1() {
    }
}
