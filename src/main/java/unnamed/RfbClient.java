/*
 * Runs the client side of an RFB session over a WebSocket and publishes the session's state and
 * decoded frames. connect opens the socket, and SocketListener feeds incoming bytes to handleData.
 * handleData steps through the version banner, security negotiation and ServerInit using state2
 * and three accumulation buffers, then hands later bytes to ServerMessageParser. Each newly
 * decoded frame goes out on the events channel as a pixel copy tagged with its frame count,
 * followed by a request for the next incremental update. Progress and errors are written to
 * stateFlow, which is exposed read-only as state, and close releases the socket.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlinx.coroutines.channels.BufferOverflow;

/**
 * One RFB session carried over a WebSocket.
 */
public final class RfbClient {

    public final ServerMessageParser parser = new ServerMessageParser();
    public final StateCell stateFlow = StateFlowFactory2.mutableStateFlow(Initial.INSTANCE);
    public final StateFlowAdapter state = DelayHelper.asStateFlow(stateFlow);
    /**
     * When the buffer is full, sending drops the oldest entry instead of waiting, so a slow
     * collector misses older frames while handleData keeps going.
     */
    public final Channel events = ChannelFactory.create(1, 4, BufferOverflow.DROP_OLDEST);
    public final EventFlow eventFlow = new EventFlow(events);
    public final AtomicBoolean closed = new AtomicBoolean(false);

    public Done socket;
    /**
     * Holds the highest parser.frameCount already published; handleData publishes a frame only
     * when the count rises above this value.
     */
    public int maxRevision;
    // 0 = waiting for the 12-byte RFB banner, 1 = waiting for the security-type list,
    // 2 = past security (ServerInit, then server messages).
    public int state2;
    /**
     * These buffers hold partial messages for the banner, security and ServerInit stages, because
     * one WebSocket message can split a handshake message or join several.
     */
    public byte[] versionBuffer = new byte[0];
    public byte[] securityBuffer = new byte[0];
    public byte[] initBuffer = new byte[0];

    public RfbClient() {
    }

    /** Marks closed, closes the socket and moves the state to {@link Closed}. */
    public final void close() {
        closed.set(true);
        var s = socket;
        if (null != s) {
            // 1000 is the WebSocket normal-closure status code.
            s.close(1000, "viewer closed");
        }
        // After close, every send in handleData finds a null socket and does nothing, because each
        // send is guarded by a null check.
        socket = null;
        stateFlow.updateState(null, ServiceEventReset.INSTANCE);
    }

    /**
     * Opens the WebSocket to {@code wsUrlBase} with {@code ticket} as the {@code display_ticket}
     * query parameter. Does nothing once {@link #close} has been called.
     */
    public final void connect(String path, String ticket, String wsUrlBase) {
        StringExtensions.checkNotEmpty(path, ticket, wsUrlBase);
        if (closed.get()) return;
        closed.set(false);
        // Each connect restarts the handshake at the banner stage with empty version and security
        // buffers.
        state2 = 0;
        versionBuffer = new byte[0];
        securityBuffer = new byte[0];
        stateFlow.updateState(null, new Connecting(path));

        okhttp3.HttpUrl.Builder urlBuilder = okhttp3.HttpUrl.get(StringUtils.stripSlash(wsUrlBase, '/')).newBuilder();
        urlBuilder.addQueryParameter("display_ticket", ticket);
        String wsUrl = urlBuilder.build().toString();
        int schemeIndex = StringUtils.indexOf(wsUrl, "^http", 0, false, 2);
        if (schemeIndex >= 0) {
            wsUrl = StringUtils.replaceRange(wsUrl, schemeIndex, "^http".length() + schemeIndex, "ws").toString();
        }

        var builder = new RequestBuilder(5);
        builder.url(wsUrl);
        var request = new HttpRequest(builder);
        // SocketListener receives the URL, this client and the path, and it passes incoming data
        // back through handleData.
        socket = ((HttpClient) HttpClients.client.getValue()).newWebSocket(request, new SocketListener(wsUrl, this, path));
    }

    // ----- called by SocketListener -----

