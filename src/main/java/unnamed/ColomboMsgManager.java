/*
 * Asks the native layer for a message of a given type, and logs messages passed to notifyMsg.
 * notifyMsg only logs, and skips null or empty messages.
 */
package unnamed;

import android.text.TextUtils;

import com.autonavi.amapauto.jni.GAdaAndroid;

public class ColomboMsgManager {
    public static void fetchMsg(int msgType) {
        GAdaAndroid.nativeGetColomboMsg(msgType);
    }

    public static void notifyMsg(int msgType, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Logger.d("ColomboMsgManager", "notifyColomboMsg: msgType = {?},len = {?},msg = {?}", new Object[]{Integer.valueOf(msgType), Integer.valueOf(msg.length()), msg});
        }
    }
}
