// Stand-in for kotlinx.serialization's KSerializer under the name Deserializer.
package unnamed;

public interface Deserializer extends KSerializer {
}
