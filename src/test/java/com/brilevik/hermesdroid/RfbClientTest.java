package com.brilevik.hermesdroid;

import static org.junit.Assert.assertEquals;

import java.nio.ByteBuffer;
import java.util.Arrays;

import org.junit.Test;

import unnamed.Connected;
import unnamed.ErrorState;
import unnamed.FrameBuffer;
import unnamed.RfbClient;

/** The display viewer's RFB session: its handshake, a frame that arrives in parts, and what ends the session. */
public class RfbClientTest {
    private static final byte[] BANNER = "RFB 003.008\n".getBytes();

    /** The server init of a w by h frame (its pixel format and name length left zero). */
    private static byte[] init(int w, int h) {
        return ByteBuffer.allocate(24).putShort((short) w).putShort((short) h).array();
    }

    /** A framebuffer update of one rectangle of the whole w by h frame in the given encoding, each pixel red. */
    private static byte[] frame(int w, int h, int encoding) {
        ByteBuffer update = ByteBuffer.allocate(16 + w * h * 4).put((byte) 0).put((byte) 0).putShort((short) 1)
                .putShort((short) 0).putShort((short) 0).putShort((short) w).putShort((short) h).putInt(encoding);
        for (int i = 0; i < w * h; i++) {
            update.put(new byte[]{(byte) 255, 0, 0, 0});
        }
        return update.array();
    }

    @Test
    public void aHandshakeAndAFrameInPartsAreReadOnceWhole() throws Exception {
        RfbClient client = new RfbClient();
        client.handleData(Arrays.copyOfRange(BANNER, 0, 5));
        client.handleData(Arrays.copyOfRange(BANNER, 5, 12));
        client.handleData(new byte[]{2, 2, 1, 0, 0});
        client.handleData(new byte[]{0, 0});
        client.handleData(init(4, 2));
        Connected connected = (Connected) client.stateFlow.getValue();
        assertEquals(4, connected.width);
        assertEquals(2, connected.height);

        byte[] update = frame(4, 2, 0);
        client.handleData(Arrays.copyOfRange(update, 0, 20));
        assertEquals(0, client.maxRevision);
        client.handleData(Arrays.copyOfRange(update, 20, update.length));
        assertEquals(1, client.maxRevision);
        assertEquals(0xffff0000, ((int[]) ((FrameBuffer) client.parser.frame).pixels)[7]);
    }

    @Test
    public void aServerAskingForAuthOrSendingAnotherEncodingEndsTheSession() throws Exception {
        RfbClient locked = new RfbClient();
        locked.handleData(BANNER);
        locked.handleData(new byte[]{1, 2, 0, 0, 0, 0});
        assertEquals("security types require auth", ((ErrorState) locked.stateFlow.getValue()).message);

        RfbClient refused = new RfbClient();
        refused.handleData(BANNER);
        refused.handleData(new byte[]{1, 1, 0, 0, 0, 1});
        assertEquals("security failed", ((ErrorState) refused.stateFlow.getValue()).message);

        RfbClient client = new RfbClient();
        client.handleData(BANNER);
        client.handleData(new byte[]{1, 1, 0, 0, 0, 0});
        client.handleData(init(2, 2));
        client.handleData(frame(2, 2, 5));
        assertEquals("unsupported encoding 5 (Raw only)", ((ErrorState) client.stateFlow.getValue()).message);
        assertEquals(0, client.maxRevision);
    }

    @Test
    public void aServerNameInALaterMessageIsReadBeforeTheFrame() throws Exception {
        RfbClient client = new RfbClient();
        client.handleData(BANNER);
        client.handleData(new byte[]{1, 1, 0, 0, 0, 0});
        client.handleData(ByteBuffer.wrap(init(2, 2)).putInt(20, 3).array());
        client.handleData("vnc".getBytes());
        client.handleData(frame(2, 2, 0));
        assertEquals(1, client.maxRevision);
    }
}
