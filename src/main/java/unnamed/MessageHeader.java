/*
 * Fixed 11-byte message header: source id, target id and sequence, each truncated to 16 bits, then
 * a 4-byte timestamp and a 1-byte message type. toBytes writes it little-endian into an array
 * sized by getSize, and toString encodes those bytes through ByteArrayEncoder.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class MessageHeader {
    /**
     * 源处理单元Id
     */
    public int sourceId = 65535;
    /**
     * 目标处理单元Id
     */
    public int targetId = 65535;
    /**
     * 序列Id
     */
    public int sequence = 0;
    /**
     * 时间戳
     */
    public int timestamp = 0;
    /**
     * 消息类型
     */
    public byte messageType = (byte) 99;

    public MessageHeader() {
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public String toString() {
        // Output depends on ByteArrayEncoder and reflects the little-endian layout from toBytes.
        return ByteArrayEncoder.getInstance().encodeToString(this.toBytes());
    }

    public void setMessageType(byte messageType) {
        this.messageType = messageType;
    }

    public byte[] toBytes() {
        // getSize must match the bytes writeTo emits, or the puts overflow the buffer.
        ByteBuffer buffer = ByteBuffer.allocate(this.getSize());
        // The order is set here; writeTo alone follows whatever order the caller's buffer already
        // has.
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        this.writeTo(buffer);
        return buffer.array();
    }

    public void writeTo(ByteBuffer buffer) {
        // Only the low 16 bits are kept; for example, a sequence of 70000 is written as 4464.
        buffer.putShort((short) this.sourceId);
        buffer.putShort((short) this.targetId);
        buffer.putShort((short) this.sequence);
        buffer.putInt(this.timestamp);
        buffer.put(this.messageType);
    }

    @JSONField(
            serialize = false
    )
    public int getSize() {
        // 2+2+2+4+1 bytes. It is excluded from fastjson output.
        return 11;
    }
}
