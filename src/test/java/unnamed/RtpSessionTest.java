package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;


import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RtpSessionTest {
    private final BlockingQueue<byte[]> frames = new LinkedBlockingQueue<>();
    private RtpSession receiver;

    /** A session on a free port of the configured host, which takes senders from that host. */
    private void startReceiver() throws Exception {
        ServerConfig peer = new ServerConfig();
        peer.localPort = 0;
        receiver = new RtpSession(peer);
        receiver.register(new ProtocolDispatcher() {
            @Override
            public int getState(int payloadType) {
                return 1;
            }

            @Override
            public void dispatchActions(int event, SocketEndpoint[] endpoints) {
            }

            @Override
            public void bindProtocol(FrameBuffer frame, SocketEndpoint endpoint) {
                frames.add(frame.toByteArray());
            }
        });
    }

    @After
    public void tearDown() {
        ControlConfig.isPlaying = false;
        if (RtpSession.rtpSession != null) {
            RtpSession.rtpSession.end();
        }
        receiver.end();
    }

    @Test
    public void encodedNalUnitsArriveOverLoopbackUdp() throws Exception {
        startReceiver();
        ControlConfig.isPlaying = true;
        ServerConfig link = new ServerConfig();
        link.port = receiver.socket.getLocalPort();
        link.localPort = 0;
        NalDataSender sender = new NalDataSender(link);
        byte[] sps = {0, 0, 0, 1, 0x67, 0x42, 0x00, 0x1f};
        byte[] pps = {0, 0, 0, 1, 0x68, (byte) 0xce, 0x3c, (byte) 0x80};
        byte[] idr = {0, 0, 0, 1, 0x65, (byte) 0x88, (byte) 0x84, 0x21, (byte) 0xa0};
        byte[] config = Arrays.copyOf(sps, sps.length + pps.length);
        System.arraycopy(pps, 0, config, sps.length, pps.length);

        sender.onData(config);
        sender.onData(idr);

        assertArrayEquals(Arrays.copyOfRange(sps, 4, sps.length), frames.poll(5, TimeUnit.SECONDS));
        assertArrayEquals(Arrays.copyOfRange(pps, 4, pps.length), frames.poll(5, TimeUnit.SECONDS));
        assertArrayEquals(Arrays.copyOfRange(idr, 4, idr.length), frames.poll(5, TimeUnit.SECONDS));
        assertEquals(3, RtpSession.rtpSession.getSeqNum());
    }

    /** The phone sends one H.264 frame of source 7, whose payload names its sequence number, to the receiver. */
    private void sendFrame(DatagramSocket phone, int seq, long timestamp) throws Exception {
        byte[] data = new InputFrame(RtpSession.PAYLOAD_TYPE_H264, seq, timestamp, 7, true, new byte[]{0x41, (byte) seq}).toBytes();
        phone.send(new DatagramPacket(data, data.length, InetAddress.getLoopbackAddress(), receiver.socket.getLocalPort()));
    }

    /** A packet that comes late, older than the frame held back for it, still goes out in order. */
    @Test
    public void latePacketOlderThanTheHeldFrameIsDelivered() throws Exception {
        startReceiver();
        try (DatagramSocket phone = new DatagramSocket()) {
            for (int seq : new int[]{10, 12, 11}) {
                sendFrame(phone, seq, seq * 100L);
            }
        }

        for (int seq = 10; seq <= 12; seq++) {
            assertArrayEquals(new byte[]{0x41, (byte) seq}, frames.poll(5, TimeUnit.SECONDS));
        }
    }

    /** Packets of one timestamp that come out of order, one of them twice, go out as one frame and the stream goes on. */
    @Test
    public void reorderedFrameWithADuplicatePacketIsDeliveredWhole() throws Exception {
        startReceiver();
        try (DatagramSocket phone = new DatagramSocket()) {
            long[][] packets = {{10, 1000}, {13, 2000}, {12, 2000}, {14, 3000}, {13, 2000}, {11, 1500}};
            for (long[] packet : packets) {
                sendFrame(phone, (int) packet[0], packet[1]);
            }
        }

        assertArrayEquals(new byte[]{0x41, 10}, frames.poll(5, TimeUnit.SECONDS));
        assertArrayEquals(new byte[]{0x41, 11}, frames.poll(5, TimeUnit.SECONDS));
        assertArrayEquals(new byte[]{0x41, 12, 0x41, 13}, frames.poll(5, TimeUnit.SECONDS));
        assertArrayEquals(new byte[]{0x41, 14}, frames.poll(5, TimeUnit.SECONDS));
    }

    /** A sender whose sequence numbers restart far below the peak counts one reset. */
    @Test
    public void sequenceRestartFarBelowThePeakIsCounted() throws Exception {
        startReceiver();
        // Frames go out as they come, so each one is seen before the next is sent.
        receiver.reorderDepth = 0;
        try (DatagramSocket phone = new DatagramSocket()) {
            long timestamp = 1000;
            for (int seq : new int[]{500, 10}) {
                sendFrame(phone, seq, timestamp += 1000);
                assertArrayEquals(new byte[]{0x41, (byte) seq}, frames.poll(5, TimeUnit.SECONDS));
            }
        }

        SocketEndpoint source = receiver.sources.findById(7);
        assertEquals(1, source.resetCount);
        assertEquals(10, source.peakValue);
    }
}
