/*
 * Holds one cell-network record and writes it as a fixed 23-byte block, the same length getLength
 * reports and RequestEncoder3 uses as its length prefix. The speed and bearing setters clamp input
 * to 0..65535 before storing it in a short, and the getters read the values back through
 * ByteOrderUtil.toUnsignedInt. writeTo takes its byte order from the buffer it is given.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.nio.ByteBuffer;

public class CellInfo2 {

    /**
     * Defaults to 65535, which writeTo sends as the 16-bit pattern 0xFFFF.
     */
    public int     systemId = 65535;
    public int     networkId = 65535;
    public int     baseStationId = 0;
    /**
     * 基站纬度
     */
    public int     latitude = 0;
    public byte    signalLevel = (byte)99;
    public short   speed = 0;
    public short   bearing = 32767;
    /**
     * Defaults to Integer.MAX_VALUE until setCellId is called.
     */
    public int     cellId = Integer.MAX_VALUE;
    /**
     * 信息时间戳
     */
    public int     timestamp = Integer.MAX_VALUE;

    public CellInfo2() {
    }

    public void setSignalLevel(byte signalLevel) {
        this.signalLevel = signalLevel;
    }

    /**
     * Clamping keeps the short cast from wrapping arbitrarily: 70000 becomes 65535, stored as the
     * bit pattern 0xFFFF (short -1), and -5 becomes 0.
     */
    public void setSpeed(int speed) {
        if (speed > 65535) {
            speed = 65535;
        }

        if (speed < 0) {
            speed = 0;
        }

        this.speed = (short)speed;
    }

    public void setLatitude(int latitude) {
        this.latitude = latitude;
    }

    public void setBaseStationId(int baseStationId) {
        this.baseStationId = baseStationId;
    }

    public void setSystemId(int systemId) {
        this.systemId = systemId;
    }

    public void setNetworkId(int networkId) {
        this.networkId = networkId;
    }

    public int getBaseStationId() {
        return this.baseStationId;
    }

    public int getSystemId() {
        return this.systemId;
    }

    public int getNetworkId() {
        return this.networkId;
    }

    public int getBearing() {
        return ByteOrderUtil.toUnsignedInt(this.bearing);
    }

    public byte getSignalLevel() {
        return this.signalLevel;
    }

    public void setCellId(int cellId) {
        this.cellId = cellId;
    }

    /**
     * Uses the same 0..65535 clamp as setSpeed; the default field value is 32767.
     */
    public void setBearing(int bearing) {
        if (bearing > 65535) {
            bearing = 65535;
        }

        if (bearing < 0) {
            bearing = 0;
        }

        this.bearing = (short)bearing;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Always reports Wcdma, whatever the stored fields hold.
     */
    public NetworkType getNetworkType() {
        return NetworkType.Wcdma;
    }

    public int getSpeed() {
        return ByteOrderUtil.toUnsignedInt(this.speed);
    }

    public int getLatitude() {
        return this.latitude;
    }

    public void writeTo(ByteBuffer buffer) {
        // The three id fields are ints but are written as shorts, so only their low 16 bits reach
        // the buffer.
        buffer.putShort((short)this.systemId);
        buffer.putShort((short)this.networkId);
        buffer.putShort((short)this.baseStationId);
        buffer.putInt(this.latitude);
        buffer.put(this.signalLevel);
        buffer.putShort(this.speed);
        buffer.putShort(this.bearing);
        buffer.putInt(this.cellId);
        buffer.putInt(this.timestamp);
    }

    @JSONField(
            serialize = false
    )
    public int getLength() {
        // Must equal the bytes writeTo emits: 2+2+2+4+1+2+2+4+4 = 23. It is excluded from fastjson
        // output.
        return 23;
    }

}
