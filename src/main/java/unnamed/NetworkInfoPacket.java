/*
 * Holds the fields of a fixed 19-byte little-endian record. writeTo serialises them into a
 * caller's buffer, and toBytes writes them into a fresh array, which toString passes to
 * ByteArrayEncoder. toPacketInfo copies the same values into a ProtocolPacketHeader.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class NetworkInfoPacket {

    public int packetLength = 65535;
    public int commandType = 0;
    public int sourceId = 0;
    public int targetId = 0;
    public int sequenceNo = 0;
    public int timestamp = 0;
    public byte type = 99;
    public short strength = 0;

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public NetworkType getNetworkType() {

        return NetworkType.Cdma;
    }

    /**
     * Values are clamped to 0..65535 before the narrowing cast. For example, 70000 becomes 65535,
     * the short holds it as -1, and getStrength reads it back as 65535 through toUnsignedShort.
     */
    public void setStrength(int strength) {
        if (strength > 65535) strength = 65535;
        if (strength < 0) strength = 0;

        this.strength = (short) strength;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public void setSequenceNo(int sequenceNo) {
        this.sequenceNo = sequenceNo;
    }

    public void setPacketLength(int packetLength) {
        this.packetLength = packetLength;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public void setCommandType(int commandType) {
        this.commandType = commandType;
    }

    /**
     * Fixed record size: four shorts (8 bytes), two ints (8) and one byte plus one short (3) make
     * 19. It is excluded from fastjson output.
     */
    @JSONField(serialize = false)
    public int getLength() {
        return 19;
    }

    public int getSequenceNo() {
        return sequenceNo;
    }

    public byte getType() {
        return type;
    }

    public int getPacketLength() {
        return packetLength;
    }

    public int getTargetId() {
        return targetId;
    }

    public int getSourceId() {
        return sourceId;
    }

    public int getStrength() {
        return ByteOrderUtil.toUnsignedShort(strength);
    }

    public int getTimestamp() {
        return timestamp;
    }

    public int getCommandType() {
        return commandType;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public byte[] toBytes() {
        ByteBuffer buf = ByteBuffer.allocate(getLength());
        buf.order(ByteOrder.LITTLE_ENDIAN);
        writeTo(buf);
        return buf.array();
    }

    /**
     * The fields map across to different header fields: commandType sets the status code,
     * timestamp the length, sequenceNo the timestamp and packetLength the message id.
     */
    public ProtocolPacketHeader toPacketInfo() {
        ProtocolPacketHeader info = new ProtocolPacketHeader();
        info.setSourceId(getSourceId());
        info.setStatusCode(getCommandType());
        info.setTargetId(getTargetId());
        info.setLength(getTimestamp());
        info.setTimestamp(getSequenceNo());
        info.setMessageId(getPacketLength());
        info.setKind(getType());
        return info;
    }

    public void writeTo(ByteBuffer buf) {
        // The first four ints keep only their low 16 bits. So the default packetLength of 65535 is
        // written as bytes FF FF, and 65536 would be written as zero.
        buf.putShort((short) packetLength);
        buf.putShort((short) commandType);
        buf.putShort((short) sourceId);
        buf.putShort((short) targetId);
        buf.putInt(sequenceNo);
        buf.putInt(timestamp);
        buf.put(type);
        buf.putShort(strength);
    }

    @Override
    public String toString() {
        byte[] data = toBytes();
        return ByteArrayEncoder.getInstance().encode(data);
    }
}
