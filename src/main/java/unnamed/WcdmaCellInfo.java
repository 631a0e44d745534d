/*
 * Holds one WCDMA cell measurement and writes it as a fixed 15-byte record into a buffer supplied
 * by the caller, whose byte order the caller sets. Fields keep preset defaults until their setters
 * are called. getLength is excluded from JSON output.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.nio.ByteBuffer;

public class WcdmaCellInfo {
    public byte signalStrength = 99;
    public short ber = (short) 0;
    public int lac = 65535;
    public int cellId = 65535;
    public int psc = 0;
    public int uarfcn = 0;
    public short rssi = Short.MAX_VALUE;

    public void setSignalStrength(byte b) {
        this.signalStrength = b;
    }

    public void setUarfcn(int i) {
        this.uarfcn = i;
    }

    public void setPsc(int i) {
        this.psc = i;
    }

    public void setLac(int i) {
        this.lac = i;
    }

    public void setCellId(int i) {
        this.cellId = i;
    }

    /**
     * Clamps to 0..65535 before the short cast, so 70000 becomes 65535, which the signed short
     * holds as -1. Only the 16-bit pattern matters to writeTo.
     */
    public void setRssi(int i) {
        if (i > 65535) {
            i = 65535;
        }
        if (i < 0) {
            i = 0;
        }
        this.rssi = (short) i;
    }

    /**
     * Clamps the same way as setRssi, e.g. -5 is stored as 0.
     */
    public void setBer(int i) {
        if (i > 65535) {
            i = 65535;
        }
        if (i < 0) {
            i = 0;
        }
        this.ber = (short) i;
    }

    public NetworkType getRadioType() {
        return NetworkType.Wcdma;
    }

    /**
     * Layout: lac, cellId and psc as 2 bytes each (low 16 bits only), uarfcn 4, signalStrength 1,
     * ber 2 and rssi 2. That totals 15 bytes, matching getLength.
     */
    public void writeTo(ByteBuffer byteBuffer) {
        byteBuffer.putShort((short) this.lac);
        byteBuffer.putShort((short) this.cellId);
        byteBuffer.putShort((short) this.psc);
        byteBuffer.putInt(this.uarfcn);
        byteBuffer.put(this.signalStrength);
        byteBuffer.putShort(this.ber);
        byteBuffer.putShort(this.rssi);
    }

    @JSONField(serialize = false)
    public int getLength() {
        return 15;
    }
}
