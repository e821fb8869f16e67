/*
 * Gives the billing screen a route singleton. serializer() reads its serializer from
 * cachedSerializer on demand. createSerializer() always constructs a separate ObjectSerializer
 * bound to INSTANCE.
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
public final class BillingScreen implements Route {
    public static final int $stable = 0;
    public static final BillingScreen INSTANCE = new BillingScreen();
    // Created on first access.
    private static final Lazy cachedSerializer = CloseableUtils.lazy(LazyThreadSafetyMode.PUBLICATION, new AuthLambdas(19));

    private BillingScreen() {
    }

    private static final KSerializer buildSerializer() {
        // The fully qualified class name serves as the serial name, and an empty annotation array
        // is passed.
        return new ObjectSerializer("com.brilevik.hermesdroid.BillingScreen", INSTANCE, new Annotation[0]);
    }

    public static KSerializer createSerializer() {
        return buildSerializer();
    }

    private final KSerializer get$cachedSerializer() {
        return (KSerializer) cachedSerializer.getValue();
    }

    @Override
    public boolean equals(Object other) {
        // Equality ignores identity beyond type, so any BillingScreen compares equal to INSTANCE.
        return this == other || (other instanceof BillingScreen);
    }

    @Override
    public int hashCode() {
        // A constant hash matches the type-only equals: equal objects share this single value.
        return -1708234150;
    }

    public final KSerializer serializer() {
        return get$cachedSerializer();
    }

    @Override
    public String toString() {
        // The short class name, which differs from the qualified serial name.
        return "BillingScreen";
    }
}
