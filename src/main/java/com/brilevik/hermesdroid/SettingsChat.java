/*
 * Implements the chat-settings route as a stateless singleton NavRoute, giving out a descriptor
 * built from a fixed name and INSTANCE via a lazy delegate.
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
public final class SettingsChat implements NavRoute {
   public static final int $stable = 0;
   public static final SettingsChat INSTANCE = new SettingsChat();
   // The serializer is built once, on first use.
   private static final ed3 cachedSerializerDelegate = ga0.Q(if3.PUBLICATION, SettingsChat::serializerDescriptor);

   private SettingsChat() {
   }

   private static final f03 createDescriptor() {
      // The name string is fixed text, independent of this class's package, and the annotation
      // array is always empty.
      return new sx1("com.example.hermesdroid.SettingsChat", INSTANCE, new Annotation[0]);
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
      return "SettingsChat";
   }

   @Override
   public int hashCode() {
      return 805509160;
   }

   @Override
   public boolean equals(Object o) {
      // Equality depends on type alone: null fails instanceof, and every SettingsChat object
      // matches, in step with the constant hash.
      if (this == o) {
         return true;
      } else if (!(o instanceof SettingsChat)) {
         return false;
      } else {
         return true;
      }
   }
}
