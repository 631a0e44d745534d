/*
 * Packs a list of fixed-size records into a little-endian byte array: one count byte followed by
 * each record's bytes in list order. toString turns those bytes into text through
 * ByteArrayEncoder. getByteLength sizes the buffer that write then fills, so the per-record length
 * must match what Record.write emits. The length getters are excluded from JSON output.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Iterator;

public class RecordList3 extends ArrayList<RecordList3.Record> {
    public void write(ByteBuffer byteBuffer) {
        // The count is cast to one byte, so a list of 256 records writes 0 and larger sizes wrap
        // the same way.
        byteBuffer.put((byte) size());
        Iterator it = iterator();
        while (it.hasNext()) {
            ((Record) it.next()).write(byteBuffer);
        }
    }

    public byte[] toBytes() {
        // The buffer is sized exactly from getByteLength, e.g. three records give 1 + 3 × 7 = 22
        // bytes, so array() returns a fully filled array.
        ByteBuffer allocate = ByteBuffer.allocate(getByteLength());
        allocate.order(ByteOrder.LITTLE_ENDIAN);
        write(allocate);
        return allocate.array();
    }

    @Override
    public String toString() {
        return ByteArrayEncoder.getInstance().encode(toBytes());
    }

    @JSONField(serialize = false)
    public int getByteLength() {
        Iterator it = iterator();
        // Starts at 1 to account for the leading count byte.
        int i = 1;
        while (it.hasNext()) {
            i += ((Record) it.next()).getLength();
        }
        return i;
    }
    public static class Record {
        public int type = 0;
        public int value = 0;
        public byte flag = (byte) 0;

        public void setValue(int i) {
            this.value = i;
        }

        public void setType(int i) {
            this.type = i;
        }

        public int getType() {
            return this.type;
        }

        public byte getFlag() {
            return this.flag;
        }

        public void setFlag(byte b) {
            this.flag = b;
        }

        public int getValue() {
            return this.value;
        }

        /**
         * Emits type as a short, value as an int and flag as a byte, 2 + 4 + 1 = 7 bytes, which
         * getLength reports; type keeps only its low 16 bits.
         */
        public void write(ByteBuffer byteBuffer) {
            byteBuffer.putShort((short) this.type);
            byteBuffer.putInt(this.value);
            byteBuffer.put(this.flag);
        }

        @JSONField(serialize = false)
        public int getLength() {
            return 7;
        }
    }
}
