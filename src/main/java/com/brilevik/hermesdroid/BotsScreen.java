/*
 * Defines the bots screen route as one shared object. serializer() returns the value kept in
 * cachedSerializer, computed when first requested. createSerializer() is a public path to a new
 * ObjectSerializer built by buildSerializer.
 */
package com.brilevik.hermesdroid;

import java.lang.annotation.Annotation;

import unnamed.AuthLambdas;
import unnamed.CloseableUtils;
import unnamed.KSerializer;
import unnamed.Lazy;
import unnamed.LazyThreadSafetyMode;
import unnamed.ObjectSerializer;
import unnamed.Route;
import kotlinx.serialization.Serializable;

@Serializable
public final class BotsScreen implements Route {
    public static final int $stable = 0;
    public static final BotsScreen INSTANCE = new BotsScreen();
    // Created on first access.
    private static final Lazy cachedSerializer = CloseableUtils.lazy(LazyThreadSafetyMode.PUBLICATION, new AuthLambdas(24));

    /**
     * Being private, this constructor runs only for INSTANCE, keeping the object unique.
     */
    private BotsScreen() {
    }

    private static final KSerializer buildSerializer() {
        // The serializer refers to INSTANCE and uses the full class name as its serial name, with
        // no annotations.
        return new ObjectSerializer("com.brilevik.hermesdroid.BotsScreen", INSTANCE, new Annotation[0]);
    }

    public static KSerializer createSerializer() {
        return buildSerializer();
    }

    private final KSerializer get$cachedSerializer() {
        return (KSerializer) cachedSerializer.getValue();
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof BotsScreen);
    }

    @Override
    public int hashCode() {
        // Fixed hash value shared by all instances, consistent with the type-only equals.
        return -1668002715;
    }

    public final KSerializer serializer() {
        return get$cachedSerializer();
    }

    @Override
    public String toString() {
        return "BotsScreen";
    }
}
