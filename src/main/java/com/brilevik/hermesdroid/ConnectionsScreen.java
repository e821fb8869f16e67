/*
 * Represents the connections screen route as one object. serializer() returns a serializer created
 * lazily and cached in cachedSerializer. createSerializer() makes a separate ObjectSerializer on
 * each call, named by the full class name and bound to INSTANCE.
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
public final class ConnectionsScreen implements Route {
    public static final int $stable = 0;
    // Created on first access.
    private static final Lazy cachedSerializer = CloseableUtils.lazy(LazyThreadSafetyMode.PUBLICATION, new ConfigLambdas(25));
    /**
     * Assigned after the lazy field because static initializers run in source order. Any code
     * building the serializer needs this line to have run first, or it would capture null.
     */
    public static final ConnectionsScreen INSTANCE = new ConnectionsScreen();

    private ConnectionsScreen() {
    }

    private static final KSerializer buildSerializer() {
        return new ObjectSerializer("com.brilevik.hermesdroid.ConnectionsScreen", INSTANCE, new Annotation[0]);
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
        return "ConnectionsScreen";
    }

    @Override
    public boolean equals(Object other) {
        // Any ConnectionsScreen is equal to any other, since only the type is compared.
        return this == other || (other instanceof ConnectionsScreen);
    }

    @Override
    public int hashCode() {
        // A single constant for all instances, consistent with equals.
        return 1473157172;
    }
}
