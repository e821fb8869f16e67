/*
 * Represents the channels screen as a single route object whose serializer is fetched lazily
 * through serializer(). Fresh serializers come from createSerializer(), which buildSerializer
 * backs. createDescriptor() adds one more entry point that forwards straight to createSerializer,
 * so both return equivalent but separate ObjectSerializer objects.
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
public final class ChannelsScreen implements Route {
    public static final int $stable = 0;
    public static final ChannelsScreen INSTANCE = new ChannelsScreen();
    // Created on first access.
    private static final Lazy cachedSerializer = CloseableUtils.lazy(LazyThreadSafetyMode.PUBLICATION, new ChannelsLambdas(4));

    /**
     * Private, so INSTANCE remains the sole ChannelsScreen.
     */
    private ChannelsScreen() {
    }

    private static final KSerializer buildSerializer() {
        // Names the serializer by the fully qualified class name and binds it to INSTANCE, with an
        // empty annotation list.
        return new ObjectSerializer("com.brilevik.hermesdroid.ChannelsScreen", INSTANCE, new Annotation[0]);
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

    @Override
    public boolean equals(Object other) {
        // Any ChannelsScreen is equal to any other because only the type is checked.
        return this == other || (other instanceof ChannelsScreen);
    }

    @Override
    public int hashCode() {
        return -1959099607;
    }

    public final KSerializer serializer() {
        return get$cachedSerializer();
    }

    @Override
    public String toString() {
        return "ChannelsScreen";
    }
}
