/*
 * Represents the toolsets route as one stateless NavRoute object, exposing through serializer() a
 * descriptor that a lazy delegate obtains from serializerDescriptor.
 */
package com.brilevik.hermesdroid;

import java.lang.annotation.Annotation;

import unnamed.NavRoute;
import unnamed.dm5;
import unnamed.ed3;
import unnamed.f03;
import unnamed.ga0;
import unnamed.if3;
import unnamed.sx1;

@dm5
public final class ToolsetsScreen implements NavRoute {
   public static final int $stable = 0;
   public static final ToolsetsScreen INSTANCE = new ToolsetsScreen();
   // The serializer is built once, on first use.
   private static final ed3 cachedSerializerDelegate = ga0.Q(if3.PUBLICATION, ToolsetsScreen::serializerDescriptor);

   private ToolsetsScreen() {
   }

   private static final f03 createDescriptor() {
      // Fixed text rather than the class name at run time, so moving this class leaves it as is;
      // no annotations are attached.
      return new sx1("com.example.hermesdroid.ToolsetsScreen", INSTANCE, new Annotation[0]);
   }

   private final f03 getCachedSerializer() {
      return (f03)cachedSerializerDelegate.getValue();
   }

   public final f03 serializer() {
      return this.getCachedSerializer();
   }

   public static f03 serializerDescriptor() {
      return createDescriptor();
   }

   @Override
   public String toString() {
      return "ToolsetsScreen";
   }

   @Override
   public int hashCode() {
      return 1458591362;
   }

   @Override
   public boolean equals(Object o) {
      // Identity is checked first; after that only the type matters, so null yields false and any
      // ToolsetsScreen yields true.
      if (this == o) {
         return true;
      } else if (!(o instanceof ToolsetsScreen)) {
         return false;
      } else {
         return true;
      }
   }
}
