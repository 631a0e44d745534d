/*
 * Holds a tile range setting with wide defaults and writes it as a fixed 23-byte record. Levels
 * are clamped to 0..65535, kept in shorts and read back through ByteOrderUtil.toUnsigned; the
 * other fields are stored as given.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.nio.ByteBuffer;

public class TileConfig {

    public int tileWidth;

    public int tileHeight;

    public int offsetX;

    public int offsetY;

    public byte mode;

    public short minLevel;

    public short maxLevel;

    public int startTime;

    public int endTime;

    public TileConfig() {
        this.tileWidth = 65535;
        this.tileHeight = 65535;
        this.offsetX = 0;
        this.offsetY = 0;
        this.mode = (byte) 99;
        this.minLevel = 0;
        this.maxLevel = Short.MAX_VALUE;
        this.startTime = Integer.MAX_VALUE;
        this.endTime = Integer.MAX_VALUE;
    }

    public void setMode(byte mode) {
        this.mode = mode;
    }

    public void setMinLevel(int level) {
        // Clamps to 0..65535 before narrowing. For example, 70000 becomes 65535 and is stored as
        // the short -1, while -5 becomes 0.
        if (level > 65535) level = 65535;
        this.minLevel = (short) (level < 0 ? 0 : level);
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public void setTileWidth(int tileWidth) {
        this.tileWidth = tileWidth;
    }

    public void setTileHeight(int tileHeight) {
        this.tileHeight = tileHeight;
    }

    public int getOffsetX() {
        return this.offsetX;
    }

    public int getTileWidth() {
        return this.tileWidth;
    }

    public int getTileHeight() {
        return this.tileHeight;
    }

    public int getMaxLevel() {
        return ByteOrderUtil.toUnsigned(this.maxLevel);
    }

    public byte getMode() {
        return this.mode;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    /**
     * Returns the payload length in bytes when encoded.
     *
     * @return 23 bytes total
     */
    @JSONField(serialize = false)
    public int getLength() {
        // Matches writeTo: three shorts, an int, a byte, two shorts and two ints make 6+4+1+4+8 =
        // 23.
        return 23;
    }

    /**
     * Always Lte, whatever the fields hold.
     */
    public NetworkType getNetworkType() {
        return NetworkType.Lte;
    }

    public int getMinLevel() {
        return ByteOrderUtil.toUnsigned(this.minLevel);
    }

    public int getOffsetY() {
        return this.offsetY;
    }

    public void setMaxLevel(int level) {
        if (level > 65535) level = 65535;
        this.maxLevel = (short) (level < 0 ? 0 : level);
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    /**
     * Writes this configuration to a ByteBuffer.
     *
     * @param buffer target ByteBuffer
     */
    public void writeTo(ByteBuffer buffer) {
        // tileWidth, tileHeight and offsetX are narrowed to shorts, so only their low 16 bits are
        // written, while offsetY goes out as a full int. For example, the default width 65535
        // becomes 0xFFFF. The byte order is whatever the buffer is set to.
        buffer.putShort((short) this.tileWidth);
        buffer.putShort((short) this.tileHeight);
        buffer.putShort((short) this.offsetX);
        buffer.putInt(this.offsetY);
        buffer.put(this.mode);
        buffer.putShort(this.minLevel);
        buffer.putShort(this.maxLevel);
        buffer.putInt(this.startTime);
        buffer.putInt(this.endTime);
    }
}
