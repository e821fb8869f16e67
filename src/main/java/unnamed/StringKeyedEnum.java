/*
 * Enum-like entry whose name and ordinal go straight to NamedEntry's constructor.
 */
package unnamed;

public final class StringKeyedEnum extends NamedEntry {

    public StringKeyedEnum(String name, int ordinal) {
        super(name, ordinal);
    }
}
