// Stand-in for kotlin.Result's failure value under a renamed name.
package unnamed

class ResultFailure(@JvmField val exception: Throwable)
