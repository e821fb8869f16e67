/*
 * Represents the client certificates screen as a route with one instance. serializer() yields the
 * serializer stored in cachedSerializer once it is first built. createSerializer() builds anew on
 * every call. createDescriptor() is a second public route to the same building step.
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
public final class ClientCertificatesScreen implements Route {
    public static final int $stable = 0;
    public static final ClientCertificatesScreen INSTANCE = new ClientCertificatesScreen();
    // Created on first access.
    private static final Lazy cachedSerializer = CloseableUtils.lazy(LazyThreadSafetyMode.PUBLICATION, new ChannelsLambdas(25));

    /**
     * Only the INSTANCE initializer calls this private constructor, so no second object arises
     * here.
     */
    private ClientCertificatesScreen() {
    }

    private static final KSerializer buildSerializer() {
        // The serializer carries the full class name and INSTANCE, with no annotations.
        return new ObjectSerializer("com.brilevik.hermesdroid.ClientCertificatesScreen", INSTANCE, new Annotation[0]);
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
        // Type-only equality, so all instances compare equal.
        return this == other || (other instanceof ClientCertificatesScreen);
    }

    @Override
    public int hashCode() {
        return 1325745920;
    }

    public final KSerializer serializer() {
        return get$cachedSerializer();
    }

    @Override
    public String toString() {
        // Yields the short name, unlike the qualified serial name.
        return "ClientCertificatesScreen";
    }
}
