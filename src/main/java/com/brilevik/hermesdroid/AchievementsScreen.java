/*
 * Represents the achievements screen as a route with exactly one instance, INSTANCE. serializer()
 * returns the serializer held in cachedSerializer, which is built on first use. createSerializer()
 * instead constructs a new ObjectSerializer on every call.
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
public final class AchievementsScreen implements Route {
    public static final int $stable = 0;
    public static final AchievementsScreen INSTANCE = new AchievementsScreen();
    // Created on first access.
    private static final Lazy cachedSerializer = CloseableUtils.lazy(LazyThreadSafetyMode.PUBLICATION, new AchievementsLambdas(1));

    /**
     * The constructor is private and called only in the INSTANCE initializer, so INSTANCE is the
     * only object of this class.
     */
    private AchievementsScreen() {
    }

    private static final KSerializer buildSerializer() {
        // The serial name is the fully qualified class name, while toString gives the simple name.
        // The empty annotation array leaves the descriptor without annotations.
        return new ObjectSerializer("com.brilevik.hermesdroid.AchievementsScreen", INSTANCE, new Annotation[0]);
    }

    public static KSerializer createSerializer() {
        return buildSerializer();
    }

    private final KSerializer get$cachedSerializer() {
        return (KSerializer) cachedSerializer.getValue();
    }

    @Override
    public boolean equals(Object other) {
        // Equality is by type alone, so every AchievementsScreen equals every other, which here
        // means INSTANCE equals itself.
        return this == other || (other instanceof AchievementsScreen);
    }

    @Override
    public int hashCode() {
        return 935901437;
    }

    public final KSerializer serializer() {
        return get$cachedSerializer();
    }

    @Override
    public String toString() {
        return "AchievementsScreen";
    }
}
