/*
 * Callback interface for outside consumers: coded responses, JSON results paired with their
 * header, and raw data whose handler returns a boolean.
 */
package unnamed;

import com.autonavi.amapauto.jni.protocol.data.ALResponeData;
import com.autonavi.amapauto.jni.protocol.data.JsonHeader;

public interface MvwResponseListener {
    /**
     * 给外部的数据回调
     */
    void onResponse(int code, ALResponeData data);
    void onJsonResult(JsonHeader header, String json);
    boolean onData(ALResponeData data);
}
