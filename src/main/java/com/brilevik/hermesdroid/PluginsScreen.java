/*
 * Provides a field-free navigation destination as a single shared INSTANCE that can be serialized.
 * serializer() reads a lazily held value set up in the static block. createDescriptor builds a
 * fresh SingletonSerializer naming this class and INSTANCE on each call, unlike serializer().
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
public final class PluginsScreen implements AppDestination {
    public static final int $stable = 0;
    public static final PluginsScreen INSTANCE;
    private static final LazyValue $cachedSerializer$delegate;

    private static final TypeSerializer _init_$_anonymous_() {
        // Depends on INSTANCE already being set; before class initialisation completes it reads
        // null.
        return new SingletonSerializer("com.brilevik.hermesdroid.PluginsScreen", INSTANCE, new Annotation[0]);
    }

    private final TypeSerializer get$cachedSerializer() {
        return (TypeSerializer) $cachedSerializer$delegate.getValue();
    }

    public final TypeSerializer serializer() {
        return get$cachedSerializer();
    }

    @Override
    public String toString() {
        return "PluginsScreen";
    }

    @Override
    public int hashCode() {
        return -1378644033;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PluginsScreen)) {
            return false;
        } else {
            return true;
        }
    }

    private PluginsScreen() {
    }

    static {
        INSTANCE = new PluginsScreen();
        // The lazy holder is created after INSTANCE, so INSTANCE is available whenever the holder
        // is first read.
        $cachedSerializer$delegate = Lazies.create(LazyMode.PUBLICATION, new ScreenListLambdas(5));
    }

    public static TypeSerializer createDescriptor() {
        return _init_$_anonymous_();
    }

}
