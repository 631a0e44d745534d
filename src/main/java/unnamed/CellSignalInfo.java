/*
 * Holds one cell-tower observation and serialises it as a fixed 13-byte little-endian record.
 * toBytes sizes a buffer from getLength, and writeTo fills it with lac, cid and mnc as 2-byte
 * shorts, time as a 4-byte int, radioType as one byte and signal as a short (2+2+2+4+1+2 = 13).
 * toString encodes those bytes through ByteArrayEncoder, and toInfo copies the same fields into a
 * MessageHeader.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class CellSignalInfo {
    /**
     * Defaults: radioType 99, and lac and cid 65535, which writeTo emits as 0xFFFF after the short
     * cast.
     */
    public byte radioType = 99;
    public int lac = 65535;
    public int cid = 65535;
    public int mnc = 0;
    public int time = 0;
    public short signal = 0;

    public void setRadioType(byte aRadioType) {
        this.radioType = aRadioType;
    }

    public void setTime(int aTime) {
        this.time = aTime;
    }

    public void setMnc(int aMnc) {
        this.mnc = aMnc;
    }

    public void setLac(int aLac) {
        this.lac = aLac;
    }

    public void setCid(int aCid) {
        this.cid = aCid;
    }

    public int getTime() {
        return this.time;
    }

    public int getMnc() {
        return this.mnc;
    }

    public int getLac() {
        return this.lac;
    }

    public int getCid() {
        return this.cid;
    }

    public byte getRadioType() {
        return this.radioType;
    }

    public byte[] toBytes() {
        ByteBuffer buffer = ByteBuffer.allocate(getLength());
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        writeTo(buffer);
        return buffer.array();
    }

    public MessageHeader toInfo() {
        MessageHeader info = new MessageHeader();
        info.setTimestamp(getTime());
        // toInfo maps the fields as stored: mnc goes into the sequence, lac into the source id,
        // cid into the target id and radioType into the message type.
        info.setSequence(getMnc());
        info.setSourceId(getLac());
        info.setTargetId(getCid());
        info.setMessageType(getRadioType());
        return info;
    }

    @Override // java.lang.Object
    public String toString() {
        byte[] src = toBytes();
        ByteArrayEncoder converter = ByteArrayEncoder.getInstance();
        return converter.encode(src);
    }

    public void writeTo(ByteBuffer dest) {
        // The int fields are cast to short, so only their low 16 bits are written; a lac of 70000
        // is written as 4464.
        dest.putShort((short) this.lac);
        dest.putShort((short) this.cid);
        dest.putShort((short) this.mnc);
        dest.putInt(this.time);
        dest.put(this.radioType);
        dest.putShort(this.signal);
    }

    public void setSignal(int aSignal) {
        // Clamps to 0..65535 before narrowing. A value of 40000 is in range but is stored in the
        // signed short as -25536, so the 16-bit pattern is kept, and getSignal reads it back
        // through ByteOrderUtil.toUnsigned.
        if (aSignal > 65535) {
            aSignal = 65535;
        }
        if (aSignal < 0) {
            aSignal = 0;
        }
        this.signal = (short) aSignal;
    }

    @JSONField(serialize = false)
    public int getLength() {
        // Must equal the bytes writeTo puts, since toBytes allocates exactly this many; @JSONField
        // keeps it out of JSON output.
        return 13;
    }

    public NetworkType getNetworkType() {
        return NetworkType.Gsm;
    }

    public int getSignal() {
        return ByteOrderUtil.toUnsigned(this.signal);
    }
}
