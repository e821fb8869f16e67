/*
 * Models the configuration screen as a single shared route. Its serializer is obtained through
 * serializer(), which triggers the lazy in cachedSerializer on first use. createSerializer()
 * returns a newly made ObjectSerializer each time.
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
public final class ConfigScreen implements Route {
    public static final int $stable = 0;
    // Created on first access.
    private static final Lazy cachedSerializer = CloseableUtils.lazy(LazyThreadSafetyMode.PUBLICATION, new ConfigLambdas(20));
    /**
     * Declared after cachedSerializer, so it is assigned later in static initialization.
     * buildSerializer dereferences INSTANCE only when invoked, which must happen after this
     * assignment.
     */
    public static final ConfigScreen INSTANCE = new ConfigScreen();

    private ConfigScreen() {
    }

    private static final KSerializer buildSerializer() {
        // Serial name is the qualified class name, and there are no annotations.
        return new ObjectSerializer("com.brilevik.hermesdroid.ConfigScreen", INSTANCE, new Annotation[0]);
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
        return "ConfigScreen";
    }

    @Override
    public boolean equals(Object other) {
        // Equality is by type, so every ConfigScreen equals INSTANCE.
        return this == other || (other instanceof ConfigScreen);
    }

    @Override
    public int hashCode() {
        return 455627867;
    }
}
