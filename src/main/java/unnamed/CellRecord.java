/*
 * Holds one cell-tower record and writes it into a ByteBuffer as a fixed block: lac, cid and mcc
 * as shorts, cellId as an int, radioType as a byte and age as a short.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.nio.ByteBuffer;

/**
 *  基站段
 *
 */
public class CellRecord {
    /**
     * LAC
     */
    public int lac;

    public int cid;

    /**
     * MCC码
     */
    public int mcc;

    public int cellId;

    /**
     * 无线电类型
     */
    public byte radioType;

    public short age;

    /**
     * Must equal the bytes writeTo emits, 2+2+2+4+1+2 = 13; the annotation keeps it out of JSON
     * output.
     */
    @JSONField(serialize = false)
    public int getLength() {
        return 13;
    }

    public NetworkType getNetworkType() {
        return NetworkType.Lte;
    }

    public void setRadioType(byte radioType) {
        this.radioType = radioType;
    }

    public void setCellId(int cellId) {
        this.cellId = cellId;
    }

    public void setMcc(int mcc) {
        this.mcc = mcc;
    }

    public void setLac(int lac) {
        this.lac = lac;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    /**
     * Clamps age to 0..0xffff before narrowing; for example 70000 becomes 0xffff, which the short
     * holds as -1 but still writes as the same two bytes.
     */
    public void setAge(int age) {
        if(age>=0xffff){
            age = 0xffff;
        }
        this.age = (short) (age<0?0:age);
    }

    public  CellRecord(){
        this.lac = 0xffff;
        this.cid = 0xffff;
        this.mcc = 0;
        this.cellId = 0;
        this.radioType = 99;
        this.age = 0;
    }

    public void writeTo(ByteBuffer buffer) {
        // Only the low 16 bits of lac, cid and mcc are written.
        buffer.putShort((short) lac);
        buffer.putShort((short) cid);
        buffer.putShort((short) mcc);
        buffer.putInt(cellId);
        buffer.put(radioType);
        buffer.putShort(age);
    }
}
