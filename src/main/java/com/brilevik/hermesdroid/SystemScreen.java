/*
 * Defines the system route as a stateless singleton NavRoute; serializer() reads a lazy delegate
 * whose supplier builds an sx1 from a fixed name and INSTANCE.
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
public final class SystemScreen implements NavRoute {
   public static final int $stable = 0;
   /**
    * Leave this above the delegate: createDescriptor passes INSTANCE, and static fields initialize
    * in textual order, so an earlier read would see null.
    */
   public static final SystemScreen INSTANCE = new SystemScreen();
   // The serializer is built once, on first use.
   private static final ed3 cachedSerializerDelegate = ga0.Q(if3.PUBLICATION, SystemScreen::serializerDescriptor);

   private SystemScreen() {
   }

   private static final f03 createDescriptor() {
      return new sx1("com.example.hermesdroid.SystemScreen", INSTANCE, new Annotation[0]);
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
      return "SystemScreen";
   }

   @Override
   public int hashCode() {
      // Any fixed value fits, since equals treats every SystemScreen as equal and they must hash
      // alike.
      return -432038520;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof SystemScreen)) {
         return false;
      } else {
         return true;
      }
   }
}
