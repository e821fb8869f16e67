/*
 * Defines the connection-settings route as one shared NavRoute object with no fields; serializer()
 * returns the delegate's value, which serializerDescriptor supplies.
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
public final class SettingsConnection implements NavRoute {
   public static final int $stable = 0;
   /**
    * Must precede the delegate: static initialization is in textual order, and createDescriptor
    * passes INSTANCE, which would be null if used before this line runs.
    */
   public static final SettingsConnection INSTANCE = new SettingsConnection();
   // The serializer is built once, on first use.
   private static final ed3 cachedSerializerDelegate = ga0.Q(if3.PUBLICATION, SettingsConnection::serializerDescriptor);

   private SettingsConnection() {
   }

   private static final f03 createDescriptor() {
      return new sx1("com.example.hermesdroid.SettingsConnection", INSTANCE, new Annotation[0]);
   }

   private final f03 getCachedSerializer() {
      return (f03)cachedSerializerDelegate.getValue();
   }

   public final f03 serializer() {
      return this.getCachedSerializer();
   }

   /**
    * Builds a new sx1 on each call; the delegate field is what lets serializer() avoid rebuilding
    * it.
    */
   public static f03 serializerDescriptor() {
      return createDescriptor();
   }

   @Override
   public String toString() {
      return "SettingsConnection";
   }

   @Override
   public int hashCode() {
      return -2076825682;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof SettingsConnection)) {
         return false;
      } else {
         return true;
      }
   }
}
