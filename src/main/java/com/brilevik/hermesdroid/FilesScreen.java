/*
 * Defines the files screen as a single route object. Its lazy field is given createSerializer
 * itself, so the first serializer() call runs createSerializer and then buildSerializer, and that
 * result is kept. Direct createSerializer() calls still build a new ObjectSerializer each time.
 */
package com.brilevik.hermesdroid;

import java.lang.annotation.Annotation;

import unnamed.CloseableUtils;
import unnamed.KSerializer;
import unnamed.Lazy;
import unnamed.LazyThreadSafetyMode;
import unnamed.ObjectSerializer;
import unnamed.Route;
import kotlinx.serialization.Serializable;

@Serializable
public final class FilesScreen implements Route {
    public static final int $stable = 0;
    // Created on first access.
    private static final Lazy cachedSerializer = CloseableUtils.lazy(LazyThreadSafetyMode.PUBLICATION, FilesScreen::createSerializer);
    /**
     * Assigned after cachedSerializer. That is fine only because the lazy runs createSerializer at
     * first getValue, which reads INSTANCE then rather than at field creation.
     */
    public static final FilesScreen INSTANCE = new FilesScreen();

    private FilesScreen() {
    }

    private static final KSerializer buildSerializer() {
        return new ObjectSerializer("com.brilevik.hermesdroid.FilesScreen", INSTANCE, new Annotation[0]);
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
        return "FilesScreen";
    }

    @Override
    public boolean equals(Object other) {
        // Type-only equality, so any FilesScreen equals INSTANCE.
        return this == other || (other instanceof FilesScreen);
    }

    @Override
    public int hashCode() {
        return -1073226218;
    }
}
