/*
 * Models a navigation destination with no fields as a single shared INSTANCE that can be
 * serialized. serializer() reads a lazily held serializer set up in the static block, while
 * createDescriptor makes a fresh SingletonSerializer naming this class and INSTANCE on each call.
 */
package com.brilevik.hermesdroid;

import java.lang.annotation.Annotation;

import unnamed.AppDestination;
import unnamed.Lazies;
import unnamed.LazyMode;
import unnamed.LazyValue;
import unnamed.ModelScreenLambdas;
import unnamed.SerialType;
import unnamed.SingletonSerializer;
import unnamed.TypeSerializer;

@SerialType
public final class ModelScreen implements AppDestination {
    public static final int $stable = 0;
    public static final ModelScreen INSTANCE;
    private static final LazyValue $cachedSerializer$delegate;

    private static final TypeSerializer _init_$_anonymous_() {
        // INSTANCE is read when this runs; before static initialisation finishes it would still be
        // null.
        return new SingletonSerializer("com.brilevik.hermesdroid.ModelScreen", INSTANCE, new Annotation[0]);
    }

    private final TypeSerializer get$cachedSerializer() {
        return (TypeSerializer) $cachedSerializer$delegate.getValue();
    }

    public final TypeSerializer serializer() {
        return get$cachedSerializer();
    }

    @Override
    public String toString() {
        return "ModelScreen";
    }

    @Override
    public int hashCode() {
        return 2006077768;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ModelScreen)) {
            return false;
        } else {
            return true;
        }
    }

    private ModelScreen() {
    }

    static {
        INSTANCE = new ModelScreen();
        // Order matters: INSTANCE exists before the lazy serializer holder is created.
        $cachedSerializer$delegate = Lazies.create(LazyMode.PUBLICATION, new ModelScreenLambdas(14));
    }

    public static TypeSerializer createDescriptor() {
        return _init_$_anonymous_();
    }

}
