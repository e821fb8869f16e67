/*
 * Declares a stateless navigation route with a single shared instance and a serializer keyed by
 * its fully qualified class name.
 */
package com.brilevik.hermesdroid;

import java.lang.annotation.Annotation;

import unnamed.CloseableUtils;
import unnamed.InitMode;
import unnamed.LazyValue;
import unnamed.ScreenFactory;
import unnamed.ScreenRoute;
import unnamed.SerialType;
import unnamed.SingletonSerializer;
import unnamed.TypeSerializer;

@SerialType
public final class LogsScreen implements ScreenRoute {
    public static final int $stable = 0;

    public static final LogsScreen INSTANCE = new LogsScreen();

    /**
     * Holds the serializer lazily in PUBLICATION mode, built on the first serializer() call and
     * then reused; createSerializer returns a new instance per call.
     */
    private static final LazyValue cachedSerializerDelegate = CloseableUtils.lazy(InitMode.PUBLICATION, new ScreenFactory(0));

    private LogsScreen() {
    }

    private static final TypeSerializer _init_$_anonymous_() {
        return new SingletonSerializer("com.brilevik.hermesdroid.LogsScreen", INSTANCE, new Annotation[0]);
    }

    public static TypeSerializer createSerializer() {
        return _init_$_anonymous_();
    }

    private final Object getCachedSerializer() {
        return cachedSerializerDelegate.getValue();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality is by type alone: every LogsScreen equals every other. Only INSTANCE is created
        // here through the private constructor, which keeps the constant hash code consistent.
        if (!(other instanceof LogsScreen)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -519868344;
    }

    public final TypeSerializer serializer() {
        return (TypeSerializer) getCachedSerializer();
    }

    @Override
    public String toString() {
        return "LogsScreen";
    }
}
