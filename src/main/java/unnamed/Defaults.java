/*
 * Exposes DefaultsImpl.INSTANCE as the interface constant named instance.
 */
package unnamed;

public interface Defaults {
    public static final DefaultsImpl instance = DefaultsImpl.INSTANCE;
}
