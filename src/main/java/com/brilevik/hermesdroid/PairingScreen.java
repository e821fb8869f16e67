/*
 * Represents a stateless navigation destination through one shared INSTANCE marked for
 * serialization. serializer() returns the value from a lazy holder set up during static
 * initialisation. createDescriptor builds a new SingletonSerializer for the class name and
 * INSTANCE on every call.
 */
package com.brilevik.hermesdroid;

import java.lang.annotation.Annotation;

import unnamed.AppDestination;
import unnamed.Lazies;
import unnamed.LazyMode;
import unnamed.LazyValue;
import unnamed.PairingScreenLambdas;
import unnamed.SerialType;
import unnamed.SingletonSerializer;
import unnamed.TypeSerializer;

@SerialType
public final class PairingScreen implements AppDestination {
    public static final int $stable = 0;
    public static final PairingScreen INSTANCE;
    private static final LazyValue $cachedSerializer$delegate;

    private static final TypeSerializer _init_$_anonymous_() {
        // Passes INSTANCE by reference; if called before the static block sets it, the serializer
        // would receive null.
        return new SingletonSerializer("com.brilevik.hermesdroid.PairingScreen", INSTANCE, new Annotation[0]);
    }

    private final TypeSerializer get$cachedSerializer() {
        return (TypeSerializer) $cachedSerializer$delegate.getValue();
    }

    public final TypeSerializer serializer() {
        return get$cachedSerializer();
    }

    @Override
    public String toString() {
        return "PairingScreen";
    }

    @Override
    public int hashCode() {
        return 1658202343;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PairingScreen)) {
            return false;
        } else {
            return true;
        }
    }

    private PairingScreen() {
    }

    static {
        INSTANCE = new PairingScreen();
        // INSTANCE is assigned before the lazy holder, so a serializer built from it never sees an
        // unset field.
        $cachedSerializer$delegate = Lazies.create(LazyMode.PUBLICATION, new PairingScreenLambdas(6));
    }

    public static TypeSerializer createDescriptor() {
        return _init_$_anonymous_();
    }

}
