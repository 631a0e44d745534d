package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The connected WiFi as a request message carries it: the same layout as a RecordList2 entry (MAC
 * record, SSID text, RSSI byte).
 */
public class Frame extends RecordList2.Entry {
    @JSONField(serialize = false)
    public SubRecord getBssid() {
        return header;
    }

    @JSONField(serialize = false)
    public String getSsid() {
        return text;
    }

    @JSONField(serialize = false)
    public byte getRssi() {
        return flag;
    }
}
