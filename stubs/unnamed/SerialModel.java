// Stand-in for kotlinx.serialization's @Serializable under a renamed name: a marker on the
// first-commit classes whose serializers are written out beside them.
package unnamed;

public @interface SerialModel {
}
