/*
 * Models the analytics screen as a single shared route object. Callers reach its serializer
 * through serializer(), which reads the lazily kept value. createSerializer() hands back a freshly
 * built ObjectSerializer on each call.
 */
package com.brilevik.hermesdroid;

import java.lang.annotation.Annotation;

import unnamed.AchievementsLambdas;
import unnamed.CloseableUtils;
import unnamed.KSerializer;
import unnamed.Lazy;
import unnamed.LazyThreadSafetyMode;
import unnamed.ObjectSerializer;
import unnamed.Route;
import kotlinx.serialization.Serializable;

@Serializable
public final class AnalyticsScreen implements Route {
    public static final int $stable = 0;
    public static final AnalyticsScreen INSTANCE = new AnalyticsScreen();
    // Created on first access.
    private static final Lazy cachedSerializer = CloseableUtils.lazy(LazyThreadSafetyMode.PUBLICATION, new AchievementsLambdas(16));

    private AnalyticsScreen() {
    }

    /**
     * Binds the serializer to INSTANCE under the fully qualified class name, with no annotations
     * attached.
     */
    private static final KSerializer buildSerializer() {
        return new ObjectSerializer("com.brilevik.hermesdroid.AnalyticsScreen", INSTANCE, new Annotation[0]);
    }

    public static KSerializer createSerializer() {
        return buildSerializer();
    }

    private final KSerializer get$cachedSerializer() {
        return (KSerializer) cachedSerializer.getValue();
    }

    @Override
    public boolean equals(Object other) {
        // Any AnalyticsScreen is equal to any other, since the check is on type only.
        return this == other || (other instanceof AnalyticsScreen);
    }

    @Override
    public int hashCode() {
        // The constant hash keeps hashCode consistent with equals: every instance is equal, so
        // every instance must share one hash.
        return 1612453477;
    }

    public final KSerializer serializer() {
        return get$cachedSerializer();
    }

    @Override
    public String toString() {
        // Returns the short name, not the qualified serial name used by buildSerializer.
        return "AnalyticsScreen";
    }
}
