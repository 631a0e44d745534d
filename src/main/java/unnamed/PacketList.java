/*
 * Serialises a list of fixed-layout entries into a little-endian byte array: a 2-byte entry count
 * followed by each entry's header and fields, with toString passing those bytes to
 * ByteArrayEncoder.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Iterator;

public class PacketList extends ArrayList<PacketList.Entry> {
    public PacketList() {
    }

    public void writeTo(ByteBuffer buffer) {
        // The count is cast to short, so only its low 16 bits are written.
        buffer.putShort((short) this.size());

        for (Iterator iterator = this.iterator(); iterator.hasNext(); ) {
            PacketList.Entry entry = (PacketList.Entry) iterator.next();
            entry.writeTo(buffer);
        }

    }

    public byte[] toBytes() {
        // The buffer is sized from getByteSize before writing, so both methods must cover the same
        // fields or the put calls overflow the buffer.
        ByteBuffer buffer = ByteBuffer.allocate(this.getByteSize());
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        this.writeTo(buffer);
        return buffer.array();
    }

    @Override
    public String toString() {
        return ByteArrayEncoder.getInstance().encode(this.toBytes());
    }

    /**
     * Kept out of fastjson output; adds each entry's size to the 2-byte count.
     */
    @JSONField(serialize = false)
    public int getByteSize() {
        // 2 bytes for the entry count
        int size = 2;

        Entry entry;
        for (Iterator iterator = this.iterator(); iterator.hasNext(); size += entry.getByteSize()) {
            entry = (Entry) iterator.next();
        }

        return size;
    }

    public static class Entry {
        public SubRecord header = new SubRecord();
        public String key = "00000000000000000000000000000000";
        public int sequence = 0;
        public int count = 0;
        public byte flag = 0;
        public int value1 = 0;
        public int value2 = 0;

        public Entry() {
        }

        public void writeTo(ByteBuffer buffer) {
            this.header.writeTo(buffer);
            buffer.put(this.key.getBytes(DeviceProfile2.defaultCharset));
            buffer.putInt(this.sequence);
            buffer.putInt(this.count);
            buffer.put(this.flag);
            buffer.putInt(this.value1);
            buffer.putInt(this.value2);
        }

        @JSONField(serialize = false)
        public int getByteSize() {
            // The fixed fields add 17 bytes (four ints and one byte), so with a header length of H
            // and a key that encodes to 32 bytes an entry takes H + 49 bytes.
            return this.header.getLength() + this.key.getBytes(DeviceProfile2.defaultCharset).length + 4 + 4 + 1 + 4 + 4;
        }
    }
}