    public final void handleData(byte[] bytes) throws IOException {
        // state2 selects the handshake stage. Any value other than 0 and 1 falls through to the
        // ServerInit and message handling after the switch.
        switch (state2) {
            case 0 -> { // RFB banner
                versionBuffer = ArrayUtils.append(versionBuffer, bytes);
                // Nothing is parsed until 12 bytes have arrived. For example, a 5-byte chunk
                // followed by a 7-byte chunk completes the banner on the second call.
                if (versionBuffer.length < 12) return;
                byte[] banner = Arrays.copyOf(versionBuffer, 12);
                boolean valid;
                if (banner.length < 12) {
                    valid = false;
                } else {
                    Charset charset = TextCharsets.DEFAULT;
                    // Only the RFB prefix is checked; the server's version number is not compared,
                    // and the reply below always offers 3.8.
                    valid = StringMatching.startsWith(new String(banner, 0, 12, charset), "RFB ", false);
                }
                if (!valid) {
                    stateFlow.updateState(null, new ErrorState("bad RFB version"));
                    var s = socket;
                    if (null != s) s.abort();
                    return;
                }
                state2 = 1;
                // The client answers with its own version; the server's security types follow it.
                var v = socket;
                if (null != v) v.send(2, CacheConfig.encode("RFB 003.008\n".getBytes(TextCharsets.DEFAULT)));
                // Bytes after the 12-byte banner belong to the security stage, so they are fed
                // straight back in with state2 already set to 1. For example, a 16-byte message
                // leaves 4 bytes for that stage.
                var rest = ArrayUtils.copyOfRange(versionBuffer, 12, versionBuffer.length);
                versionBuffer = new byte[0];
                if (rest.length != 0) handleData(rest);
                return;
            }
            case 1 -> { // u8 count, that many security-type bytes, then the u32 SecurityResult
                // Whether the type list was whole before these bytes, so the choice has gone out.
                boolean chosen = securityBuffer.length > 0 && securityBuffer.length > (securityBuffer[0] & 0xFF);
                securityBuffer = ArrayUtils.append(securityBuffer, bytes);
                var types = securityBuffer;
                if (types.length < 1) return;
                int n = types[0] & 0xFF;
                // need covers the count byte, the n type bytes and the 4-byte SecurityResult. For
                // types [2, 1], n is 2 and need is 7.
                int need = n + 5;
                if (n == 0) {
                    stateFlow.updateState(null, new ErrorState("no security types"));
                    var s = socket;
                    if (null != s) s.abort();
                    return;
                }
                // Waits until the type list is whole before choosing a type.
                if (types.length < n + 1) return;
                // Only security type 1 (None) is accepted.
                boolean none = false;
                for (int i = 1; i <= n; i++) {
                    if (securityBuffer[i] == 1) {
                        none = true;
                        break;
                    }
                }
                // The choice goes out once; the server sends the SecurityResult after it.
                var c = socket;
                // chosen limits this send to one time. With n = 2, a first chunk of 3 bytes sends
                // the choice; a later 4-byte chunk then finds a stored length of 3, which is
                // greater than 2, and skips the send.
                if (none && !chosen && null != c) c.send(2, CacheConfig.encode(new byte[]{1}));
                if (none && types.length < need) return;
                // ByteBuffer reads big-endian by default, which matches the RFB u32 format. Any
                // nonzero SecurityResult is treated as failure.
                if (none && ByteBuffer.wrap(securityBuffer, n + 1, 4).getInt() != 0) {
                    stateFlow.updateState(null, new ErrorState("security failed"));
                    var s = socket;
                    if (null != s) s.abort();
                } else if (none) {
                    state2 = 2;
                    // ClientInit (shared): the server answers with ServerInit.
                    if (null != c) c.send(2, CacheConfig.encode(new byte[]{1}));
                    // Bytes past need are the start of ServerInit; the recursive call passes them
                    // to the code after the switch, because state2 is now 2.
                    var rest = ArrayUtils.copyOfRange(securityBuffer, need, securityBuffer.length);
                    securityBuffer = new byte[0];
                    if (rest.length != 0) handleData(rest);
                } else {
                    // This branch is reached as soon as the complete type list lacks type 1,
                    // before any SecurityResult arrives.
                    stateFlow.updateState(null, new ErrorState("security types require auth"));
                    var s = socket;
                    if (null != s) s.abort();
                }
                return;
            }
        }
        FrameBuffer framebuffer = (FrameBuffer) parser.frame;
        // A zero width is how this method knows ServerInit has not been handled yet. After a
        // successful ServerInit the width is nonzero, so later bytes go to the message parser.
        if (framebuffer.width == 0) {
            // still waiting for ServerInit (24 bytes: w, h, serverPF[16], u32 nameLen)
            initBuffer = ArrayUtils.append(initBuffer, bytes);
            var init = initBuffer;
            if (init.length < 24) return;
            // The u32 name length at offset 20 is masked to unsigned and added to 24; for example,
            // a 3-byte name gives nameEnd 27. The name bytes are skipped, not read.
            long nameEnd = 24L + (ByteBuffer.wrap(init).getInt(20) & 0xFFFFFFFFL);
            if (init.length < nameEnd) return;
            // Width and height are the first two big-endian u16 values.
            var bb =
                    ByteBuffer.wrap(init)
                            .order(ByteOrder.BIG_ENDIAN);
            int w = bb.getShort() & 0xFFFF;
            int h = bb.getShort() & 0xFFFF;
            // The pixel array is reallocated only when the size changes, so a frame of matching
            // size keeps its existing array.
            if (w != framebuffer.width || h != framebuffer.height || ((int[]) framebuffer.pixels).length != w * h) {
                framebuffer.width = w;
                framebuffer.height = h;
                framebuffer.pixels = new int[w * h];
            }
            if (framebuffer.width <= 0 || framebuffer.height <= 0) {
                stateFlow.updateState(null, new ErrorState("bad ServerInit"));
                var s = socket;
                if (null != s) s.abort();
                return;
            }
            var initRest = ArrayUtils.copyOfRange(init, (int) nameEnd, init.length);
            initBuffer = new byte[0];
            // Client → server: SetPixelFormat, SetEncodings, FramebufferUpdateRequest(full).
            var s = socket;
            if (null != s) {
                // 32 bpp, depth 24, little-endian, true colour, 8 bits per channel
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // Message type 0 is SetPixelFormat; the bytes written here make the full 20-byte
                // message.
                stream.write(0);
                stream.write(new byte[]{0, 0, 0});
                stream.write(32);
                stream.write(24);
                stream.write(0);
                stream.write(1);
                ServerMessageParser.writeU16(stream, 255);
                ServerMessageParser.writeU16(stream, 255);
                ServerMessageParser.writeU16(stream, 255);
                // Red, green and blue shifts of 16, 8 and 0 mean that a little-endian pixel reads
                // as 0x00RRGGBB when stored in an int.
                stream.write(16);
                stream.write(8);
                stream.write(0);
                stream.write(new byte[]{0, 0, 0});
                s.send(2, CacheConfig.encode(stream.toByteArray()));
            }
            s = socket;
            if (null != s) {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // Message type 2 is SetEncodings with a count of one. The two zero u16 values that
                // follow form the 32-bit encoding value 0, which is Raw.
                stream.write(2);
                stream.write(new byte[]{0});
                ServerMessageParser.writeU16(stream, 1);
                ServerMessageParser.writeU16(stream, 0);
                ServerMessageParser.writeU16(stream, 0);
                s.send(2, CacheConfig.encode(stream.toByteArray()));
            }
            s = socket;
            if (null != s) {
                s.send(2, CacheConfig.encode(parser.buildInitPacket(false)));
            }
            // The state is read before Connected replaces it. A name is used only if the current
            // state is a ServerInfo; otherwise the name is empty.
            Object value = stateFlow.getValue();
            ServerInfo info = value instanceof ServerInfo ? (ServerInfo) value : null;
            String serverName;
            if (info == null || (serverName = info.name) == null) {
                serverName = "";
            }
            stateFlow.updateState(null,
                    new Connected(serverName, framebuffer.width, framebuffer.height));
            // Leftover bytes are now parsed as server messages, because the framebuffer width is
            // no longer zero.
            if (initRest.length != 0) handleData(initRest);
        } else {
            // steady state: parse the server messages received so far
            Object result;
            // Any Throwable from the parser becomes a ResultFailure, so malformed data ends in the
            // error state below instead of propagating to SocketListener.
            try {
                result = parser.parseMessages(bytes);
            } catch (Throwable cause) {
                result = new ResultFailure(cause);
            }
            if (!(result instanceof ResultFailure)) {
                // a newer frame was decoded → publish a copy of the pixels
                int revision = parser.frameCount;
                // frameCount can grow by several values in one call, but only the latest pixels
                // are published. The next incremental request goes out only after a new frame has
                // been published.
                if (revision > maxRevision) {
                    maxRevision = revision;
                    int[] pixels = (int[]) framebuffer.pixels;
                    // The copy keeps the published array fixed while the parser continues to write
                    // into framebuffer.pixels.
                    events.send(new CacheEntry(revision, Arrays.copyOf(pixels, pixels.length)));
                    // request the next incremental update
                    var s = socket;
                    if (null != s) {
                        s.send(2, CacheConfig.encode(parser.buildInitPacket(true)));
                    }
                }
            }
            var error = Results.exceptionOf(result);
            if (null != error) // protocol error: surface + abort; never crash
            {
                var msg = error.getMessage();
                msg = null != msg ? msg : "protocol error";
                stateFlow.updateState(null, new ErrorState(msg));
                var s = socket;
                if (null != s) s.abort();
            }
        }
    }
}
