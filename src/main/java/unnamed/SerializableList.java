/*
 * Serializes a list of items into a little-endian byte layout: one count byte, then each item's
 * header, encoded name and flag byte. getSerializedSize gives the exact buffer size, so toBytes
 * allocates once, and toString passes the resulting bytes through ByteArrayEncoder.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Iterator;

public class SerializableList extends ArrayList<SerializableList.Item> {

    public void writeTo(ByteBuffer buffer) {
        // The count is cast to one byte, so lists over 255 wrap; for example, 300 items write 44.
        buffer.put((byte) size());
        if (size() == 0) {
            return;
        }
        Iterator it = iterator();
        while (it.hasNext()) {
            ((Item) it.next()).writeTo(buffer);
        }
    }

    public byte[] toBytes() {
        // The allocation must equal what writeTo puts, or ByteBuffer throws a
        // BufferOverflowException.
        ByteBuffer buffer = ByteBuffer.allocate(getSerializedSize());
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        writeTo(buffer);
        return buffer.array();
    }

    public String toString() {
        return ByteArrayEncoder.getInstance().encode(toBytes());
    }

    /**
     * Excluded from fastjson output. For two items, each with a 4-byte header and a name that
     * encodes to 3 bytes, the size is 1 + 2*(4+3+1) = 17.
     */
    @JSONField(serialize=false)
    public int getSerializedSize() {
        if (size() == 0) {
            return 1;
        }
        Iterator it = iterator();
        int size = 1;
        while (it.hasNext()) {
            size += ((Item) it.next()).getLength();
        }
        return size;
    }
    public static class Item {
        public SubRecord header = new SubRecord();
        public String name = "";
        public byte flag = 0;
        public void setHeader(SubRecord header2) {
            header = header2;
        }
        public void setName(String name2) {
            name = name2;
        }
        public void setFlag(byte flag2) {
            flag = flag2;
        }
        /**
         * Writes the header, then the name, then the flag; this order and these parts must match
         * getLength, or toBytes overflows its buffer.
         */
        public void writeTo(ByteBuffer buffer) {
            header.writeTo(buffer);
            StringCodec.writeString(name, buffer, DeviceProfile2.defaultCharset);
            buffer.put(flag);
        }
        @JSONField(serialize=false)
        public int getLength() {
            return header.getLength() + StringCodec.getEncodedLength(name, DeviceProfile2.defaultCharset) + 1;
        }
    }

}
