package unnamed

// The pieces ImageFormats finds in an image file: each spans start (inclusive) to end (exclusive).

/** A JPEG segment and its marker byte. */
class JpegSegment(@JvmField val marker: Int, @JvmField val start: Int, @JvmField val end: Int)

/** A PNG chunk and its four-letter type. */
class PngChunk(@JvmField val type: String, @JvmField val start: Int, @JvmField val end: Int)

/** A WebP (RIFF) chunk and its four-letter type. */
class WebpChunk(@JvmField val type: String, @JvmField val start: Int, @JvmField val end: Int)

/** A GIF block; xmp when it is an XMP application extension. */
class GifBlock(@JvmField val start: Int, @JvmField val end: Int, @JvmField val xmp: Boolean)
