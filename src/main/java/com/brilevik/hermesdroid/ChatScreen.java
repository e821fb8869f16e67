/*
 * Gives the chat screen a singleton route and serializer access. serializer() returns the lazily
 * built value from cachedSerializer. createSerializer() builds a new ObjectSerializer, and
 * createDescriptor() simply forwards to createSerializer.
 */
package com.brilevik.hermesdroid;

import java.lang.annotation.Annotation;

import unnamed.ChannelsLambdas;
import unnamed.CloseableUtils;
import unnamed.KSerializer;
import unnamed.Lazy;
import unnamed.LazyThreadSafetyMode;
import unnamed.ObjectSerializer;
import unnamed.Route;
import kotlinx.serialization.Serializable;

@Serializable
public final class ChatScreen implements Route {
    public static final int $stable = 0;
    // Created on first access.
    private static final Lazy cachedSerializer = CloseableUtils.lazy(LazyThreadSafetyMode.PUBLICATION, new ChannelsLambdas(11));
    /**
     * Static fields initialize in textual order, so INSTANCE is set after cachedSerializer.
     * buildSerializer reads INSTANCE when it runs, so it must not run before this assignment
     * during class initialization.
     */
    public static final ChatScreen INSTANCE = new ChatScreen();

    private ChatScreen() {
    }

    private static final KSerializer buildSerializer() {
        // Uses the qualified class name as the serial name and passes no annotations.
        return new ObjectSerializer("com.brilevik.hermesdroid.ChatScreen", INSTANCE, new Annotation[0]);
    }

    public static KSerializer createSerializer() {
        return buildSerializer();
    }

    /** createSerializer under the name ValueFactory calls. */
    public static KSerializer createDescriptor() {
        return createSerializer();
    }

    private final KSerializer get$cachedSerializer() {
        return (KSerializer) cachedSerializer.getValue();
    }

    public final KSerializer serializer() {
        return get$cachedSerializer();
    }

    @Override
    public String toString() {
        return "ChatScreen";
    }

    @Override
    public boolean equals(Object other) {
        // The type check alone decides equality, matching the single-instance design.
        return this == other || (other instanceof ChatScreen);
    }

    @Override
    public int hashCode() {
        return 36608817;
    }
}
