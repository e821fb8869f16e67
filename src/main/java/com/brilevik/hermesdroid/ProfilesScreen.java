/*
 * Defines a stateless navigation destination whose only value is the shared INSTANCE, marked for
 * serialization. serializer() returns a lazily held serializer set up in the static block.
 * createDescriptor makes a new SingletonSerializer for the class name and INSTANCE each time it is
 * called.
 */
package com.brilevik.hermesdroid;

import java.lang.annotation.Annotation;

import unnamed.AppDestination;
import unnamed.Lazies;
import unnamed.LazyMode;
import unnamed.LazyValue;
import unnamed.ScreenListLambdas;
import unnamed.SerialType;
import unnamed.SingletonSerializer;
import unnamed.TypeSerializer;

@SerialType
public final class ProfilesScreen implements AppDestination {
    public static final int $stable = 0;
    public static final ProfilesScreen INSTANCE;
    private static final LazyValue $cachedSerializer$delegate;

    private static final TypeSerializer _init_$_anonymous_() {
        // INSTANCE is captured as the singleton value, so it must already be assigned when this
        // runs.
        return new SingletonSerializer("com.brilevik.hermesdroid.ProfilesScreen", INSTANCE, new Annotation[0]);
    }

    private final TypeSerializer get$cachedSerializer() {
        return (TypeSerializer) $cachedSerializer$delegate.getValue();
    }

    public final TypeSerializer serializer() {
        return get$cachedSerializer();
    }

    @Override
    public String toString() {
        return "ProfilesScreen";
    }

    @Override
    public int hashCode() {
        return -1972039741;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ProfilesScreen)) {
            return false;
        } else {
            return true;
        }
    }

    private ProfilesScreen() {
    }

    static {
        INSTANCE = new ProfilesScreen();
        // INSTANCE comes first, then the lazy serializer holder; reversing the order would leave
        // INSTANCE unset during that setup.
        $cachedSerializer$delegate = Lazies.create(LazyMode.PUBLICATION, new ScreenListLambdas(13));
    }

    public static TypeSerializer createDescriptor() {
        return _init_$_anonymous_();
    }

}
