/*
 * Serializes an ordered list of records into a little-endian byte array: one count byte, then each
 * record's bytes, then a 16-bit trailer when the list is not empty. byteSize predicts the exact
 * length that writeTo fills, and toBytes allocates that length before writing, so the two must
 * stay in step. Records can also be copied into SerializableList items or RecordList2 entries.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Iterator;

public class RecordList extends ArrayList<RecordList.Record> {
    public short trailer = 0;

    /**
     * Clamps to 0..65535 before the short cast, so 40000 is stored as the short -25536 yet written
     * as the same two bytes, 0x40 then 0x9C.
     */
    public void setTrailer(int val) {
        if (val > 65535) {
            val = 65535;
        }
        if (val < 0) {
            val = 0;
        }
        this.trailer = (short) val;
    }

    public byte[] toBytes() {
        // The buffer is sized exactly, so if byteSize and writeTo disagree, put throws
        // BufferOverflowException or the array ends in zero bytes.
        ByteBuffer bb = ByteBuffer.allocate(byteSize());
        bb.order(ByteOrder.LITTLE_ENDIAN);
        writeTo(bb);
        return bb.array();
    }

    /**
     * Builds a new list in iteration order; this list is left unchanged.
     */
    public SerializableList toAcceRecords() {
        SerializableList records = new SerializableList();
        Iterator<Record> it = iterator();
        while (it.hasNext()) {
            Record record = it.next();
            records.add(record.toAcceRecord());
        }
        return records;
    }

    public RecordList2 toGyroRecords() {
        RecordList2 rs = new RecordList2();
        Iterator<Record> it = iterator();
        while (it.hasNext()) {
            Record record = it.next();
            rs.add(record.toGyroRecord());
        }
        return rs;
    }

    @Override
    public String toString() {
        byte[] bytes = toBytes();
        ByteArrayEncoder enc = ByteArrayEncoder.getInstance();
        return enc.encode(bytes);
    }

    @JSONField(serialize = false)
    public int byteSize() {
        // An empty list is just its count byte, matching writeTo, which writes no trailer in that
        // case.
        if (size() == 0) {
            return 1;
        }
        int n = 1;
        Iterator<Record> it = iterator();
        while (it.hasNext()) {
            Record record = it.next();
            n += record.computeSize();
        }
        // Count byte plus record bytes plus the two trailer bytes; e.g. two records of 10 and 12
        // bytes give 1 + 22 + 2 = 25.
        return 2 + n;
    }

    public void writeTo(ByteBuffer bb) {
        // The count is cast to a byte, so only its low 8 bits are written.
        byte size = (byte) size();
        bb.put(size);
        if (size() == 0) {
            return;
        }
        Iterator<Record> it = iterator();
        while (it.hasNext()) {
            Record record = it.next();
            record.writeTo(bb);
        }
        bb.putShort(this.trailer);
    }

    public static class Record {
        public byte kind;
        public short extra = 0;
        public String text = "";
        public SubRecord payload = new SubRecord();
        public short length = 0;

        public void setPayload(SubRecord payload) {
            this.payload = payload;
        }

        @JSONField(serialize = false)
        public int computeSize() {
            // Must match Record.writeTo field for field: payload bytes, the text as StringCodec
            // encodes it, then 1 byte kind, 2 bytes length and 2 bytes extra.
            int n = this.payload.getLength() + StringCodec.byteLength(this.text, DeviceProfile2.defaultCharset) + 1 + 2 + 2;
            return n;
        }

        public int lengthSize() {
            return ByteOrderUtil.toInt(this.length);
        }

        public void setLength(int val) {
            if (val > 65535) {
                val = 65535;
            }
            if (val < 0) {
                val = 0;
            }
            this.length = (short) val;
        }

        public void setKind(byte kind) {
            this.kind = kind;
        }

        public byte getKind() {
            return this.kind;
        }

        public void setExtra(short extra) {
            this.extra = extra;
        }

        public SubRecord getPayload() {
            return this.payload;
        }

        public short getExtra() {
            return this.extra;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getText() {
            return this.text;
        }

        public void writeTo(ByteBuffer bb) {
            this.payload.writeTo(bb);
            StringCodec.write(this.text, bb, DeviceProfile2.defaultCharset);
            bb.put(this.kind);
            bb.putShort(this.length);
            bb.putShort(this.extra);
        }

        /**
         * Copies payload, kind and text only; length and extra are not carried into the item.
         */
        public SerializableList.Item toAcceRecord() {
            SerializableList.Item r = new SerializableList.Item();
            r.setHeader(getPayload());
            r.setFlag(getKind());
            r.setName(getText());
            return r;
        }

        /**
         * Same mapping as toAcceRecord, into a RecordList2.Entry.
         */
        public RecordList2.Entry toGyroRecord() {
            RecordList2.Entry r = new RecordList2.Entry();
            r.setHeader(getPayload());
            r.setFlag(getKind());
            r.setText(getText());
            return r;
        }
    }
}
