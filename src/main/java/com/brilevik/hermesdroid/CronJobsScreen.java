/*
 * Models the cron jobs screen as a single route object. serializer() fetches the lazily built
 * serializer from cachedSerializer. createSerializer() constructs another ObjectSerializer each
 * time it is called, tied to INSTANCE.
 */
package com.brilevik.hermesdroid;

import java.lang.annotation.Annotation;

import unnamed.CloseableUtils;
import unnamed.CronLambdas;
import unnamed.KSerializer;
import unnamed.Lazy;
import unnamed.LazyThreadSafetyMode;
import unnamed.ObjectSerializer;
import unnamed.Route;
import kotlinx.serialization.Serializable;

@Serializable
public final class CronJobsScreen implements Route {
    public static final int $stable = 0;
    // Created on first access.
    private static final Lazy cachedSerializer = CloseableUtils.lazy(LazyThreadSafetyMode.PUBLICATION, new CronLambdas(18));
    /**
     * Static fields initialize top to bottom, so this follows cachedSerializer. The serializer
     * must be built after this line, since buildSerializer reads INSTANCE when called.
     */
    public static final CronJobsScreen INSTANCE = new CronJobsScreen();

    private CronJobsScreen() {
    }

    private static final KSerializer buildSerializer() {
        return new ObjectSerializer("com.brilevik.hermesdroid.CronJobsScreen", INSTANCE, new Annotation[0]);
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
        return "CronJobsScreen";
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof CronJobsScreen);
    }

    @Override
    public int hashCode() {
        // Fixed across instances so hashCode stays consistent with the type-only equals.
        return -1449362339;
    }
}
