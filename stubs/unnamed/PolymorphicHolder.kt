// Stand-in for kotlinx.serialization's PolymorphicSerializer: the base class its descriptor is tied to.
package unnamed

import kotlin.reflect.KClass

class PolymorphicHolder(@JvmField val baseClass: KClass<*>)
