package unnamed

/** The one set of defaults that Defaults.instance shares. */
object DefaultsImpl

/** The values that ConfigHolder builds once, by kind. */
class ConfigValues(@JvmField val kind: Int)

/** A surface's configuration: the SDK's default from API 34 (SdkConfig), the legacy one before (ServiceLocator.legacySurface). */
class SurfaceConfig(@JvmField val name: String)

object SdkConfig {
    @JvmField val defaultSurface = SurfaceConfig("sdk")
}
