/*
 * Holds the login screen's route as the lone INSTANCE. serializer() returns the lazily created
 * serializer held in cachedSerializer. createSerializer() and buildSerializer() produce a new
 * ObjectSerializer each time they run, tied to INSTANCE and named by the full class name.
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
public final class AuthLoginScreen implements Route {
    public static final int $stable = 0;
    public static final AuthLoginScreen INSTANCE = new AuthLoginScreen();
    // Created on first access.
    private static final Lazy cachedSerializer = CloseableUtils.lazy(LazyThreadSafetyMode.PUBLICATION, new AuthLambdas(10));

    /**
     * A private constructor means INSTANCE, built once during class initialization, is the only
     * object.
     */
    private AuthLoginScreen() {
    }

    private static final KSerializer buildSerializer() {
        return new ObjectSerializer("com.brilevik.hermesdroid.AuthLoginScreen", INSTANCE, new Annotation[0]);
    }

    public static KSerializer createSerializer() {
        return buildSerializer();
    }

    private final KSerializer get$cachedSerializer() {
        return (KSerializer) cachedSerializer.getValue();
    }

    @Override
    public boolean equals(Object other) {
        // The type check alone decides equality, matching the single-instance design.
        return this == other || (other instanceof AuthLoginScreen);
    }

    @Override
    public int hashCode() {
        // One fixed value for all instances, as equals requires when every instance is equal.
        return 1857807680;
    }

    public final KSerializer serializer() {
        return get$cachedSerializer();
    }

    @Override
    public String toString() {
        return "AuthLoginScreen";
    }
}
