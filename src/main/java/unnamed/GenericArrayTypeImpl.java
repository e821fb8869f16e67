/*
 * Implements java.lang.reflect.GenericArrayType over a single component type; for example, a
 * component of List<String> describes List<String>[].
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public final class GenericArrayTypeImpl implements GenericArrayType {
   public final Type componentType;

   public GenericArrayTypeImpl(Type componentType) {
      super();
      this.componentType = componentType;
   }

   @Override
   public final boolean equals(Object other) {
      // Equality is decided by TypeHelper.isSameGenericArray, so an instance can equal any
      // GenericArrayType implementation, not only this class.
      if (other instanceof GenericArrayType) {
         GenericArrayType that = (GenericArrayType)other;
         if (TypeHelper.isSameGenericArray(this, that)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final Type getGenericComponentType() {
      return this.componentType;
   }

   @Override
   public final int hashCode() {
      // The hash uses only the component type, so a null componentType throws NullPointerException
      // here.
      return this.componentType.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      // Prints the component's type name followed by [], for example T[] for component T.
      builder.append(TypeHelper.typeName(this.componentType));
      builder.append("[]");
      return builder.toString();
   }
}
