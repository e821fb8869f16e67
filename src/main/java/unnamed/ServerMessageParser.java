package unnamed;

import android.content.Context;
import android.view.GestureDetector;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Collects bytes across calls and consumes only complete messages; an unfinished message stays
 * queued for the next call.
 */
public final class ServerMessageParser {
    public boolean ready;
    public final Object frame;
    public final Object buffer;
    public int frameCount;

    /**
     * The pixel array starts empty, so every pixel write is skipped by the bounds check until the
     * frame buffer is given a size.
     */
    public ServerMessageParser() {
        FrameBuffer frameBuffer = new FrameBuffer();
        frameBuffer.pixels = new int[0];
        this.frame = frameBuffer;
        this.buffer = new ByteQueue();
    }

    /**
     * Writes the low 16 bits big-endian; 1080 gives 0x04 then 0x38.
     */
    public static void writeShort(ByteArrayOutputStream byteArrayOutputStream, int i) {
        byteArrayOutputStream.write((i >>> 8) & 255);
        byteArrayOutputStream.write(i & 255);
    }

    /** writeShort under the name that RfbClient calls. */
    public static void writeU16(ByteArrayOutputStream byteArrayOutputStream, int i) {
        writeShort(byteArrayOutputStream, i);
    }

    /**
     * Appends data, then returns the type of each message fully consumed, in order. Throws on an
     * unknown type or a non-raw rectangle encoding.
     */
    public ArrayList parseMessages(byte[] data) throws ServerMessageException {
        data.getClass();
        ByteQueue byteQueue = (ByteQueue) this.buffer;
        for (byte b : data) {
            byteQueue.addLast(b);
        }
        ArrayList messageTypes = new ArrayList();
        while (true) {
            Byte b2 = (Byte) byteQueue.peekFirst();
            // Masks the byte to an unsigned type from 0 to 255.
            Integer num = b2 != null ? Integer.valueOf(b2.byteValue() & 255) : null;
            if (num == null) {
                return messageTypes;
            }
            int messageType = num.intValue();
            if (messageType != 0) {
                if (messageType == 1) {
                    // Fixed-size message of 7 bytes
                    if (byteQueue.size < 7) {
                        return messageTypes;
                    }
                    // Type 1 uses exactly 7 bytes, counting the type byte.
                    int i = 0;
                    while (i < 7) {
                        if (!byteQueue.isEmpty()) {
                            byteQueue.removeFirst();
                        }
                        i++;
                    }
                } else if (messageType != 2) {
                    if (messageType != 3) {
                        throw new ServerMessageException(StringExtensions.prefixed(messageType, "unknown server message type "));
                    }
                    // 8-byte header whose last 4 bytes give the payload length
                    if (byteQueue.size < 8) {
                        return messageTypes;
                    }
                    byte[] peekBytes = peekBytes(4, 4);
                    // Big-endian length from bytes 4 to 7; a length of 5 means 13 bytes in all
                    // with the header.
                    int payloadLength = ByteBuffer.wrap(peekBytes).order(ByteOrder.BIG_ENDIAN).getInt();
                    if (payloadLength < 0 || byteQueue.size < payloadLength + 8) {
                        return messageTypes;
                    }
                    payloadLength += 8;
                    if (byteQueue.size < payloadLength) {
                        return messageTypes;
                    }
                    int i = 0;
                    while (i < payloadLength) {
                        if (!byteQueue.isEmpty()) {
                            byteQueue.removeFirst();
                        }
                        i++;
                    }
                } else {
                    // Type 2 is just the type byte.
                    if (byteQueue.size < 1) {
                        return messageTypes;
                    }
                    for (int i = 0; i < 1; i++) {
                        if (!byteQueue.isEmpty()) {
                            byteQueue.removeFirst();
                        }
                    }
                }
                messageTypes.add(Integer.valueOf(messageType));
            } else {
                // Frame update: 4-byte header with the rectangle count, then raw rectangles
                if (byteQueue.size < 4) {
                    return messageTypes;
                }
                if (byteQueue.size >= 4) {
                    byte[] peekBytes2 = peekBytes(2, 2);
                    // Unsigned big-endian rectangle count from bytes 2 and 3, from 0 to 65535.
                    int count = ((peekBytes2[0] & 255) << 8) | (peekBytes2[1] & 255);
                    num = Integer.valueOf(count);
                } else {
                    num = null;
                }
                if (num == null) {
                    return messageTypes;
                }
                int rectCount = num.intValue();
                // Bytes of this message parsed so far; nothing is removed until every rectangle is
                // present, so an unfinished frame is parsed again from its start on the next call.
                int offset = 4;
                for (int rect = 0; rect < rectCount; rect++) {
                    int rectX;
                    if (byteQueue.size < offset + 12) {
                        return messageTypes;
                    }
                    // 12-byte rectangle header: x, y, width and height as unsigned 16-bit values,
                    // then a signed 32-bit encoding.
                    byte[] peekBytes3 = peekBytes(offset, 12);
                    ByteBuffer order = ByteBuffer.wrap(peekBytes3).order(ByteOrder.BIG_ENDIAN);
                    rectX = order.getShort() & 65535;
                    int rectY = order.getShort() & 65535;
                    int rectWidth = order.getShort() & 65535;
                    int rectHeight = order.getShort() & 65535;
                    int encoding = order.getInt();
                    // Computed as a long because 65535 * 65535 * 4 overflows int; a 100 x 50
                    // rectangle needs 20000 bytes.
                    long rectDataSize = ((long) rectWidth * rectHeight) * 4L;
                    if (encoding != 0) {
                        throw new ServerMessageException(StringExtensions.surroundNumber("unsupported encoding ", encoding, " (Raw only)"));
                    } else if (rectDataSize > (long) Integer.MAX_VALUE - (offset + 12L)) {
                        throw new ServerMessageException("rectangle data too large");
                    }
                    int dataSize = (int) rectDataSize;
                    if (byteQueue.size < (offset + 12) + dataSize) {
                        return messageTypes;
                    } else {
                        offset += 12;
                        FrameBuffer fb = (FrameBuffer) frame;
                        byte[] rectData = peekBytes(offset, dataSize);
                        int dataIndex = 0;
                        for (int row = 0; row < rectHeight; row++) {
                            // Row-major index into a frame fb.width pixels wide.
                            int startIndex = ((row + rectY) * fb.width) + rectX;
                            for (int col = 0; col < rectWidth; col++) {
                                int pixelIndex = startIndex + col;
                                int[] pixels = (int[]) fb.pixels;
                                if (pixelIndex >= 0 && pixelIndex < pixels.length && dataIndex + 4 <= rectData.length) {
                                    // Opaque ARGB from the first three bytes of each 4-byte pixel
                                    pixels[pixelIndex] = (rectData[dataIndex] & 255) << 16
                                            | (rectData[dataIndex + 1] & 255) << 8
                                            | rectData[dataIndex + 2] & 255 | 0xff000000;
                                }
                                // Advances even when the pixel was skipped, so the 4-byte stride
                                // stays aligned with the data.
                                dataIndex += 4;
                            }
                        }
                        offset += dataSize;
                    }
                }
                // The whole message leaves the queue only after every rectangle was found
                // complete.
                for (int i = 0; i < offset; i++) {
                    if (!byteQueue.isEmpty()) {
                        byteQueue.removeFirst();
                    }
                }
                frameCount++;
                messageTypes.add(Integer.valueOf(messageType));
            }
        }
    }

