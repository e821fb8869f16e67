/*
 * Holds the settings of one image request as an immutable value: context, target size, scale,
 * precision, disk cache key, file system, three caching policies and extras. equals, hashCode and
 * toString cover those ten fields in that order. The extra scaling field always mirrors scale.
 */
package unnamed;

import android.content.Context;

public final class ImageRequestOptions {
    public final Context context;
    public final TargetSize size;
    public final ScaleMode scale;
    public final PrecisionMode precision;
    public final String diskCacheKey;
    public final StorageFileSystem fileSystem;
    public final CachingPolicy memoryCachePolicy;
    public final CachingPolicy diskCachePolicy;
    public final CachingPolicy networkCachePolicy;
    public final RequestExtras extras;
    // The scale, under the name TaskDispatcher's GIF decode reads.
    public final ScaleMode scaling;

    public ImageRequestOptions(Context context, TargetSize size, ScaleMode scale, PrecisionMode precision, String str, StorageFileSystem fileSystem, CachingPolicy memoryCachePolicy, CachingPolicy diskCachePolicy, CachingPolicy networkCachePolicy, RequestExtras extras) {
        this.context = context;
        this.size = size;
        this.scale = scale;
        this.precision = precision;
        this.diskCacheKey = str;
        this.fileSystem = fileSystem;
        this.memoryCachePolicy = memoryCachePolicy;
        this.diskCachePolicy = diskCachePolicy;
        this.networkCachePolicy = networkCachePolicy;
        this.extras = extras;
        // Set from the same argument as scale, so the two fields never differ.
        this.scaling = scale;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageRequestOptions)) {
            return false;
        }
        ImageRequestOptions imageRequestOptions = (ImageRequestOptions) obj;
        // Scale, precision and the three caching policies are compared by reference, and the rest
        // go through Objects2.areEqual; scaling is left out because it always equals scale.
        if (!Objects2.areEqual(this.context, imageRequestOptions.context) || !Objects2.areEqual(this.size, imageRequestOptions.size) || this.scale != imageRequestOptions.scale || this.precision != imageRequestOptions.precision || !Objects2.areEqual(this.diskCacheKey, imageRequestOptions.diskCacheKey) || !Objects2.areEqual(this.fileSystem, imageRequestOptions.fileSystem) || this.memoryCachePolicy != imageRequestOptions.memoryCachePolicy || this.diskCachePolicy != imageRequestOptions.diskCachePolicy || this.networkCachePolicy != imageRequestOptions.networkCachePolicy || !Objects2.areEqual(this.extras, imageRequestOptions.extras)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with the usual multiply-by-31 step: ((context*31
        // + size)*31 + scale)*31 + precision, then times 31 again before the next field is added.
        int iHashCode = (this.precision.hashCode() + ((this.scale.hashCode() + ((this.size.hashCode() + (this.context.hashCode() * 31)) * 31)) * 31)) * 31;
        // A null disk cache key adds 0; every other field is dereferenced directly, so a null
        // among them throws NullPointerException here.
        String str = this.diskCacheKey;
        // extras adds the hash of its data field, not its own hashCode.
        return this.extras.data.hashCode() + ((this.networkCachePolicy.hashCode() + ((this.diskCachePolicy.hashCode() + ((this.memoryCachePolicy.hashCode() + ((this.fileSystem.hashCode() + ((iHashCode + (str == null ? 0 : str.hashCode())) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Options(context=" + this.context + ", size=" + this.size + ", scale=" + this.scale + ", precision=" + this.precision + ", diskCacheKey=" + this.diskCacheKey + ", fileSystem=" + this.fileSystem + ", memoryCachePolicy=" + this.memoryCachePolicy + ", diskCachePolicy=" + this.diskCachePolicy + ", networkCachePolicy=" + this.networkCachePolicy + ", extras=" + this.extras + ')';
    }
}
