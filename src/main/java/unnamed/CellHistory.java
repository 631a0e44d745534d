/*
 * List of cell records written into a compact binary form and, through the fastjson annotations,
 * into JSON with a type tag per cell class. toBytes sizes a buffer with encodedLength, makes it
 * little-endian and lets writeTo emit a count byte followed by each cell's own layout. Every cell
 * starts with a type-code byte in which bit 0x8 marks flagged cells. toString returns those bytes
 * in ByteArrayEncoder's text form.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

public class CellHistory extends ArrayList<CellHistory.Cell> {
    public void writeTo(ByteBuffer buffer) {
        // Only the low eight bits of the size are written, so the count byte can describe at most
        // 255 cells.
        buffer.put((byte) size());
        for (final Cell cell : this) {
            cell.writeTo(buffer);
        }
    }

    public byte[] toBytes() {
        final ByteBuffer buffer = ByteBuffer.allocate(encodedLength());
        // Every short, int and long the cells put is little-endian. encodedLength must match what
        // writeTo emits, or the buffer overflows or ends in unused zero bytes.
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        writeTo(buffer);
        return buffer.array();
    }

    @Override
    public String toString() {
        return ByteArrayEncoder.getInstance().encode(toBytes());
    }

    public int encodedLength() {
        // Starts at 1 for the count byte: one GSM cell (9 bytes) plus one NR cell (13 bytes) gives
        // 23.
        int tmp = 1;
        for (Cell cell : this) {
            tmp += cell.encodedLength();
        }
        return tmp;
    }

    /**
     * seeAlso lists the concrete classes fastjson may pick from when reading a Cell, matched by
     * each class's typeName.
     */
    @JSONType(seeAlso = {GsmCell.class, CdmaCell.class, LteCell.class, WcdmaCell.class, NrCell.class})
    public interface Cell {
        int encodedLength();
        void writeTo(ByteBuffer buffer);
    }

    @JSONType(typeName = "HistoryCellNr")
    public static class NrCell implements  Cell {
        public boolean flagged = false;
        public int pci = 0;
        public long nci = 0;
        public short signal = 0;

        public void setRegistered(boolean flagged) {
            this.flagged = flagged;
        }

        public NetworkType getType() {
            return NetworkType.Nr;
        }

        public void writeTo(ByteBuffer buffer) {
            byte b = getType().getCode();
            // Bit 0x8 is ORed into the type code, so the flag travels in the same byte as the
            // type.
            if (flagged) {
                b |= 0x8;
            }
            buffer.put(b);
            // pci is cut to its low 16 bits here. The layout is type, pci, nci, signal: 13 bytes.
            buffer.putShort((short) pci);
            buffer.putLong(nci);
            buffer.putShort(signal);
        }

        public void setLac(int pci) {
            this.pci = pci;
        }

        public void setNci(long nci) {
            this.nci = nci;
        }

        public void setAge(int signal) {
            // Clamps to 0..65535 before the cast. 70000 becomes 0xFFFF, stored as short -1 but
            // written as bytes FF FF; 40000 is stored as -25536 and still writes 0x9C40.
            if (signal > 0xFFFF) {
                signal = 0xFFFF;
            }
            this.signal = (short) Math.max(0, signal);
        }

        @JSONField(serialize = false)
        public int encodedLength() {
            return 1 + Short.BYTES + Long.BYTES + Short.BYTES;
        }
    }

    @JSONType(typeName = "HistoryCellLte")
    public static class LteCell extends GsmCell {
        @Override
        public NetworkType getType() {
            return NetworkType.Lte;
        }
    }

    @JSONType(typeName = "HistoryCellWcdma")
    public static class WcdmaCell extends GsmCell {
        @Override
        public NetworkType getType() {
            return NetworkType.Wcdma;
        }
    }

    @JSONType(typeName = "HistoryCellGsm")
    public static class GsmCell implements Cell {
        public boolean flagged = false;
        public int systemId = 0;
        public int locationArea = 0;
        public short signal = 0;

        public void setRegistered(boolean flagged) {
            this.flagged = flagged;
        }

        public NetworkType getType() {
            return NetworkType.Gsm;
        }

        /**
         * setLac stores into systemId, which writeTo cuts to 16 bits; setCid stores the full
         * 32-bit locationArea.
         */
        public void setLac(int mcc_mnc) {
            this.systemId = mcc_mnc;
        }

        public void writeTo(ByteBuffer buffer) {
            byte b = getType().getCode();
            if (flagged) {
                b |= 0x8;
            }
            buffer.put(b);
            buffer.putShort((short) systemId);
            buffer.putInt(locationArea);
            buffer.putShort(signal);
        }

        public void setCid(int locationArea) {
            this.locationArea = locationArea;
        }

        public void setAge(int signal) {
            if (signal > 0xFFFF) {
                signal = 0xFFFF;
            }
            this.signal = (short) Math.max(0, signal);
        }

        @JSONField(serialize = false)
        public int encodedLength() {
            return 1 + Short.BYTES + Integer.BYTES + Short.BYTES;
        }
    }

    @JSONType(typeName = "HistoryCellCdma")
    public static class CdmaCell implements Cell {
        public boolean flagged = false;
        public int systemId = 0;
        public int networkId = 0;
        public int baseId = 0;
        public short signal = 0;

        public void setRegistered(boolean flagged) {
            this.flagged = flagged;
        }

        public NetworkType getType() {
            return NetworkType.Cdma;
        }

        public void setNid(int networkId) {
            this.networkId = networkId;
        }

        public void setSid(int systemId) {
            this.systemId = systemId;
        }

        public void writeTo(ByteBuffer buffer) {
            byte b = getType().getCode();
            if (flagged) {
                b |= 0x8;
            }
            buffer.put(b);
            // Layout is type, then four 16-bit fields (systemId, networkId, baseId, signal): 9
            // bytes. An int above 65535 keeps only its low 16 bits.
            buffer.putShort((short) systemId);
            buffer.putShort((short) networkId);
            buffer.putShort((short) baseId);
            buffer.putShort(signal);
        }

        public void setAge(int signal) {
            if (signal > 0xFFFF) {
                signal = 0xFFFF;
            }
            this.signal = (short) Math.max(0, signal);
        }

        public void setBid(int baseId) {
            this.baseId = baseId;
        }

        @JSONField(serialize = false)
        public int encodedLength() {
            return 1 + Short.BYTES + Short.BYTES + Short.BYTES + Short.BYTES;
        }
    }
}
