/*
 * Provides the connectors screen as a singleton route. serializer() returns the cached serializer,
 * built on the first request. createSerializer() and buildSerializer() create a fresh
 * ObjectSerializer per call that points at INSTANCE.
 */
package com.brilevik.hermesdroid;

import java.lang.annotation.Annotation;

import unnamed.CloseableUtils;
import unnamed.ConfigLambdas;
import unnamed.KSerializer;
import unnamed.Lazy;
import unnamed.LazyThreadSafetyMode;
import unnamed.ObjectSerializer;
import unnamed.Route;
import kotlinx.serialization.Serializable;

@Serializable
public final class ConnectorsScreen implements Route {
    public static final int $stable = 0;
    // Created on first access.
    private static final Lazy cachedSerializer = CloseableUtils.lazy(LazyThreadSafetyMode.PUBLICATION, new ConfigLambdas(27));
    /**
     * Set after cachedSerializer in static initialization order. The serializer build reads
     * INSTANCE at call time, so it must happen after this point.
     */
    public static final ConnectorsScreen INSTANCE = new ConnectorsScreen();

    private ConnectorsScreen() {
    }

    private static final KSerializer buildSerializer() {
        // Uses the full class name as the serial name, with an empty annotation array.
        return new ObjectSerializer("com.brilevik.hermesdroid.ConnectorsScreen", INSTANCE, new Annotation[0]);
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
        return "ConnectorsScreen";
    }

    @Override
    public boolean equals(Object other) {
        // Equality checks only the type, so all ConnectorsScreen objects are equal.
        return this == other || (other instanceof ConnectorsScreen);
    }

    @Override
    public int hashCode() {
        return 600221023;
    }
}
