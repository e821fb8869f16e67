/*
 * Serializable value pairing a name with a list of pairs, compared and hashed by both fields; its
 * constructor takes a presence bitmask checked against CommandCategorySerializer's descriptor.
 */
package unnamed;

import java.util.List;

@SerialModel
public final class CommandCategory {
    public static final CommandCategoryCompanion Companion = new CommandCategoryCompanion();

    /**
     * Index 0, for name, has no serializer entry; index 1, for pairs, is built lazily from an
     * ArrayFactory on first use.
     */
    public static final LazyValue[] childSerializers;
    public final String name;
    public final List pairs;

    static {
        ArrayFactory instance = new ArrayFactory(2);
        childSerializers = new LazyValue[]{null, CloseableUtils.lazy(LazyMode.PUBLICATION, instance)};
    }

    public CommandCategory(int i, String str, List list) {
        // Both low bits must be set: i = 1 or i = 2 fails the check and goes to throwMissingField,
        // while i = 3 passes.
        if (3 != (i & 3)) {
            SerializationHelper.throwMissingField(i, 3, CommandCategorySerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.name = str;
        this.pairs = list;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof CommandCategory)) {
                return false;
            }
            CommandCategory commandCategory = (CommandCategory) obj;
            if (!Objects2.areEqual(this.name, commandCategory.name) || !Objects2.areEqual(this.pairs, commandCategory.pairs)) {
                return false;
            }
            return true;
        }
        return true;
    }

    public final int hashCode() {
        // Equals name.hashCode() * 31 + pairs.hashCode(), so instances equal under equals get the
        // same hash.
        return this.pairs.hashCode() + (this.name.hashCode() * 31);
    }

    public final String toString() {
        return "CommandCategory(name=" + this.name + ", pairs=" + this.pairs + ")";
    }
}
