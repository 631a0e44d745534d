/*
 * Holds the fields of a 17-byte packet header and serializes them in a fixed order. messageId,
 * statusCode, sourceId and targetId are written as 2-byte shorts, timestamp and length as 4-byte
 * ints, and kind as one final byte. toBytes sizes a little-endian buffer from getSize and fills it
 * through writeTo. toString formats those bytes.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ProtocolPacketHeader {
    public int messageId = 65535;
    public int statusCode = 0;
    public int sourceId = 0;
    public int targetId = 0;
    public int timestamp = 0;
    public int length = 0;
    public byte kind = 99;

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public void setMessageId(int code) {
        this.messageId = code;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public void setStatusCode(int code) {
        this.statusCode = code;
    }

    @Override
    public String toString() {
        return ByteFormatter.getInstance().format(toBytes());
    }

    public void setKind(byte kind) {
        this.kind = kind;
    }

    public byte[] toBytes() {
        ByteBuffer buffer = ByteBuffer.allocate(getSize());
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        writeTo(buffer);
        return buffer.array();
    }

    /**
     * Uses whatever byte order the given buffer has. Only toBytes forces little-endian, and a
     * fresh ByteBuffer defaults to big-endian.
     */
    public void writeTo(ByteBuffer buffer) {
        // The int fields are cut to 16 bits. The default messageId 65535 becomes bytes FF FF, and
        // a value such as 65536 would be written as 0.
        buffer.putShort((short) this.messageId);
        buffer.putShort((short) this.statusCode);
        buffer.putShort((short) this.sourceId);
        buffer.putShort((short) this.targetId);
        buffer.putInt(this.timestamp);
        buffer.putInt(this.length);
        buffer.put(this.kind);
    }

    @JSONField(serialize = false)
    public int getSize() {
        // Must match writeTo: four shorts (8 bytes) plus two ints (8 bytes) plus one byte gives
        // 17. The annotation keeps it out of JSON output.
        return 17;
    }
}
