package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/**
 * A text value inside a request record, such as a WiFi MAC or the session info, written as its GBK
 * bytes (the request messages' charset) with no length of its own: a record that needs one writes
 * getLength() as a byte before it.
 */
public class SubRecord {
    public static Charset CHARSET = Charset.forName("GBK");
    public String value = "";

    public SubRecord() {
    }

    public SubRecord(String value) {
        setValue(value);
    }

    /**
     * Null is kept as the empty value.
     */
    public void setValue(String value) {
        this.value = value == null ? "" : value;
    }

    public String getValue() {
        return value;
    }

    public byte[] toBytes() {
        return value.getBytes(CHARSET);
    }

    public void writeTo(ByteBuffer buffer) {
        buffer.put(toBytes());
    }

    @JSONField(serialize = false)
    public int getLength() {
        return toBytes().length;
    }

    @Override
    public String toString() {
        return value;
    }
}
