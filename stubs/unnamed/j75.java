// Stand-in for kotlin.jvm.internal.Ref.ObjectRef under its obfuscated name: m is the element.
package unnamed;

public final class j75 {
    public Object m;

    public j75() {
    }

    /** The form a compiled lambda's capture makes, with its kind. */
    public j75(int kind) {
    }
}
