package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

/**
 * The main GSM cell's neighbours, written as a one-byte count and 9 bytes per cell (lac 2, cid 4,
 * signal 1, age 2) in the buffer's byte order. Older message versions carry them as a RecordList3,
 * which has no age.
 */
public class Anchor extends ArrayList<Anchor.NeighborCell> {

    public void writeTo(ByteBuffer buffer) {
        // The count is one byte; RequestBuilder sends at most 127 neighbours.
        buffer.put((byte) size());
        for (NeighborCell cell : this) {
            cell.writeTo(buffer);
        }
    }

    public byte[] toBytes() {
        ByteBuffer buffer = ByteBuffer.allocate(getLength());
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        writeTo(buffer);
        return buffer.array();
    }

    @JSONField(serialize = false)
    public int getLength() {
        return 1 + size() * NeighborCell.LENGTH;
    }

    /**
     * lac becomes the record's type, cid its value and the signal its flag; the age is dropped.
     */
    public RecordList3 toRecordList() {
        RecordList3 records = new RecordList3();
        for (NeighborCell cell : this) {
            RecordList3.Record record = new RecordList3.Record();
            record.setType(cell.lac);
            record.setValue(cell.cid);
            record.setFlag(cell.signal);
            records.add(record);
        }
        return records;
    }

    @Override
    public String toString() {
        return ByteArrayEncoder.getInstance().encode(toBytes());
    }

    public static class NeighborCell {
        public static final int LENGTH = 9;
        public int lac;
        public int cid;
        public byte signal;
        public short age;

        public void setLac(int lac) {
            this.lac = lac;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public void setSignal(byte signal) {
            this.signal = signal;
        }

        /**
         * Seconds since the cell was seen, clamped to 0..65535 before it is narrowed to 16 bits.
         */
        public void setAge(int age) {
            if (age > 65535) {
                age = 65535;
            }
            if (age < 0) {
                age = 0;
            }
            this.age = (short) age;
        }

        public void writeTo(ByteBuffer buffer) {
            // lac is cut to 16 bits, as in RecordList3.
            buffer.putShort((short) lac);
            buffer.putInt(cid);
            buffer.put(signal);
            buffer.putShort(age);
        }
    }
}
