/*
 * Represents the language-settings route as a stateless singleton NavRoute, whose serializer()
 * reads a lazily built descriptor pairing a fixed name with INSTANCE.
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
public final class SettingsLanguage implements NavRoute {
   public static final int $stable = 0;
   public static final SettingsLanguage INSTANCE = new SettingsLanguage();
   // The serializer is built once, on first use.
   private static final ed3 cachedSerializerDelegate = ga0.Q(if3.PUBLICATION, SettingsLanguage::serializerDescriptor);

   /**
    * Private, leaving INSTANCE as the one object ordinary code can obtain; since equals compares
    * types only, any other instance would still compare equal.
    */
   private SettingsLanguage() {
   }

   private static final f03 createDescriptor() {
      return new sx1("com.example.hermesdroid.SettingsLanguage", INSTANCE, new Annotation[0]);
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
      return "SettingsLanguage";
   }

   @Override
   public int hashCode() {
      // Fixed because equals makes every instance equal, and equal objects must share a hash code.
      return 356003880;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof SettingsLanguage)) {
         return false;
      } else {
         return true;
      }
   }
}
