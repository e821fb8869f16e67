// Stand-in for kotlinx.serialization's PolymorphicKind, handing on to its kinds.
package unnamed;

import kotlinx.serialization.descriptors.PolymorphicKind;

public final class DescriptorKind {
    public static final PolymorphicKind.OPEN OPEN = PolymorphicKind.OPEN.INSTANCE;
}
