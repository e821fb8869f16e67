// Stand-in for kotlin.jvm.internal.Ref.ObjectRef under its obfuscated name: m is the element.
package unnamed;

public final class j75 {
    public Object m;
}
