// Stand-in for kotlinx.serialization's PrimitiveKind objects as values Java can name, handing on to them.
package unnamed;

public final class PrimitiveKind {
    public static final kotlinx.serialization.descriptors.PrimitiveKind.DOUBLE DOUBLE = kotlinx.serialization.descriptors.PrimitiveKind.DOUBLE.INSTANCE;
}
