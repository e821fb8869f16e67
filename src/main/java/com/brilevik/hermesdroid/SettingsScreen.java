/*
 * Defines the top settings route as a single stateless NavRoute object; its descriptor, built from
 * a fixed name and INSTANCE, is exposed by serializer() via a lazy delegate.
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
public final class SettingsScreen implements NavRoute {
   public static final int $stable = 0;
   public static final SettingsScreen INSTANCE = new SettingsScreen();
   // The serializer is built once, on first use.
   private static final ed3 cachedSerializerDelegate = ga0.Q(if3.PUBLICATION, SettingsScreen::serializerDescriptor);

   private SettingsScreen() {
   }

   private static final f03 createDescriptor() {
      // A literal name with no link to the class, so renaming this class does not change it; the
      // annotation array is empty.
      return new sx1("com.example.hermesdroid.SettingsScreen", INSTANCE, new Annotation[0]);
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
      return "SettingsScreen";
   }

   @Override
   public int hashCode() {
      return 1454133564;
   }

   @Override
   public boolean equals(Object o) {
      // Null and other types fail instanceof and give false; every SettingsScreen object compares
      // equal.
      if (this == o) {
         return true;
      } else if (!(o instanceof SettingsScreen)) {
         return false;
      } else {
         return true;
      }
   }
}
