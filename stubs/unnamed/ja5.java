// Stand-in for kotlin.Result.Failure under an obfuscated name: a caught exception in place of a value.
package unnamed;

public class ja5 {
    public final Throwable exception;

    public ja5(Throwable exception) {
        this.exception = exception;
    }
}
