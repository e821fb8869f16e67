/*
 * Detects the image format from leading signature bytes, and removes metadata from JPEG, PNG, GIF
 * and WebP data without decoding pixels. Each strip method first walks the container into a list
 * of pieces (segments, chunks or blocks) with start and end offsets. It then picks the pieces that
 * count as metadata by their type and copies every other piece into a new array. Each strip method
 * returns null both when the input fails to parse and when there is nothing to remove, so callers
 * keep the original bytes in either case. The signatures and type sets built in the static block
 * are shared by all of them.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public abstract class ImageFormats {
	public static final byte[] PNG_SIGNATURE = {-119, 80, 78, 71, 13, 10, 26, 10};
	public static final byte[] JPEG_SOI = {-1, -40, -1};
	public static final byte[] GIF87A_HEADER;
	public static final byte[] GIF89A_HEADER;
	public static final byte[] RIFF_HEADER;
	public static final byte[] WEBP_HEADER;
	public static final byte[] JFIF_HEADER;
	public static final Set PNG_METADATA_CHUNKS;
	public static final Set WEBP_METADATA_CHUNKS;
	public static final byte[] XMP_HEADER;
	public static final Set SOF_MARKERS;
	public static final byte[] EXIF_HEADER;

	static {
		Charset charset = Charsets.ASCII;
		byte[] bytes = "GIF87a".getBytes(charset);
		bytes.getClass();
		GIF87A_HEADER = bytes;
		byte[] bytes2 = "GIF89a".getBytes(charset);
		bytes2.getClass();
		GIF89A_HEADER = bytes2;
		byte[] bytes3 = "RIFF".getBytes(charset);
		bytes3.getClass();
		RIFF_HEADER = bytes3;
		byte[] bytes4 = "WEBP".getBytes(charset);
		bytes4.getClass();
		WEBP_HEADER = bytes4;
		byte[] bytes5 = "JFIF".getBytes(charset);
		bytes5.getClass();
		JFIF_HEADER = bytes5;
		PNG_METADATA_CHUNKS = Sets.of(new String[]{"eXIf", "tEXt", "zTXt", "iTXt", "tIME"});
		WEBP_METADATA_CHUNKS = Sets.of(new String[]{"EXIF", "XMP "});
		byte[] bytes6 = "XMP DataXMP".getBytes(charset);
		bytes6.getClass();
		XMP_HEADER = bytes6;
		// Collects 192 through 207 inclusive, leaving out 196, 200 and 204.
		IntRange intRange = new IntRangeBuilder(192, 207, 1);
		ArrayList arrayList = new ArrayList();
		Iterator it = intRange.iterator();
		while (true) {
			IntIterator intIterator = (IntIterator) it;
			if (!intIterator.hasNext) {
				break;
			}
			Object next = intIterator.next();
			int intValue = ((Number) next).intValue();
			if (!(intValue == 196 || intValue == 200 || intValue == 204)) {
				arrayList.add(next);
			}
		}
		SOF_MARKERS = CollectionUtils.toSet(arrayList);
		EXIF_HEADER = new byte[]{69, 120, 105, 102, 0, 0};
	}

	/**
	 * Returns the segments up to and including one with marker 217 or 218. Returns null when the
	 * data does not start with the two start bytes, a marker lacks its leading 0xFF, or a length
	 * runs past the end; reaching the end with fewer than two bytes left returns the segments
	 * found so far.
	 */
	public static ArrayList findJpegSegments(byte[] bytes) {
		int i;
		if (bytes.length < 4 || bytes[0] != -1 || bytes[1] != -40) {
			return null;
		}
		ArrayList arrayList = new ArrayList();
		int i2 = 2;
		while (true) {
			int i3 = i2 + 1;
			if (i3 >= bytes.length) {
				return arrayList;
			}
			if (bytes[i2] != -1) {
				return null;
			}
			// Skip fill bytes before the marker
			while (true) {
				i = i2 + 1;
				if (i >= bytes.length || bytes[i] != -1) {
					break;
				}
				i2 = i;
			}
			if (i >= bytes.length) {
				return null;
			}
			// Each segment starts at the last 0xFF before its marker byte, so any earlier fill
			// bytes belong to no segment.
			int i4 = bytes[i] & 255;
			// Markers 1 and 208 through 215 carry no length, so the segment is just its two marker
			// bytes.
			if (i4 == 1 || (208 <= i4 && i4 < 216)) {
				int i5 = i2 + 2;
				arrayList.add(new JpegSegment(i4, i2, i5));
				i2 = i5;
			} else {
				int i6 = i2 + 3;
				if (i6 >= bytes.length) {
					return null;
				}
				// The big-endian length counts its own two bytes but not the marker, so a value
				// under 2 is invalid; a segment at offset 2 with length 16 ends at 2 + 2 + 16 =
				// 20.
				int i7 = ((bytes[i2 + 2] & 255) << 8) | (bytes[i6] & 255);
				if (i7 < 2) {
					return null;
				}
				int i8 = i7 + i2 + 2;
				if (i8 > bytes.length) {
					return null;
				}
				arrayList.add(new JpegSegment(i4, i2, i8));
				// Parsing stops after a 217 or 218 segment; nothing after it is split into
				// segments.
				if (i4 == 217 || i4 == 218) {
					break;
				}
				i2 = i8;
			}
		}
		return arrayList;
	}

	/**
	 * Walks chunks after the 8-byte signature: each has a 4-byte big-endian length, a 4-byte type,
	 * the data and a 4-byte CRC, hence the 12 bytes added to the length. A chunk at offset 8 with
	 * length 13 ends at 8 + 12 + 13 = 33. Returns null when the data ends before an IEND chunk.
	 */
	public static ArrayList findPngChunks(byte[] bytes) {
		if (matchesAt(bytes, PNG_SIGNATURE, 0)) {
			ArrayList arrayList = new ArrayList();
			int i = 8;
			while (true) {
				int i2 = i + 12;
				if (i2 > bytes.length) {
					return null;
				}
				Long uint32 = readUint32(i, false, bytes);
				if (uint32 == null) {
					return null;
				}
				long longValue = uint32.longValue();
				// Lengths above Integer.MAX_VALUE or running past the data are rejected so the
				// int end offset cannot overflow.
				if (longValue > 2147483647L || i2 + longValue > bytes.length) {
					return null;
				}
				int i3 = i2 + ((int) longValue);
				if (i3 > bytes.length) {
					return null;
				}
				String str = new String(bytes, i + 4, 4, Charsets.ISO_8859_1);
				// Every type byte must lie between 'A' and 'z' inclusive.
				for (int i4 = 0; i4 < str.length(); i4++) {
					char charAt = str.charAt(i4);
					if ('A' > charAt || charAt >= '{') {
						return null;
					}
				}
				arrayList.add(new PngChunk(str, i, i3));
				if (str.equals("IEND")) {
					return arrayList;
				}
				i = i3;
			}
		} else {
			return null;
		}
	}

	/**
	 * Every signature is tested, but the order of the checks below decides the result: JPEG, then
	 * PNG, then GIF, then WebP.
	 */
	public static ImageFormat detectFormat(byte[] bytes) {
		boolean matchesAt = matchesAt(bytes, JPEG_SOI, 0);
		boolean matchesAt2 = matchesAt(bytes, PNG_SIGNATURE, 0);
		boolean matchesAt3 = matchesAt(bytes, GIF87A_HEADER, 0);
		if (!matchesAt3) {
			matchesAt3 = matchesAt(bytes, GIF89A_HEADER, 0);
		}
		boolean z = bytes.length >= 12 && matchesAt(bytes, RIFF_HEADER, 0) && matchesAt(bytes, WEBP_HEADER, 8);
		if (matchesAt) {
			return ImageFormat.JPEG;
		}
		if (matchesAt2) {
			return ImageFormat.PNG;
		}
		if (matchesAt3) {
			return ImageFormat.GIF;
		}
		return z ? ImageFormat.WEBP : ImageFormat.UNKNOWN;
	}

	/**
	 * Returns false instead of throwing when the pattern would start before the array or run past
	 * its end.
	 */
	public static boolean matchesAt(byte[] bytes, byte[] bArr, int i) {
		boolean z;
		if (i >= 0 && bArr.length + i <= bytes.length) {
			z = true;
		} else {
			z = false;
		}
		if (z) {
			int length = bArr.length;
			for (int i2 = 0; i2 < length; i2++) {
				if (bytes[i + i2] != bArr[i2]) {
					return false;
				}
			}
			return true;
		}
		return false;
	}

	/**
	 * Removes application extension blocks whose first sub-block matches XMP_HEADER, keeping every
	 * other block and the bytes between blocks.
	 */
	public static byte[] stripGifMetadata(byte[] data) {
		ArrayList blocks;
		parse: {
			// The 13 bytes cover the 6-byte signature and the 7-byte logical screen descriptor,
			// whose packed flags sit at offset 10.
			if (data.length >= 13 && (matchesAt(data, GIF87A_HEADER, 0) || matchesAt(data, GIF89A_HEADER, 0))) {
				byte flags = data[10];
				// Skip the header, logical screen descriptor and global color table
				int i3 = ((flags & 128) == 0 ? 0 : (1 << ((flags & 7) + 1)) * 3) + 13;
				// The color table takes 3 × 2^(n+1) bytes for low flag bits n; with n = 7 that is
				// 768 bytes, so blocks start at 781.
				if (i3 <= data.length) {
					blocks = new ArrayList();
					int next;
					for (; i3 < data.length; i3 = next) {
						int i4 = data[i3] & 255;
						// Byte 33 begins an extension: a label byte, then data sub-blocks.
						if (i4 == 33) {
							int i5 = i3 + 2;
							if (i5 > data.length) {
								break;
							}
							boolean isXmp;
							// Label 255 with a first sub-block as long as XMP_HEADER and equal to
							// it marks the block for removal.
							if ((data[i3 + 1] & 255) == 255 && i5 < data.length) {
								int size = data[i5] & 255;
								isXmp = size == XMP_HEADER.length && matchesAt(data, XMP_HEADER, i3 + 3);
							} else {
								isXmp = false;
							}
							// Skip the data sub-blocks up to the block terminator
							Integer end;
							int i6 = i5;
							// Each sub-block is a size byte followed by that many bytes, and a
							// zero size ends the run; sizes 11, 4, 0 starting at offset p end at p
							// + 12 + 5 + 1. Running off the end fails the parse.
							while (true) {
								if (i6 >= data.length) {
									end = null;
									break;
								}
								int i7 = data[i6] & 255;
								if (i7 == 0) {
									i6++;
									end = i6;
									break;
								}
								i6 += i7 + 1;
							}
							if (end == null) {
								break;
							}
							next = end;
							blocks.add(new GifBlock(i3, next, isXmp));
						} else {
							// Any byte other than 33, 44 or 59 ends the parse as a failure.
							if (i4 != 44) {
								if (i4 != 59) {
									break;
								}
								// Reaching the trailer is the only exit that keeps the block list;
								// every other exit from the loop, including running out of data,
								// lands on the null below.
								blocks.add(new GifBlock(i3, i3 + 1, false));
								break parse;
							}
							// Byte 44 begins a 10-byte image descriptor whose packed flags at
							// offset 9 size the local color table the same way as the global one.
							int i8 = i3 + 10;
							if (i8 > data.length) {
								break;
							}
							byte b2 = data[i3 + 9];
							// Skip the image descriptor and local color table
							int i9 = ((b2 & 128) == 0 ? 0 : (1 << ((b2 & 7) + 1)) * 3) + i8;
							if (i9 >= data.length) {
								break;
							}
							// Skip the LZW minimum code size
							int i10 = i9 + 1;
							Integer end;
							while (true) {
								if (i10 >= data.length) {
									end = null;
									break;
								}
								int i11 = data[i10] & 255;
								if (i11 == 0) {
									i10++;
									end = i10;
									break;
								}
								i10 += i11 + 1;
							}
							if (end == null) {
								break;
							}
							next = end;
							blocks.add(new GifBlock(i3, next, false));
						}
					}
				}
			}
			blocks = null;
		}
		if (blocks == null) {
			return null;
		}
		// Blocks to drop are keyed by their start offset, which differs for every block.
		ArrayList arrayList = new ArrayList();
		for (Object obj : blocks) {
			if (((GifBlock) obj).xmp) {
				arrayList.add(obj);
			}
		}
		Set hashSet = new HashSet();
		Iterator it = arrayList.iterator();
		while (it.hasNext()) {
			hashSet.add(Integer.valueOf(((GifBlock) it.next()).start));
		}
		if (hashSet.isEmpty()) {
			return null;
		}
		// Copies each gap before a block plus every kept block, then the tail after the trailer;
		// the first gap carries the header and global color table.
		Iterator it2 = blocks.iterator();
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(data.length);
		int i15 = 0;
		while (it2.hasNext()) {
			GifBlock gifBlock = (GifBlock) it2.next();
			int i16 = gifBlock.start;
			int i17 = gifBlock.end;
			int i18 = i17 - i16;
			byteArrayOutputStream.write(data, i15, i16 - i15);
			if (!hashSet.contains(Integer.valueOf(i16))) {
				byteArrayOutputStream.write(data, i16, i18);
			}
			i15 = i17;
		}
		byteArrayOutputStream.write(data, i15, data.length - i15);
		return byteArrayOutputStream.toByteArray();
	}

	/**
	 * Works only when segment parsing ended on a 218 segment; data whose parse ends otherwise,
	 * including at 217, yields null.
	 */
	public static byte[] stripJpegMetadata(byte[] data) {
		ArrayList segments = findJpegSegments(data);
		if (segments != null) {
			JpegSegment jpegSegment = (JpegSegment) CollectionUtils.lastOrNull(segments);
			if (jpegSegment != null && jpegSegment.marker == 218) {
				ArrayList metadataSegments = new ArrayList();
				for (Object obj : segments) {
					JpegSegment jpegSegment2 = (JpegSegment) obj;
					int i = jpegSegment2.marker;
					// Segments with markers 225, 237 and 254 are removed, as is a 224 segment
					// unless JFIF follows its marker and length bytes at start + 4.
					if (i == 224) {
						// Keep the JFIF header
						if (matchesAt(data, JFIF_HEADER, jpegSegment2.start + 4)) {
							continue;
						}
					} else if (i != 225 && i != 237 && i != 254) {
						continue;
					}
					metadataSegments.add(obj);
				}
				Set hashSet = new HashSet();
				Iterator it = metadataSegments.iterator();
				while (it.hasNext()) {
					hashSet.add(Integer.valueOf(((JpegSegment) it.next()).start));
				}
				if (hashSet.isEmpty()) {
					return null;
				}
				ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(data.length);
				// Output begins with the two start bytes, then the kept segments in order; bytes
				// between segments, such as skipped fill bytes, are not copied.
				byteArrayOutputStream.write(data, 0, 2);
				for (Object obj2 : segments) {
					JpegSegment segmentStart = (JpegSegment) obj2;
					if (!hashSet.contains(Integer.valueOf(segmentStart.start))) {
						int i2 = segmentStart.start;
						byteArrayOutputStream.write(data, i2, segmentStart.end - i2);
					}
				}
				// Everything after the last segment is copied unchanged.
				byteArrayOutputStream.write(data, jpegSegment.end, data.length - jpegSegment.end);
				return byteArrayOutputStream.toByteArray();
			}
		}
		return null;
	}

	/**
	 * Keeps the signature and every chunk whose type is not in PNG_METADATA_CHUNKS; bytes after
	 * IEND are not copied.
	 */
	public static byte[] stripPngMetadata(byte[] data) {
		ArrayList chunks = findPngChunks(data);
		if (chunks == null) {
			return null;
		}
		ArrayList metadataChunks = new ArrayList();
		for (Object obj : chunks) {
			if (PNG_METADATA_CHUNKS.contains(((PngChunk) obj).type)) {
				metadataChunks.add(obj);
			}
		}
		Set hashSet = new HashSet();
		Iterator it = metadataChunks.iterator();
		while (it.hasNext()) {
			hashSet.add(Integer.valueOf(((PngChunk) it.next()).start));
		}
		if (hashSet.isEmpty()) {
			return null;
		}
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(data.length);
		byteArrayOutputStream.write(PNG_SIGNATURE, 0, PNG_SIGNATURE.length);
		for (Object obj2 : chunks) {
			PngChunk pngChunk = (PngChunk) obj2;
			if (!hashSet.contains(Integer.valueOf(pngChunk.start))) {
				int i = pngChunk.start;
				byteArrayOutputStream.write(data, i, pngChunk.end - i);
			}
		}
		return byteArrayOutputStream.toByteArray();
	}

	/**
	 * Requires the little-endian RIFF size at offset 4 plus 8 to equal the array length exactly.
	 * It then walks chunks from offset 12 until it lands exactly on that end; a chunk overrunning
	 * it, or a type byte outside printable ASCII, fails the parse.
	 */
	public static byte[] stripWebpMetadata(byte[] data) {
		ArrayList<WebpChunk> arrayList;
		parse: {
			if (data.length >= 12 && matchesAt(data, RIFF_HEADER, 0) && matchesAt(data, WEBP_HEADER, 8)) {
				Long uint32 = readUint32(4, true, data);
				if (uint32 != null) {
					long riffEnd = uint32.longValue() + 8;
					if (riffEnd == data.length) {
						arrayList = new ArrayList();
						int i = 12;
						chunks: while (true) {
							long j = i;
							if (j >= riffEnd) {
								break parse;
							}
							if (i + 8 > riffEnd) {
								break;
							}
							String str = new String(data, i, 4, Charsets.ISO_8859_1);
							for (int i2 = 0; i2 < str.length(); i2++) {
								char charAt = str.charAt(i2);
								if (' ' > charAt || charAt >= 127) {
									break chunks;
								}
							}
							Long uint322 = readUint32(i + 4, true, data);
							if (uint322 == null) {
								break;
							}
							long longValue2 = uint322.longValue();
							// Chunk payloads are padded to an even length
							long chunkEnd = j + 8 + longValue2 + (longValue2 & 1);
							// A chunk at offset 12 with length 13 ends at 12 + 8 + 13 + 1 = 34.
							if (chunkEnd > riffEnd) {
								break;
							}
							// The cast fits an int because chunkEnd is at most riffEnd, which
							// equals data.length.
							int longValue3 = (int) chunkEnd;
							arrayList.add(new WebpChunk(str, i, longValue3));
							i = longValue3;
						}
					}
				}
			}
			arrayList = null;
		}
		if (arrayList == null) {
			return null;
		}
		ArrayList metadataChunks = new ArrayList();
		for (Object obj : arrayList) {
			if (WEBP_METADATA_CHUNKS.contains(((WebpChunk) obj).type)) {
				metadataChunks.add(obj);
			}
		}
		Set hashSet = new HashSet();
		Iterator it = metadataChunks.iterator();
		while (it.hasNext()) {
			hashSet.add(Integer.valueOf(((WebpChunk) it.next()).start));
		}
		if (hashSet.isEmpty()) {
			return null;
		}
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(data.length);
		// The 12-byte RIFF and WEBP header is copied as is; its size field is corrected after
		// assembly.
		byteArrayOutputStream.write(data, 0, 12);
		for (WebpChunk webpChunk : arrayList) {
			int i3 = webpChunk.start;
			int i4 = webpChunk.end;
			if (!hashSet.contains(Integer.valueOf(i3))) {
				int i5 = i3 + 8;
				// A VP8X chunk with at least one payload byte has that first byte rewritten; any
				// other chunk is copied whole.
				if (!webpChunk.type.equals("VP8X") || i5 >= i4) {
					byteArrayOutputStream.write(data, i3, i4 - i3);
				} else {
					// Masking with 243 keeps every bit except those worth 4 and 8; the rest of the
					// chunk after that byte follows unchanged.
					byteArrayOutputStream.write(data, i3, 8);
					// Clear the EXIF and XMP flags
					byteArrayOutputStream.write(data[i5] & 243);
					byteArrayOutputStream.write(data, i3 + 9, (i4 - i5) - 1);
				}
			}
		}
		byte[] byteArray = byteArrayOutputStream.toByteArray();
		// Rewrite the RIFF size (little-endian)
		int length = byteArray.length - 8;
		byteArray[4] = (byte) (length & 255);
		byteArray[5] = (byte) ((length >>> 8) & 255);
		byteArray[6] = (byte) ((length >>> 16) & 255);
		byteArray[7] = (byte) ((length >>> 24) & 255);
		return byteArray;
	}

	/**
	 * Reads an unsigned 16-bit value at offset i, little-endian when z is true: bytes 0x34 0x12
	 * give 0x1234 that way and 0x3412 otherwise. Offsets out of range give null.
	 */
	public static Integer readUint16(int i, boolean z, byte[] data) {
		boolean z2;
		if (i >= 0 && i + 2 <= data.length) {
			z2 = true;
		} else {
			z2 = false;
		}
		if (!z2) {
			return null;
		}
		int i2 = i + 1;
		int i3 = data[i] & 255;
		int i4 = data[i2] & 255;
		if (z) {
			return Integer.valueOf((i4 << 8) | i3);
		}
		return Integer.valueOf((i3 << 8) | i4);
	}

	/**
	 * Reads an unsigned 32-bit value into a Long, so values above Integer.MAX_VALUE stay positive;
	 * z selects little-endian by walking from the last byte back. Bytes 01 00 00 00 give 1
	 * little-endian and 16777216 big-endian, and offsets out of range give null.
	 */
	public static Long readUint32(int i, boolean z, byte[] data) {
		boolean z2;
		if (i >= 0 && i + 4 <= data.length) {
			z2 = true;
		} else {
			z2 = false;
		}
		if (!z2) {
			return null;
		}
		long j = 0;
		for (int i2 = 0; i2 < 4; i2++) {
			int i3 = z ? i + 3 - i2 : i + i2;
			j = (j << 8) | (data[i3] & 255);
		}
		return Long.valueOf(j);
	}
}
