// Stand-in for kotlin.text's CharSequence.trim() under the name StringOps: StringUtils' trim.
package unnamed;

public final class StringOps extends StringUtils {
    private StringOps() {
    }
}
