/*
 * Holds a packet body made of a header record, a text, a kind byte and a 16-bit length, and write
 * puts them into a ByteBuffer in that order. toBytes sizes the buffer with size, sets
 * little-endian order and writes into it, and toString encodes those bytes.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 描述数据包体的具体内容 字节流编码
 */
public class PacketBody {
    public SubRecord header = new SubRecord();
    public String text = "";
    public byte kind = 0;
    public short length = 0;

    public SubRecord getHeader() {
        return header;
    }

    public byte getKind() {
        return kind;
    }

    public String getText() {
        return text;
    }

    public void setHeader(SubRecord packetHead) {
        this.header = packetHead;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setKind(byte kind) {
        this.kind = kind;
    }

    //长度限制在0到65535之间
    public void setLength(int length) {
        if (length > 65535) length = 65535;
        // Above 32767 the short reads back negative; for example 40000 is stored as -25536, yet
        // putShort still writes the same low 16 bits.
        this.length = (short) (length < 0 ? 0 : length);
    }

    public void write(ByteBuffer buffer) {
        header.writeTo(buffer);
        StringCodec.write(text, buffer, DeviceProfile2.defaultCharset);
        buffer.put(kind);
        buffer.putShort(length);
    }

    public byte[] toBytes() {
        ByteBuffer buffer = ByteBuffer.allocate(size());
        // Set before write, so the length short is written little-endian.
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        write(buffer);
        return buffer.array();
    }

    public Frame toSummary() {
        Frame frame = new Frame();
        frame.setHeader(getHeader());
        frame.setText(getText());
        frame.setFlag(getKind());
        return frame;
    }

    @Override
    public String toString() {
        return ByteArrayEncoder.getInstance().encode(toBytes());
    }

    @JSONField(serialize = false)
    public int size() {
        // Must match exactly what write puts: the header bytes, the encoded text, 1 byte for kind
        // and 2 for length; fastjson leaves it out of the output.
        return header.getLength() + StringCodec.byteLength(text, DeviceProfile2.defaultCharset) + 1 + 2;
    }
}
