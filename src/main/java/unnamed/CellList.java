/*
 * Holds a list of cell records of five radio kinds and turns it into other forms. The first is a
 * little-endian byte image: one count byte followed by each cell's own bytes. ByteArrayEncoder
 * turns that image into the text form, and each cell's conversion methods build two converted
 * lists, CellInfoList and CellList2. Every cell class writes one leading byte holding its network
 * type code, with bit 0x8 set when its flag is true, then its superclass's fields, and reports a
 * length that includes that byte. The fastjson annotations name each cell type for polymorphic
 * JSON and keep the computed lengths out of serialization.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Iterator;

public class CellList extends ArrayList<CellList.Cell> {

    public void writeTo(ByteBuffer buffer) {
        // The count takes a single byte, so only the low eight bits of size() are kept.
        buffer.put((byte) size());
        for (Cell cell : this) {
            cell.writeTo(buffer);
        }
    }

    public byte[] toByteArray() {
        // Allocated to exactly getByteLength(); if any cell writes more than its getLength()
        // reports, put throws BufferOverflowException.
        ByteBuffer buffer = ByteBuffer.allocate(getByteLength());
        // Multi-byte fields, such as GsmCell's short and ints, are written low byte first.
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        writeTo(buffer);
        return buffer.array();
    }

    public CellInfoList toLegacyCells() {
        CellInfoList list = new CellInfoList();
        for (Cell cell : this) {
            // Cells whose type is Nr are left out, which keeps NrCell's null conversions out of
            // the list; toNewCells applies the same test.
            if (cell.getNetworkType() != NetworkType.Nr) {
                list.add(cell.toLegacyCellInfo());
            }
        }
        return list;
    }

    public CellList2 toNewCells() {
        CellList2 cellList = new CellList2();
        for (Cell cell : this) {
            if (cell.getNetworkType() != NetworkType.Nr) {
                CellList2.CellEntry cellInfo = cell.toCellInfo();
                cellList.add(cellInfo);
            }
        }
        return cellList;
    }

    @Override
    public String toString() {
        // The text form is derived from the full byte image, so any change to a cell's byte layout
        // changes it too.
        return ByteArrayEncoder.getInstance().encode(toByteArray());
    }

    /**
     * Kept out of JSON output so the derived length is not written as a property.
     */
    @JSONField(
            serialize = false
    )
    public int getByteLength() {
        // Starts at 1 for the count byte that writeTo puts first, so an empty list gives 1.
        int length = 1;
        Iterator iterator = iterator();
        while (iterator.hasNext()) {
            Cell cell = (Cell) iterator.next();
            length += cell.getLength();
        }
        return length;
    }

    /**
     * The type name is the discriminator fastjson writes and reads for this implementation of
     * Cell.
     */
    @JSONType(typeName = "NewApiCellCdma")
    public static class CdmaCell extends NetworkInfoPacket implements CellList.Cell {

        /**
         * Written as bit 0x8 of the leading byte. It is copied through setActive on new entries
         * and setFlag on legacy ones.
         */
        public boolean flag;

        public CdmaCell() {
            this.flag = false;
        }

        @Override
        public void writeTo(ByteBuffer buffer) {
            byte flags = super.getNetworkType().getCode();
            // With a type code of 3, for example, a set flag writes 0x0B and a clear flag writes
            // 0x03.
            buffer.put(this.flag ? (byte) (flags | 0x8) : flags);
            super.writeTo(buffer);
        }

        @Override
        public CellList2.CellEntry toCellInfo() {
            // Copies every superclass field plus the flag; the legacy conversion below copies the
            // same set.
            CellList2.CdmaCellEntry cell = new CellList2.CdmaCellEntry();
            cell.setTargetId(getTargetId());
            cell.setStrength(getStrength());
            cell.setActive(getFlag());
            cell.setTimestamp(getTimestamp());
            cell.setSequenceNo(getSequenceNo());
            cell.setPacketLength(getPacketLength());
            cell.setSourceId(getSourceId());
            cell.setCommandType(getCommandType());
            cell.setType(getType());
            return cell;
        }

        @Override
        public CellInfoList.CellEncodable toLegacyCellInfo() {
            CellInfoList.CdmaCell cell = new CellInfoList.CdmaCell();
            cell.setTargetId(getTargetId());
            cell.setStrength(getStrength());
            cell.setFlag(getFlag());
            cell.setTimestamp(getTimestamp());
            cell.setSequenceNo(getSequenceNo());
            cell.setPacketLength(getPacketLength());
            cell.setSourceId(getSourceId());
            cell.setCommandType(getCommandType());
            cell.setType(getType());
            return cell;
        }

        @Override
        public byte[] toBytes() {
            // Sized from getLength(), so the array holds exactly this one cell, without the list's
            // count byte.
            ByteBuffer buffer = ByteBuffer.allocate(getLength());
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            writeTo(buffer);
            return buffer.array();
        }

        public boolean getFlag() {
            return flag;
        }

        @Override
        @JSONField(
                serialize = false
        )
        public int getLength() {
            // The extra byte is the type-and-flag byte written ahead of the superclass fields.
            return super.getLength() + Byte.BYTES;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }
    }

    @JSONType(typeName = "NewApiCellGsm")
    public static class GsmCell extends CellSignalInfo implements CellList.Cell {
        public boolean flag;
        /**
         * These three fields default to their types' maximum values. They appear only in the byte
         * form, after the superclass fields, and neither conversion copies them.
         */
        public short lac2;
        public int cellId;
        public int rssi;

        public GsmCell() {
            this.flag = false;
            this.lac2 = Short.MAX_VALUE;
            this.cellId = Integer.MAX_VALUE;
            this.rssi = Integer.MAX_VALUE;
        }

        @Override
        public void writeTo(ByteBuffer buffer) {
            byte flags = super.getNetworkType().getCode();
            buffer.put(this.flag ? (byte) (flags | 0x8) : flags);
            super.writeTo(buffer);
            // The order here must match getLength(): lac2 as a short, then cellId and rssi as
            // four-byte ints, 10 bytes after the superclass fields.
            buffer.putShort(this.lac2);
            buffer.putInt(this.cellId);
            buffer.putInt(this.rssi);
        }

        @Override
        public CellList2.CellEntry toCellInfo() {
            CellList2.GsmCellEntry cell = new CellList2.GsmCellEntry();
            cell.setSignal(getSignal());
            cell.setTime(getTime());
            cell.setActive(getFlag());
            cell.setMnc(getMnc());
            cell.setLac(getLac());
            cell.setCid(getCid());
            cell.setRadioType(getRadioType());
            return cell;
        }

        @Override
        public CellInfoList.CellEncodable toLegacyCellInfo() {
            CellInfoList.GsmCell cell = new CellInfoList.GsmCell();
            cell.setSignal(getSignal());
            cell.setTime(getTime());
            cell.setFlag(getFlag());
            cell.setMnc(getMnc());
            cell.setLac(getLac());
            cell.setCid(getCid());
            cell.setRadioType(getRadioType());
            return cell;
        }

        @Override
        public byte[] toBytes() {
            ByteBuffer buffer = ByteBuffer.allocate(getLength());
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            writeTo(buffer);
            return buffer.array();
        }

        public void setCellId(int cellId) {
            this.cellId = cellId;
        }

        public void setLac2(int lac2) {
            // Clamped into 0..65535, then cast to short, so values above 32767 are stored as
            // negative shorts whose 16 bits still hold the unsigned value. For example, 40000
            // becomes -25536 and is written as bytes 0x40 0x9C.
            if (lac2 > 65535) {
                lac2 = 65535;
            }

            if (lac2 < 0) {
                lac2 = 0;
            }

            this.lac2 = (short) lac2;
        }

        public void setRssi(int rssi) {
            this.rssi = rssi;
        }

        public boolean getFlag() {
            return flag;
        }

        @Override
        @JSONField(
                serialize = false
        )
        public int getLength() {
            // The type-and-flag byte, plus 2 for lac2 and 8 for cellId and rssi, adds 11 bytes to
            // the superclass length.
            return super.getLength() + Byte.BYTES + Short.BYTES + Integer.BYTES * 2;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }
    }

    @JSONType(typeName = "NewApiCellWcdma")
    public static class WcdmaCell extends CellInfo2 implements CellList.Cell {
        public boolean flag;

        public WcdmaCell() {
            this.flag = false;
        }

        @Override
        public void writeTo(ByteBuffer buffer) {
            byte flags = super.getNetworkType().getCode();
            buffer.put(this.flag ? (byte) (flags | 0x8) : flags);
            super.writeTo(buffer);
        }

        @Override
        public CellList2.CellEntry toCellInfo() {
            // Copies the same fields as the legacy conversion below, plus bearing, which only the
            // new entry receives.
            CellList2.WcdmaCellEntry cell = new CellList2.WcdmaCellEntry();
            cell.setSpeed(getSpeed());
            cell.setLatitude(getLatitude());
            cell.setActive(getFlag());
            cell.setBaseStationId(getBaseStationId());
            cell.setSystemId(getSystemId());
            cell.setNetworkId(getNetworkId());
            cell.setSignalLevel(getSignalLevel());
            cell.setBearing(getBearing());
            return cell;
        }

        @Override
        public CellInfoList.CellEncodable toLegacyCellInfo() {
            CellInfoList.WcdmaCell cell = new CellInfoList.WcdmaCell();
            cell.setSpeed(getSpeed());
            cell.setLatitude(getLatitude());
            cell.setFlag(getFlag());
            cell.setBaseStationId(getBaseStationId());
            cell.setSystemId(getSystemId());
            cell.setNetworkId(getNetworkId());
            cell.setSignalLevel(getSignalLevel());
            return cell;
        }

        public boolean getFlag() {
            return flag;
        }

        @Override
        @JSONField(
                serialize = false
        )
        public int getLength() {
            return super.getLength() + Byte.BYTES;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }
    }

    @JSONType(typeName = "NewApiCellNr")
    public static class NrCell extends ConfigPacket implements CellList.Cell {
        public boolean flag;

        public NrCell() {
            this.flag = false;
        }

        @Override
        public void writeTo(ByteBuffer buffer) {
            byte flags = super.getNetworkType().getCode();
            buffer.put(this.flag ? (byte) (flags | 0x8) : flags);
            super.writeTo(buffer);
        }

        @Override
        @JSONField(
                serialize = false
        )
        public int getLength() {
            // The literal 1 is the type-and-flag byte, written as Byte.BYTES in the other cells.
            return super.getLength() + 1;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        @Override
        public CellList2.CellEntry toCellInfo() {
            // Has no CellList2 or CellInfoList form; the methods of CellList skip cells whose type
            // is Nr before converting.
            return null;
        }

        @Override
        public CellInfoList.CellEncodable toLegacyCellInfo() {
            return null;
        }
    }

    @JSONType(typeName = "NewApiCellLte")
    public static class LteCell extends TileConfig implements CellList.Cell {
        public boolean flag;

        public LteCell() {
            this.flag = false;
        }

        @Override
        public void writeTo(ByteBuffer buffer) {
            byte flags = super.getNetworkType().getCode();
            buffer.put(this.flag ? (byte) (flags | 0x8) : flags);
            super.writeTo(buffer);
        }

        @Override
        public CellList2.CellEntry toCellInfo() {
            // maxLevel is set here but not in the legacy conversion, which otherwise copies the
            // same fields.
            CellList2.LteCellEntry cell = new CellList2.LteCellEntry();
            cell.setMinLevel(getMinLevel());
            cell.setOffsetY(getOffsetY());
            cell.setActive(getFlag());
            cell.setOffsetX(getOffsetX());
            cell.setTileWidth(getTileWidth());
            cell.setTileHeight(getTileHeight());
            cell.setMode(getMode());
            cell.setMaxLevel(getMaxLevel());
            return cell;
        }

        @Override
        public CellInfoList.CellEncodable toLegacyCellInfo() {
            CellInfoList.LteCell cell = new CellInfoList.LteCell();
            cell.setMinLevel(getMinLevel());
            cell.setOffsetY(getOffsetY());
            cell.setFlag(getFlag());
            cell.setOffsetX(getOffsetX());
            cell.setTileWidth(getTileWidth());
            cell.setTileHeight(getTileHeight());
            cell.setMode(getMode());
            return cell;
        }

        public boolean getFlag() {
            return flag;
        }

        @Override
        @JSONField(
                serialize = false
        )
        public int getLength() {
            return super.getLength() + Byte.BYTES;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }
    }

    /**
     * seeAlso registers the five cell classes so fastjson can pick the concrete class from its
     * typeName when reading a Cell.
     */
    @JSONType(seeAlso = {
            GsmCell.class,
            CdmaCell.class,
            LteCell.class,
            WcdmaCell.class,
            NrCell.class
    })
    public interface Cell {
        CellList2.CellEntry toCellInfo();

        CellInfoList.CellEncodable toLegacyCellInfo();

        NetworkType getNetworkType();

        // Must write exactly getLength() bytes, because CellList sizes its buffer from the sum of
        // those lengths.
        void writeTo(ByteBuffer buffer);

        int getLength();
    }
}
