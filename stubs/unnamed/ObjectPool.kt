// Stand-in for kotlin's synchronized lazy (SynchronizedLazyImpl) under a renamed name: the factory's
// value, made on its first read and kept (a guess from its one call, a factory handed in once).
package unnamed

class ObjectPool(factory: hb2) : kotlin.Lazy<Any?> by lazy(factory::a)
