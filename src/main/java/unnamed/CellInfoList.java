/*
 * Holds a list of cell-tower records and packs them into one little-endian byte array: a count
 * byte followed by each record's bytes. Each nested cell type writes a leading type byte before
 * the fields its base class writes, and its getLength counts that byte, so getEncodedSize can size
 * the buffer before toBytes fills it. The JSON annotations let fastjson restore each subtype by
 * its type name and keep the computed lengths out of the JSON.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Iterator;

public class CellInfoList extends ArrayList<CellInfoList.CellEncodable> {

    /**
     * seeAlso lists the four subtypes so that fastjson can map each typeName back to its class
     * when reading the list's elements.
     */
    @JSONType(seeAlso = {GsmCell.class, CdmaCell.class, LteCell.class, WcdmaCell.class})
    public interface CellEncodable {
        // Must count every byte that writeTo emits, because buffers are allocated from it and a
        // count that is too small makes ByteBuffer.put overflow.
        int getLength();

        void writeTo(ByteBuffer byteBuffer);
    }

    @JSONType(typeName = "NewApiCellCdma")
    public static class CdmaCell extends NetworkInfoPacket implements CellEncodable {
        public boolean flag = false;

        /**
         * The type byte comes first. It is built from the base network type code, with 8 ORed in
         * when flag is set (code 2 becomes 10), and the base class then writes its own fields.
         */
        @Override
        public void writeTo(ByteBuffer byteBuffer) {
            byte typeCode = super.getNetworkType().getCode();
            if (this.flag) {
                typeCode = (byte) (((byte) 8) | typeCode);
            }
            byteBuffer.put(typeCode);
            super.writeTo(byteBuffer);
        }

        @Override
        public byte[] toBytes() {
            // Sized by this class's getLength so the type byte fits; little-endian order applies
            // to the multi-byte fields the base class writes.
            ByteBuffer buffer = ByteBuffer.allocate(getLength());
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            writeTo(buffer);
            return buffer.array();
        }

        @Override
        @JSONField(serialize = false)
        public int getLength() {
            // One extra byte for the type code that is written before the base fields.
            return super.getLength() + 1;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }
    }

    /**
     * Same layout as CdmaCell over a different base class: the flagged type byte, then the base
     * fields.
     */
    @JSONType(typeName = "NewApiCellGsm")
    public static class GsmCell extends CellSignalInfo implements CellEncodable {
        public boolean flag = false;

        @Override
        public void writeTo(ByteBuffer byteBuffer) {
            byte typeCode = super.getNetworkType().getCode();
            if (this.flag) {
                typeCode = (byte) (((byte) 8) | typeCode);
            }
            byteBuffer.put(typeCode);
            super.writeTo(byteBuffer);
        }

        @Override
        public byte[] toBytes() {
            ByteBuffer buffer = ByteBuffer.allocate(getLength());
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            writeTo(buffer);
            return buffer.array();
        }

        @Override
        @JSONField(serialize = false)
        public int getLength() {
            return super.getLength() + 1;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }
    }

    /**
     * Same layout again: the flagged type byte, then the base fields, with getLength adding one
     * byte.
     */
    @JSONType(typeName = "NewApiCellLte")
    public static class LteCell extends TileConfig implements CellEncodable {
        public boolean flag = false;

        @Override
        public void writeTo(ByteBuffer byteBuffer) {
            byte typeCode = super.getNetworkType().getCode();
            if (this.flag) {
                typeCode = (byte) (((byte) 8) | typeCode);
            }
            byteBuffer.put(typeCode);
            super.writeTo(byteBuffer);
        }

        @Override
        @JSONField(serialize = false)
        public int getLength() {
            return super.getLength() + 1;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }
    }

    /**
     * Same layout again: the flagged type byte, then the base fields, with getLength adding one
     * byte.
     */
    @JSONType(typeName = "NewApiCellWcdma")
    public static class WcdmaCell extends CellInfo2 implements CellEncodable {
        public boolean flag = false;

        @Override
        public void writeTo(ByteBuffer byteBuffer) {
            byte typeCode = super.getNetworkType().getCode();
            if (this.flag) {
                typeCode = (byte) (((byte) 8) | typeCode);
            }
            byteBuffer.put(typeCode);
            super.writeTo(byteBuffer);
        }

        @Override
        @JSONField(serialize = false)
        public int getLength() {
            return super.getLength() + 1;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }
    }

    public void writeTo(ByteBuffer byteBuffer) {
        // The count is cast to one byte, so sizes above 255 wrap (300 is written as 44).
        byteBuffer.put((byte) size());
        Iterator it = iterator();
        while (it.hasNext()) {
            ((CellEncodable) it.next()).writeTo(byteBuffer);
        }
    }

    public byte[] toBytes() {
        // Sized by getEncodedSize, which has to agree with writeTo: one count byte plus each
        // element's getLength.
        ByteBuffer buffer = ByteBuffer.allocate(getEncodedSize());
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        writeTo(buffer);
        return buffer.array();
    }

    public String toString() {
        // Returns ByteArrayEncoder's encoding of the packed bytes instead of ArrayList's listing
        // of the elements.
        return ByteArrayEncoder.getInstance().encode(toBytes());
    }

    @JSONField(serialize = false)
    public int getEncodedSize() {
        // Starts at 1 for the count byte; for example, two cells of lengths 10 and 12 give 23.
        int i = 1;
        Iterator it = iterator();
        while (it.hasNext()) {
            i += ((CellEncodable) it.next()).getLength();
        }
        return i;
    }
}
