/*
 * Serializes a list of entries into a little-endian byte array: a one-byte count, each entry as
 * header, encoded text and flag, then a two-byte trailer. byteSize mirrors writeTo so toBytes can
 * allocate an exact buffer. For example, one entry whose header is 4 bytes and whose text encodes
 * to 3 bytes gives 1 + (4 + 3 + 1) + 2 = 11 bytes.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Iterator;

public class RecordList2 extends ArrayList<RecordList2.Entry> {
    public short trailer = 0;

    public static class Entry {
        public SubRecord header = new SubRecord();
        public String text = "";
        public byte flag = 0;

        public void setHeader(SubRecord value) {
            this.header = value;
        }

        public void setText(String value) {
            this.text = value;
        }

        public void setFlag(byte value) {
            this.flag = value;
        }

        public void writeTo(ByteBuffer buffer) {
            this.header.writeTo(buffer);
            StringCodec.encodeTo(this.text, buffer, DeviceProfile2.defaultCharset);
            buffer.put(this.flag);
        }

        @JSONField(serialize = false)
        public int byteSize() {
            // The final 1 accounts for the flag byte written after the text.
            return (this.header.getLength() + StringCodec.encodedSize(this.text, DeviceProfile2.defaultCharset)) + 1;
        }
    }

    public void writeTo(ByteBuffer buffer) {
        // Only the low 8 bits of size() are kept in the count byte.
        buffer.put((byte) size());
        // An empty list is the count byte alone, with no trailer, which matches byteSize returning
        // 1.
        if (size() == 0) {
            return;
        }
        Iterator<Entry> it = iterator();
        while (it.hasNext()) {
            it.next().writeTo(buffer);
        }
        buffer.putShort(this.trailer);
    }

    public byte[] toBytes() {
        ByteBuffer buffer = ByteBuffer.allocate(byteSize());
        // Byte order is set before writing, so the trailer short is stored low byte first.
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        writeTo(buffer);
        return buffer.array();
    }

    @Override
    public String toString() {
        return ByteArrayEncoder.getInstance().encode(toBytes());
    }

    @JSONField(serialize = false)
    public int byteSize() {
        int size = size();
        int i = 1;
        if (size == 0) {
            return 1;
        }
        Iterator<Entry> it = iterator();
        while (it.hasNext()) {
            i += it.next().byteSize();
        }
        return i + 2;
    }
}
