package unnamed;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.util.Iterator;
import java.util.Random;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * RTP session over UDP for H.264 NAL units (RFC 6184): the socket is bound to the config's code
 * (local port) and the config's label and level (host and port) are the receiver. NAL units up to
 * MAX_PAYLOAD bytes go as single packets, longer ones as FU-A fragments. Once a dispatcher is
 * registered, packets that arrive are kept per source (SocketEndpoint and its SegmentBuffer) and
 * handed on by SessionThread as frames.
 */
public class RtpSession {
    public static final int PAYLOAD_TYPE_H264 = 96;
    public static final int MAX_PAYLOAD = 1400;
    public static final int CLOCK_RATE_PER_MS = 90;

    /** The session that the NAL sender uses: the last one built. */
    public static volatile RtpSession rtpSession;

    public final DatagramSocket socket;
    public final long ssrc = new Random().nextInt() & 0xFFFFFFFFL;
    public final long startTime = System.currentTimeMillis();
    public int seqNum = 0;

    public final LinkTable sources = new LinkTable(this);
    public final ReentrantLock bufferLock = new ReentrantLock();
    public final Condition dataReady = bufferLock.newCondition();
    public volatile boolean ended = false;
    /** Multicast sessions key sources by id only; this one is unicast. */
    public boolean idOnly = false;
    /** Packets from senders that were not added to the session are dropped unless this is set. */
    public boolean acceptUnverified = false;
    /** Frames a source's buffer may hold before it releases one out of order. */
    public int reorderDepth = 3;
    /** Packets with one timestamp that come out of order are joined into one frame. */
    public boolean chainSameTimestamp = true;
    public ProtocolDispatcher dispatcher;

    public RtpSession(ValueProvider config) throws SocketException {
        socket = new DatagramSocket(config.getCode());
        sources.addItem(0, new SocketEndpoint(config.getLabel(), config.getLevel(), config.getLevel() + 1));
        rtpSession = this;
    }

    public synchronized int getSeqNum() {
        return seqNum;
    }

    /** Sends one NAL unit (start code stripped) that ends an access unit. */
    public void send(byte[] nal) {
        sendNal(nal, true);
    }

    /** Sends one NAL unit, such as SPS or PPS, that comes before the frame's own. */
    public void addNal(byte[] nal) {
        sendNal(nal, false);
    }

    public synchronized void sendNal(byte[] nal, boolean endOfFrame) {
        if (nal == null || nal.length == 0) {
            return;
        }
        long timestamp = ((System.currentTimeMillis() - startTime) * CLOCK_RATE_PER_MS) & 0xFFFFFFFFL;
        if (nal.length <= MAX_PAYLOAD) {
            sendPacket(new InputFrame(PAYLOAD_TYPE_H264, nextSeqNum(), timestamp, ssrc, endOfFrame, nal));
            return;
        }
        byte indicator = (byte) ((nal[0] & 0xE0) | 28);
        for (int offset = 1; offset < nal.length; offset += MAX_PAYLOAD - 2) {
            int length = Math.min(MAX_PAYLOAD - 2, nal.length - offset);
            boolean last = offset + length == nal.length;
            byte[] payload = new byte[length + 2];
            payload[0] = indicator;
            payload[1] = (byte) ((offset == 1 ? 0x80 : 0) | (last ? 0x40 : 0) | (nal[0] & 0x1F));
            System.arraycopy(nal, offset, payload, 2, length);
            sendPacket(new InputFrame(PAYLOAD_TYPE_H264, nextSeqNum(), timestamp, ssrc, endOfFrame && last, payload));
        }
    }

    private int nextSeqNum() {
        int seq = seqNum;
        seqNum = (seqNum + 1) & 0xFFFF;
        return seq;
    }

    private void sendPacket(InputFrame frame) {
        byte[] data = frame.toBytes();
        Iterator<SocketEndpoint> receivers = sources.pendingIterator();
        while (receivers != null && receivers.hasNext()) {
            SocketEndpoint receiver = receivers.next();
            if (receiver.primaryAddress == null) {
                continue;
            }
            try {
                socket.send(new DatagramPacket(data, data.length, receiver.primaryAddress));
            } catch (IOException e) {
                Logger.log("RtpSession", "send failed: {?}", e);
            }
        }
    }

    /**
     * Starts receiving: frames go to the dispatcher from SessionThread. Returns false when a
     * dispatcher is already registered.
     */
    public synchronized boolean register(ProtocolDispatcher dispatcher) {
        if (this.dispatcher != null) {
            return false;
        }
        this.dispatcher = dispatcher;
        Thread receiver = new Thread(this::receive, "RtpReceiver");
        receiver.setDaemon(true);
        receiver.start();
        SessionThread caller = new SessionThread(this, dispatcher);
        caller.setDaemon(true);
        caller.start();
        return true;
    }

    private void receive() {
        byte[] buffer = new byte[65536];
        DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
        while (!ended) {
            try {
                socket.receive(packet);
                InputFrame frame = new InputFrame(buffer, packet.getLength());
                bufferLock.lock();
                try {
                    SocketEndpoint source = sources.findById(frame.ssrc);
                    if (source == null) {
                        // A sender seen for the first time takes the place of the entry added
                        // for its address, if there is one.
                        sources.addItem(1, new SocketEndpoint((InetSocketAddress) packet.getSocketAddress(), null, frame.ssrc));
                        source = sources.findById(frame.ssrc);
                    }
                    source.recordSample(packet.getLength(), frame);
                    if (source.listener == null) {
                        source.listener = new SegmentBuffer(this, source, frame);
                    } else {
                        source.listener.insert(frame);
                    }
                    dataReady.signalAll();
                } finally {
                    bufferLock.unlock();
                }
            } catch (IllegalArgumentException e) {
                Logger.log("RtpSession", "dropped datagram: {?}", e.getMessage());
            } catch (IOException e) {
                end();
            }
        }
    }

    public void end() {
        ended = true;
        socket.close();
        bufferLock.lock();
        try {
            dataReady.signalAll();
        } finally {
            bufferLock.unlock();
        }
    }
}
