// Stand-in for kotlinx.serialization's KSerializer under the program's package.
package unnamed;

public interface KSerializer extends TypeSerializer {
}
