/*
 * Holds a list of cell-station entries and packs them into little-endian bytes: one count byte,
 * then each entry's bytes in list order. Each of the four entry types wraps a different parent
 * record class and writes a radio-type byte before the parent's output, with bit 3 of that byte
 * marking the entry active. getLength must agree with what writeTo puts, because toBytes sizes its
 * buffer from it. toString prints the packed bytes through ByteArrayEncoder rather than the
 * fields.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

/**
 * 基站信息列表
 */
public class CellList2 extends ArrayList<CellList2.CellEntry> {

    /**
     * 数据包长度
     */
    @JSONField(serialize = false)
    public int getLength() {
        // Starts at 1 for the count byte that writeTo puts before the entries, then adds each
        // entry's own length: two entries of 10 and 12 bytes give 23.
        int len = 1;
        for (var item : this) {
            len += item.getLength();
        }
        return len;
    }

    /**
     * seeAlso lists the four entry classes so fastjson can pick the concrete class for an element
     * by its typeName when reading JSON into this list.
     */
    @JSONType(seeAlso = {GsmCellEntry.class, CdmaCellEntry.class, LteCellEntry.class, WcdmaCellEntry.class})
    public interface CellEntry {

        // Writes the entry at the buffer's current position; callers size the buffer from
        // getLength, so the two must agree.
        void writeTo(ByteBuffer buffer);

        /**
         * 单位长度
         */
        int getLength();
    }

    /**
     * GSM基站信息条目
     */
    @JSONType(typeName = "NewApiCellGsm")
    public static class GsmCellEntry extends CellSignalInfo implements CellEntry {

        /**
         * 是否活跃状态
         */
        public boolean active = false;

        @Override
        public void writeTo(ByteBuffer messageNode) {

            // The radio-type byte is the network type code with bit 3 (0x08) set for an active
            // entry, so a code of 2 becomes 0x0A when active and stays 0x02 when not.
            byte radioType = super.getNetworkType().getCode();
            if (active) {
                radioType |= 0b00001000; // 是否活跃
            }
            messageNode.put(radioType);
            // The parent's own fields follow the radio-type byte, which is why getLength adds one
            // to the parent's length.
            super.writeTo(messageNode);
        }

        @Override
        @JSONField(serialize = false)
        public int getLength() {
            return super.getLength() + 1;
        }

        public void setActive(boolean active) {
            this.active = active;
        }

        @Override
        public byte[] toBytes() {
            // The buffer is sized from getLength and set to little-endian, matching
            // CellList2.toBytes; array() returns the whole backing array of exactly that size.
            ByteBuffer messageNode = ByteBuffer.allocate(getLength());
            messageNode.order(ByteOrder.LITTLE_ENDIAN);
            this.writeTo(messageNode);
            return messageNode.array();
        }
    }

    /**
     * CDMA基站信息条目
     */
    @JSONType(typeName = "NewApiCellCdma")
    public static class CdmaCellEntry extends NetworkInfoPacket implements CellEntry {

        public boolean active = false;

        @Override
        public void writeTo(ByteBuffer messageNode) {

            byte radioType = super.getNetworkType().getCode();
            if (active) {
                // Same radio-type rule as the GSM entry: bit 3 marks an active entry.
                radioType |= 0b00001000;
            }
            messageNode.put(radioType);
            super.writeTo(messageNode);
        }
        @Override
        @JSONField(serialize = false)
        public int getLength() {
            return super.getLength() + 1;
        }

        public void setActive(boolean active) {
            this.active = active;
        }

        @Override
        public byte[] toBytes() {
            ByteBuffer messageNode = ByteBuffer.allocate(getLength());
            messageNode.order(ByteOrder.LITTLE_ENDIAN);
            this.writeTo(messageNode);
            return messageNode.array();
        }
    }

    /**
     * LTE基站信息条目
     */
    @JSONType(typeName = "NewApiCellLte")
    public static class LteCellEntry extends TileConfig implements CellEntry {

        public boolean active = false;

        @Override
        public void writeTo(ByteBuffer messageNode) {
            byte radioType = super.getNetworkType().getCode();
            // Same prefix rule as the other entries, with the LTE network code in the low bits.
            if (active) {
                radioType |= 0b00001000; // 是否活跃
            }
            messageNode.put(radioType);
            super.writeTo(messageNode);
        }

        @Override
        @JSONField(serialize = false)
        public int getLength() {
            return super.getLength() + 1;
        }

        public void setActive(boolean active) {
            this.active = active;
        }
    }

    /**
     * WCDMA基站信息条目
     */
    @JSONType(typeName = "NewApiCellWcdma")
    public static class WcdmaCellEntry extends CellInfo2 implements CellEntry {

        public boolean active = false;

        @Override
        public void writeTo(ByteBuffer messageNode) {
            byte radioType = super.getNetworkType().getCode();
            // Same prefix rule again, with the WCDMA network code in the low bits.
            if (active) {
                radioType |= 0b00001000;
            }
            messageNode.put(radioType);
            super.writeTo(messageNode);
        }

        @Override
        @JSONField(serialize = false)
        public int getLength() {
            return super.getLength() + 1;
        }

        public void setActive(boolean active) {
            this.active = active;
        }
    }

    public void writeTo(ByteBuffer buffer)
    {
        // One count byte, taken as the low 8 bits of size(), comes before the entries, which
        // follow in list order.
        byte count = (byte)size();
        buffer.put(count);

        for (var item : this) {
            item.writeTo(buffer);
        }
    }

    public byte[] toBytes()
    {
        // The buffer holds exactly getLength bytes in little-endian order; if an entry writes more
        // than it reports, put throws BufferOverflowException.
        var buffer = ByteBuffer.allocate(getLength());
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        writeTo(buffer);
        return buffer.array();
    }

    @Override
    public String toString()
    {
        // The text form is the encoded packed bytes, so every toString call serializes the whole
        // list again.
        var arr = this.toBytes();
        return ByteArrayEncoder.getInstance().encode(arr);
    }
}
