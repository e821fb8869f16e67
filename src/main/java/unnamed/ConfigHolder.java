/*
 * Holds one shared ConfigValues instance, built with argument 7, as an interface constant.
 */
package unnamed;

public interface ConfigHolder {

    ConfigValues CONFIG = new ConfigValues(7);
}
