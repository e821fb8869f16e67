/*
 * Provides DEFAULT_POOL, one shared ObjectPool built over ServiceFactory(3).
 */
package unnamed;

public abstract class PoolDefaults {
   public static final ObjectPool DEFAULT_POOL;

   static {
      ServiceFactory factory = new ServiceFactory(3);
      DEFAULT_POOL = new ObjectPool(factory);
   }
}
