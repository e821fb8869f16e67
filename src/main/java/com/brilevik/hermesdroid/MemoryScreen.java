/*
 * Declares a stateless navigation destination as one shared INSTANCE that can be serialized.
 * serializer() returns a value held in a lazy holder set up in the static block. createDescriptor
 * builds a new SingletonSerializer for the same class name and INSTANCE.
 */
package com.brilevik.hermesdroid;

import java.lang.annotation.Annotation;

import unnamed.AppDestination;
import unnamed.Lazies;
import unnamed.LazyMode;
import unnamed.LazyValue;
import unnamed.MemoryScreenLambdas;
import unnamed.SerialType;
import unnamed.SingletonSerializer;
import unnamed.TypeSerializer;

@SerialType
public final class MemoryScreen implements AppDestination {
    public static final int $stable = 0;
    public static final MemoryScreen INSTANCE;
    private static final LazyValue $cachedSerializer$delegate;

    private static final TypeSerializer _init_$_anonymous_() {
        // Reads INSTANCE, so calling this before the static block has assigned it would pass null.
        return new SingletonSerializer("com.brilevik.hermesdroid.MemoryScreen", INSTANCE, new Annotation[0]);
    }

    private final TypeSerializer get$cachedSerializer() {
        return (TypeSerializer) $cachedSerializer$delegate.getValue();
    }

    public final TypeSerializer serializer() {
        return get$cachedSerializer();
    }

    @Override
    public String toString() {
        return "MemoryScreen";
    }

    @Override
    public int hashCode() {
        return 946012890;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MemoryScreen)) {
            return false;
        } else {
            return true;
        }
    }

    private MemoryScreen() {
    }

    static {
        INSTANCE = new MemoryScreen();
        // INSTANCE is assigned first, so it is already set when the lazy holder is created.
        $cachedSerializer$delegate = Lazies.create(LazyMode.PUBLICATION, new MemoryScreenLambdas(27));
    }

    public static TypeSerializer createDescriptor() {
        return _init_$_anonymous_();
    }

}
