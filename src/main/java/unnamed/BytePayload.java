/*
 * Serializes a byte array as a two-byte length prefix followed by the raw bytes. toBytes sizes a
 * little-endian buffer with getSize, fills it through writeTo and returns the backing array, which
 * toString then encodes.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class BytePayload {
    public byte[] data = new byte[0];

    public void setData(byte[] value) {
        this.data = value;
    }

    public byte[] toBytes() {
        ByteBuffer buffer = ByteBuffer.allocate(getSize());
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        writeTo(buffer);
        return buffer.array();
    }

    @Override
    public String toString() {
        return ByteArrayEncoder.getInstance().encode(toBytes());
    }

    public void writeTo(ByteBuffer buffer) {
        // The byte order comes from the caller's buffer, and is little-endian only when called
        // from toBytes. There, 3 bytes give a prefix of 03 00.
        buffer.putShort((short) data.length);
        buffer.put(data);
    }

    @JSONField(serialize = false)
    public int getSize() {
        return 2 + data.length;
    }
}
