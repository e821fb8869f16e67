// Stand-in for a bot sandbox's display server: a plain RFB (VNC) server over a WebSocket, as the
// viewer (RfbClient) speaks it. It is no real display: its framebuffer is one solid colour.
package com.brilevik.hermesdroid.stubserver

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import okio.ByteString.Companion.toByteString

/**
 * RFB 3.8's handshake, each step after the client's: on open the version banner; after the client's
 * version the security types (only None); after its choice the security result (OK); after its
 * ClientInit the server init ([width] by [height], 32 bits a pixel, the display's name). A full
 * framebuffer update request gets one raw update of the whole frame in [colour] (0xRRGGBB), in the
 * pixel format that the client set; an incremental one gets nothing, since nothing on this display
 * changes.
 */
internal class RfbDisplayStub(
    private val open: MutableSet<WebSocket>,
    private val width: Int = 64,
    private val height: Int = 48,
    private val colour: Int = 0x3366CC,
) : WebSocketListener() {
    private var bigEndian = false
    private var shifts = intArrayOf(16, 8, 0)

    /** The handshake's messages from the client so far: its version, its security choice, its ClientInit. */
    private var handshake = 0

    override fun onOpen(webSocket: WebSocket, response: Response) {
        open += webSocket
        webSocket.send("RFB 003.008\n".toByteArray().toByteString())
    }

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        val message = bytes.toByteArray()
        if (handshake < 3) {
            when (handshake++) {
                0 -> webSocket.send(byteArrayOf(1, 1).toByteString())
                1 -> webSocket.send(byteArrayOf(0, 0, 0, 0).toByteString())
                else -> {
                    val name = "sandbox".toByteArray()
                    val init = ByteBuffer.allocate(24 + name.size)
                        .putShort(width.toShort()).putShort(height.toShort())
                        // The server's pixel format: 32 bits a pixel, depth 24, big-endian, true colour, 255 a channel, shifts 16/8/0.
                        .put(byteArrayOf(32, 24, 1, 1, 0, -1, 0, -1, 0, -1, 16, 8, 0, 0, 0, 0))
                        .putInt(name.size).put(name)
                    webSocket.send(init.array().toByteString())
                }
            }
            return
        }
        when (message.firstOrNull()?.toInt()) {
            // SetPixelFormat: the byte order and the colour shifts that the client wants.
            0 -> if (message.size >= 20) {
                bigEndian = message[6].toInt() != 0
                shifts = intArrayOf(message[14].toInt(), message[15].toInt(), message[16].toInt())
            }
            // FramebufferUpdateRequest: a full one gets the whole frame.
            3 -> if (message.size >= 2 && message[1].toInt() == 0) webSocket.send(frame())
        }
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        open -= webSocket
        webSocket.close(code, null)
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        open -= webSocket
    }

    private fun frame(): ByteString {
        val out = ByteArrayOutputStream()
        val header = ByteBuffer.allocate(16).put(0).put(0).putShort(1)
            .putShort(0).putShort(0).putShort(width.toShort()).putShort(height.toShort()).putInt(0)
        out.write(header.array())
        val r = colour shr 16 and 255
        val g = colour shr 8 and 255
        val b = colour and 255
        val value = (r shl shifts[0]) or (g shl shifts[1]) or (b shl shifts[2])
        val pixel = ByteArray(4) { i -> (value shr (if (bigEndian) 24 - 8 * i else 8 * i) and 255).toByte() }
        repeat(width * height) { out.write(pixel) }
        return out.toByteArray().toByteString()
    }
}
