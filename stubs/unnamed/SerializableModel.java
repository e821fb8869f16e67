// Stand-in for kotlinx.serialization's @Serializable under the name SerializableModel (a marker on Java classes).
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface SerializableModel {
}