    /**
     * Ten bytes: 3, the screen-off flag, two zero shorts, then width and height as big-endian
     * shorts.
     */
    public byte[] buildInitPacket(boolean isScreenOff) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byteArrayOutputStream.write(3);
        byteArrayOutputStream.write(isScreenOff ? 1 : 0);
        writeShort(byteArrayOutputStream, 0);
        writeShort(byteArrayOutputStream, 0);
        FrameBuffer frameBuffer = (FrameBuffer) frame;
        writeShort(byteArrayOutputStream, frameBuffer.width);
        writeShort(byteArrayOutputStream, frameBuffer.height);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        byteArray.getClass();
        return byteArray;
    }

    /**
     * Copies i2 bytes from position i without removing them; any positions beyond the queued data
     * stay zero, so callers check the size first.
     */
    public final byte[] peekBytes(int i, int i2) {
        byte[] bArr = new byte[i2];
        Iterator it = ((ByteQueue) buffer).iterator();
        int i3 = 0;
        while (it.hasNext()) {
            byte byteValue = ((Number) it.next()).byteValue();
            if (i3 >= i) {
                bArr[i3 - i] = byteValue;
            }
            i3++;
            if (i3 - i == i2) {
                break;
            }
        }
        return bArr;
    }

    /**
     * Here frame holds the frame source and buffer holds a gesture detector rather than a frame
     * buffer and byte queue.
     */
    public ServerMessageParser(Context context, FrameSource frameSource) {
        Object frameSource2 = frameSource;
        this.frame = frameSource2;
        this.frameCount = 0;
        this.buffer = new GestureDetector(context, new ParserGestureListener(this));
    }
}
