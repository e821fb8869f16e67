/*
 * Defines the appearance-settings route as one shared stateless NavRoute; its serializer comes
 * from a lazy delegate that calls serializerDescriptor, which builds an sx1 from a fixed name and
 * INSTANCE.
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
public final class SettingsAppearance implements NavRoute {
   public static final int $stable = 0;
   /**
    * Declared before the delegate on purpose: createDescriptor reads INSTANCE, and Java runs
    * static initializers top to bottom, so reversing them could pass null.
    */
   public static final SettingsAppearance INSTANCE = new SettingsAppearance();
   // The serializer is built once, on first use.
   private static final ed3 cachedSerializerDelegate = ga0.Q(if3.PUBLICATION, SettingsAppearance::serializerDescriptor);

   private SettingsAppearance() {
   }

   private static final f03 createDescriptor() {
      return new sx1("com.example.hermesdroid.SettingsAppearance", INSTANCE, new Annotation[0]);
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
      return "SettingsAppearance";
   }

   @Override
   public int hashCode() {
      // Constant because all instances compare equal; any value works as long as it never varies
      // per object.
      return 495543604;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof SettingsAppearance)) {
         return false;
      } else {
         return true;
      }
   }
}
