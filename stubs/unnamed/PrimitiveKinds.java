// Stand-in for kotlinx.serialization's PrimitiveKind objects under a renamed name, handing on to them.
package unnamed;

public final class PrimitiveKinds {
    public static final kotlinx.serialization.descriptors.PrimitiveKind.STRING STRING = kotlinx.serialization.descriptors.PrimitiveKind.STRING.INSTANCE;
}
