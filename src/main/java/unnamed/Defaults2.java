/*
 * Holds two shared static defaults: a ComponentFactory and a Holder wrapping the unit value.
 */
package unnamed;

public abstract class Defaults2 {
    public static final ComponentFactory defaultSettings = new ComponentFactory();
    public static final Holder defaultFlow = new Holder(UnitValue.INSTANCE);
}
