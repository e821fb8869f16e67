// Stand-in for media3's Format under an obfuscated name (FormatInfo is its other name): its width
// (w), height (x) and pixel aspect ratio (B), made from its builder v92; held by BindingStore's codec
// configuration and VideoRendererSink.
package unnamed;

public final class w92 extends FormatInfo {
    public final int w;
    public final int x;
    public final float B;

    public w92(v92 builder) {
        this.w = builder.width;
        this.x = builder.height;
        this.B = builder.pixelWidthHeightRatio;
        this.maxReorderDepth = builder.maxReorderDepth;
        this.initializationData = builder.initializationData;
    }
}
