/*
 * Exposes ConfigOption.DEFAULT as a shared constant named defaultValue.
 */
package unnamed;

public abstract class DefaultConfig {

    public static final ConfigOption defaultValue = ConfigOption.DEFAULT;
}
