package unnamed;

import java.util.Arrays;

/**
 * One RTP packet (RFC 3550): the fixed 12-byte header, CSRCs skipped, and the payload. Built from
 * a received datagram, or from header values and a payload to send.
 */
public class InputFrame {
    public static final int HEADER_SIZE = 12;

    public int payloadType;
    public int sequenceNumber;
    public long timestamp;
    public long ssrc;
    public boolean marker;
    public byte[] payload;

    public InputFrame(int payloadType, int sequenceNumber, long timestamp, long ssrc, boolean marker, byte[] payload) {
        this.payloadType = payloadType;
        this.sequenceNumber = sequenceNumber;
        this.timestamp = timestamp;
        this.ssrc = ssrc;
        this.marker = marker;
        this.payload = payload;
    }

    /**
     * Throws IllegalArgumentException for a datagram shorter than its header or not of version 2.
     */
    public InputFrame(byte[] data, int length) {
        if (length < HEADER_SIZE || (data[0] & 0xC0) != 0x80) {
            throw new IllegalArgumentException("not an RTP packet");
        }
        int headerLength = HEADER_SIZE + 4 * (data[0] & 0x0F);
        this.marker = (data[1] & 0x80) != 0;
        this.payloadType = data[1] & 0x7F;
        this.sequenceNumber = ((data[2] & 0xFF) << 8) | (data[3] & 0xFF);
        this.timestamp = readInt(data, 4);
        this.ssrc = readInt(data, 8);
        this.payload = Arrays.copyOfRange(data, Math.min(headerLength, length), length);
    }

    public byte[] toBytes() {
        byte[] data = new byte[HEADER_SIZE + payload.length];
        data[0] = (byte) 0x80;
        data[1] = (byte) ((marker ? 0x80 : 0) | (payloadType & 0x7F));
        data[2] = (byte) (sequenceNumber >> 8);
        data[3] = (byte) sequenceNumber;
        writeInt(data, 4, timestamp);
        writeInt(data, 8, ssrc);
        System.arraycopy(payload, 0, data, HEADER_SIZE, payload.length);
        return data;
    }

    private static long readInt(byte[] data, int offset) {
        return ((data[offset] & 0xFFL) << 24) | ((data[offset + 1] & 0xFFL) << 16) | ((data[offset + 2] & 0xFFL) << 8) | (data[offset + 3] & 0xFFL);
    }

    private static void writeInt(byte[] data, int offset, long value) {
        data[offset] = (byte) (value >> 24);
        data[offset + 1] = (byte) (value >> 16);
        data[offset + 2] = (byte) (value >> 8);
        data[offset + 3] = (byte) value;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getIndex() {
        return sequenceNumber;
    }

    public int getSequenceNumber() {
        return sequenceNumber;
    }

    /** The payload type, which the session's dispatcher maps to a frame mode. */
    public int getPayload() {
        return payloadType;
    }

    public byte[] getData() {
        return payload;
    }

    public int getMaxSize() {
        return payload.length;
    }

    public boolean isKeyFrame() {
        return marker;
    }

    /*
     * The buffers read these header fields as a packet starts a frame or a queue; they only look
     * at them.
     */
    public int begin() {
        return payloadType;
    }

    public long prepare() {
        return ssrc;
    }

    public long onFirstFrame() {
        return ssrc;
    }

    public long onEnqueue() {
        return ssrc;
    }
}
