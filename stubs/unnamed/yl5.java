// Stand-in for kotlinx.serialization's SerialDescriptor under an obfuscated name.
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public interface yl5 extends SerialDescriptor {
}
