/*
 * Provides one broadcast receiver for FLY.ANDROID.NAVI.MSG.SENDER that turns key strings into map
 * commands: KEY_LOCAL goes back to the map, and KEY_ZOOM_IN and KEY_ZOOM_OUT zoom. Each command is
 * sent through ProtocolSender when AutoVersion.isAtLeast460 holds, and through the native
 * AndroidProtocolExe calls otherwise.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.protocol.model.client.BackToMapModel;
import com.autonavi.amapauto.protocol.model.client.MapOperaModel;

import java.util.Collections;
import java.util.List;

public class MapOperateReceivers {

    public static final DisplayService.Receiver[] receivers = new DisplayService.Receiver[]{
            new DisplayService.Receiver() {
                @Override
                public List<String> getActions() {
                    return Collections.singletonList("FLY.ANDROID.NAVI.MSG.SENDER");
                }

                @Override
                public boolean handleAction(String action, Intent intent) {
                    // The value comes from the first extra found, in the order FLY_KEY_VALUE,
                    // FLY_DAYNIGHT_MODE, FLY_PM_MODE, so later keys are ignored when an earlier
                    // one is present. With none of them, value stays null and the method returns
                    // false.
                    String value = null;
                    if (intent.hasExtra("FLY_KEY_VALUE")) {
                        value = intent.getStringExtra("FLY_KEY_VALUE");
                    } else if (intent.hasExtra("FLY_DAYNIGHT_MODE")) {
                        value = intent.getStringExtra("FLY_DAYNIGHT_MODE");
                    } else if (intent.hasExtra("FLY_PM_MODE")) {
                        value = intent.getStringExtra("FLY_PM_MODE");
                    }
                    Logger.log("MapOperateFuncRepository", "FlyAudio onReceive value:{?}", value);
                    // A true return marks the intent as handled. Any string other than these three
                    // keys, including values from the mode extras, falls through to false.
                    if ("KEY_LOCAL".equals(value)) {
                        if (AutoVersion.isAtLeast460()) {
                            ProtocolSender.sendRequest(new BackToMapModel(0), -1);
                        } else {
                            // 车机回主图
                            AndroidProtocolExe.nativeBackToMap(0, 1);
                        }
                        return true;
                    }
                    if ("KEY_ZOOM_IN".equals(value)) {
                        if (AutoVersion.isAtLeast460()) {
                            // The model's second argument picks the direction, 0 here and 1 for
                            // zoom out, matching the third argument of the native doOperaMap call.
                            ProtocolSender.sendRequest(new MapOperaModel(1, 0, 0), -1);
                        } else {
                            // 地图缩放  0：放大，1：缩小
                            AndroidProtocolExe.doOperaMap(0, 1, 0);
                        }
                        return true;
                    }
                    if ("KEY_ZOOM_OUT".equals(value)) {
                        if (AutoVersion.isAtLeast460()) {
                            ProtocolSender.sendRequest(new MapOperaModel(1, 1, 0), -1);
                        } else {
                            // 地图缩放  0：放大，1：缩小
                            AndroidProtocolExe.doOperaMap(0, 1, 1);
                        }
                        return true;
                    }
                    return false;
                }

                @Override
                public boolean isEnabled() {
                    return true;
                }
            }
    };
}
