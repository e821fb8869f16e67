// Stand-in for kotlinx.serialization's PluginGeneratedSerialDescriptor under an obfuscated name,
// extending it: l is addElement.
package unnamed;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class mq4 extends PluginGeneratedSerialDescriptor implements yl5 {
    public mq4(String serialName, GeneratedSerializer serializer, int elementsCount) {
        super(serialName, serializer, elementsCount);
    }

    public void l(String name, boolean optional) {
        addElement(name, optional);
    }
}
