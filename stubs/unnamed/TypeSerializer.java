// Stand-in for kotlinx.serialization's KSerializer under the name TypeSerializer.
package unnamed;

public interface TypeSerializer extends f03 {
}
