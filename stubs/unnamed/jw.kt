// Stand-in for kotlin.time's Clock.System under an obfuscated name: a is the clock, c its now() as an ee1.
package unnamed

import kotlin.time.Clock
import kotlin.time.ExperimentalTime

@OptIn(ExperimentalTime::class)
object jw {
    @JvmField
    val a: jw = this

    @JvmStatic
    fun c(): ee1 = ee1(Clock.System.now())
}
