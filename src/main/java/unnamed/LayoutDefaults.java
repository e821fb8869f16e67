/*
 * Holds DEFAULT_SCALE, the ScaleValidator singleton, after an arity check of three.
 */
package unnamed;

public abstract class LayoutDefaults {
   public static final ThreeArgFunction DEFAULT_SCALE;

   static {
      ScaleValidator validator = ScaleValidator.INSTANCE;
      MapValidator.checkFunctionArity(3, validator);
      DEFAULT_SCALE = validator;
   }
}
