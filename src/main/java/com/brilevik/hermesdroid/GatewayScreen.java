/*
 * Represents the gateway screen route as a single shared object. serializer() returns the
 * serializer held in cachedSerializer once built. createSerializer() produces a new
 * ObjectSerializer per call, named by the fully qualified class name and bound to INSTANCE.
 */
package com.brilevik.hermesdroid;

import java.lang.annotation.Annotation;

import unnamed.CloseableUtils;
import unnamed.GatewayLambdas;
import unnamed.KSerializer;
import unnamed.Lazy;
import unnamed.LazyThreadSafetyMode;
import unnamed.ObjectSerializer;
import unnamed.Route;
import kotlinx.serialization.Serializable;

@Serializable
public final class GatewayScreen implements Route {
    public static final int $stable = 0;
    // Created on first access.
    private static final Lazy cachedSerializer = CloseableUtils.lazy(LazyThreadSafetyMode.PUBLICATION, new GatewayLambdas(2));
    /**
     * Comes after cachedSerializer in static initialization. buildSerializer reads INSTANCE when
     * it executes, so building must wait until this assignment has run.
     */
    public static final GatewayScreen INSTANCE = new GatewayScreen();

    private GatewayScreen() {
    }

    private static final KSerializer buildSerializer() {
        return new ObjectSerializer("com.brilevik.hermesdroid.GatewayScreen", INSTANCE, new Annotation[0]);
    }

    public static KSerializer createSerializer() {
        return buildSerializer();
    }

    private final KSerializer get$cachedSerializer() {
        return (KSerializer) cachedSerializer.getValue();
    }

    public final KSerializer serializer() {
        return get$cachedSerializer();
    }

    @Override
    public String toString() {
        return "GatewayScreen";
    }

    @Override
    public boolean equals(Object other) {
        // Every GatewayScreen is equal to every other because only the type is checked.
        return this == other || (other instanceof GatewayScreen);
    }

    @Override
    public int hashCode() {
        // A shared constant hash, as required when all instances are equal.
        return -1949117597;
    }
}
