/*
 * Holds one fixed-size record of two limits, flags, a timestamp, a mode, speed and maximum speed,
 * distance and remaining time. writeTo serializes these fields into a ByteBuffer in a fixed order
 * and in the buffer's byte order, and getLength reports the byte total.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.nio.ByteBuffer;

public class ConfigPacket  {
    public int maxX = 0xffff;

    public int maxY = 0xffff;

    public int flags = 0x0; // 2 bytes
    public long timestamp = 0x0; //8

    public byte mode = 99; //1

    public short speed = 0;

    public short maxSpeed = Short.MAX_VALUE;

    public int distance = Integer.MAX_VALUE; // remaining distance

    public int remain = Integer.MAX_VALUE; // remaining time

    public ConfigPacket() {

    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setSpeed(int speed) {
        // Clamps to 0..0xffff before the short cast so the 16-bit pattern is kept: 40000 becomes
        // short -25536, whose bits 0x9C40 read back as 40000 when treated as unsigned.
        if (speed > 0xffff) {
            speed = 0xffff;
        }
        if (speed < 0) {
            speed = 0;
        }
        this.speed = (short) (speed);
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public void setMaxX(int maxX) {
        this.maxX = maxX;
    }

    public void setMaxY(int maxY) {
        this.maxY = maxY;
    }

    public void setMaxSpeed(int maxSpeed) {
        if (maxSpeed > 0xffff) {
            maxSpeed = 0xffff;
        }
        if (maxSpeed < 0) {
            maxSpeed = 0;
        }
        this.maxSpeed = (short) (maxSpeed);
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

    public void setMode(byte mode) {
        this.mode = mode;
    }

    public NetworkType getNetworkType() {
        return NetworkType.Nr;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }


    public void writeTo(ByteBuffer buffer) {
        // Field widths are 2+2+2+8+1+2+2+4+4 bytes in this order, so the buffer's position
        // advances by 27; maxX, maxY and flags keep only their low 16 bits.
        buffer.putShort((short) maxX);
        buffer.putShort((short) maxY);
        buffer.putShort((short) flags);
        buffer.putLong(timestamp);
        buffer.put(mode);
        buffer.putShort(speed);
        buffer.putShort(maxSpeed);
        buffer.putInt(distance);
        buffer.putInt(remain);
    }

    @JSONField(serialize = false)
    public int getLength() {
        // 6 + 8 + 1 + 4 + 8 = 27, the number of bytes writeTo puts; the annotation keeps this out
        // of JSON output.
        return 2 * 3 + 8 + 1 + 2 * 2 + 4 * 2;
    }

}
