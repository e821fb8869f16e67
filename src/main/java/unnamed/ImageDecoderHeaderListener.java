/*
 * Configures an Android ImageDecoder once the image header is known. It computes the destination
 * size from the request options and sets a target size when scaling is needed. It then chooses the
 * allocator, memory policy and colour space. kind 0 reads its options from an ol result and any
 * other kind from a y20 result; the y20 branch also installs a partial-image listener and sets
 * premultiplication, while the ol branch ends by calling either e3.l(decoder) or w64.a(). Whether
 * the image was reduced is written to source.m.
 */
package unnamed;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.util.Size;

public final class ImageDecoderHeaderListener implements ImageDecoder.OnHeaderDecodedListener {
    public final int kind;
    public final f75 source;
    public final pf1 decodeResult;

    @Override
    public final void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        switch (this.kind) {
            case 0:
                {
                    Size size = info.getSize();
                    int width = size.getWidth();
                    int height = size.getHeight();
                    rd4 options = ((ol) this.decodeResult).b;
                    jv5 requestedSize = options.b;
                    ff5 scale = options.c;
                    hh1 maxSizeKey = hq2.b;
                    // ub0.r packs the destination size into one long, with width in the high 32
                    // bits and height in the low 32; for 200 by 100 that is (200L << 32) | 100,
                    // which the next two lines unpack.
                    long dstSize = ub0.r(width, height, requestedSize, scale, (jv5) ga0.J(options, maxSizeKey));
                    int dstWidth = (int) (dstSize >> 32);
                    int dstHeight = (int) (dstSize & 0xFFFFFFFFL);
                    // A header that reports a non-positive size, or a size that already matches
                    // the destination, skips scaling and leaves source.m unchanged.
                    if (width > 0 && height > 0 && (width != dstWidth || height != dstHeight)) {
                        rd4 scaleOptions = ((ol) this.decodeResult).b;
                        double multiplier = ub0.s(width, height, dstWidth, dstHeight, scaleOptions.c, (jv5) ga0.J(scaleOptions, maxSizeKey));
                        // A multiplier below 1 means the image is reduced; for example, 4000 by
                        // 3000 with 0.25 requests xo3.u(1000.0) by xo3.u(750.0). A multiplier of 1
                        // or more sets the target only when option d is EXACT.
                        boolean sampled = multiplier < 1.0d;
                        this.source.m = sampled;
                        if (sampled || ((ol) this.decodeResult).b.d == eu4.EXACT) {
                            decoder.setTargetSize(xo3.u(((double) width) * multiplier), xo3.u(multiplier * ((double) height)));
                        }
                    }
                    rd4 decodeOptions = ((ol) this.decodeResult).b;
                    // Allocator 3 is ImageDecoder.ALLOCATOR_HARDWARE and 1 is ALLOCATOR_SOFTWARE;
                    // memory policy 0 is MEMORY_POLICY_LOW_RAM and 1 is MEMORY_POLICY_DEFAULT.
                    decoder.setAllocator(dp.t(iq2.a(decodeOptions)) ? 3 : 1);
                    decoder.setMemorySizePolicy(((Boolean) ga0.J(decodeOptions, iq2.h)).booleanValue() ? 0 : 1);
                    hh1 colorSpaceKey = iq2.c;
                    // The colour space is set only when the options hold one; otherwise the
                    // decoder keeps its own choice.
                    if (((ColorSpace) ga0.J(decodeOptions, colorSpaceKey)) != null) {
                        decoder.setTargetColorSpace((ColorSpace) ga0.J(decodeOptions, colorSpaceKey));
                    }
                    if (ga0.J(decodeOptions, mj6.h0) == null) {
                        e3.l(decoder);
                    } else {
                        w64.a();
                    }
                    return;
                }
            default:
                {
                    Size size = info.getSize();
                    int width = size.getWidth();
                    int height = size.getHeight();
                    rd4 options = ((y20) this.decodeResult).b;
                    jv5 requestedSize = options.b;
                    ff5 scale = options.c;
                    hh1 maxSizeKey = hq2.b;
                    long dstSize = ub0.r(width, height, requestedSize, scale, (jv5) ga0.J(options, maxSizeKey));
                    int dstWidth = (int) (dstSize >> 32);
                    int dstHeight = (int) (dstSize & 0xFFFFFFFFL);
                    if (width > 0 && height > 0 && (width != dstWidth || height != dstHeight)) {
                        rd4 scaleOptions = ((y20) this.decodeResult).b;
                        double multiplier = ub0.s(width, height, dstWidth, dstHeight, scaleOptions.c, (jv5) ga0.J(scaleOptions, maxSizeKey));
                        boolean sampled = multiplier < 1.0d;
                        this.source.m = sampled;
                        if (sampled || ((y20) this.decodeResult).b.d == eu4.EXACT) {
                            decoder.setTargetSize(xo3.u(((double) width) * multiplier), xo3.u(multiplier * ((double) height)));
                        }
                    }
                    y20 streamDecoder = (y20) this.decodeResult;
                    // Only this branch registers a partial-image listener, and it builds that
                    // listener around the same y20 result.
                    decoder.setOnPartialImageListener(new f46(streamDecoder));
                    rd4 decodeOptions = streamDecoder.b;
                    decoder.setAllocator(dp.t(iq2.a(decodeOptions)) ? 3 : 1);
                    decoder.setMemorySizePolicy(((Boolean) ga0.J(decodeOptions, iq2.h)).booleanValue() ? 0 : 1);
                    hh1 colorSpaceKey = iq2.c;
                    if (((ColorSpace) ga0.J(decodeOptions, colorSpaceKey)) != null) {
                        decoder.setTargetColorSpace((ColorSpace) ga0.J(decodeOptions, colorSpaceKey));
                    }
                    // Unpremultiplied output is requested exactly when the iq2.d option is false.
                    decoder.setUnpremultipliedRequired(!((Boolean) ga0.J(decodeOptions, iq2.d)).booleanValue());
                    return;
                }
        }
    }

    public ImageDecoderHeaderListener(pf1 decodeResult, f75 source, int kind) {
        this.kind = kind;
        this.decodeResult = decodeResult;
        this.source = source;
    }
}
