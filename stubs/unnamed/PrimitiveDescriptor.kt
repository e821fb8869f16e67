// Stand-in for kotlinx.serialization's PrimitiveSerialDescriptor under a renamed name: the real descriptor.
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

@OptIn(kotlinx.serialization.SealedSerializationApi::class)
class PrimitiveDescriptor(private val original: SerialDescriptor) : SerialDescriptor by original {
    override fun toString(): String = original.toString()
}
