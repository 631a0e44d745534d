/*
 * Holds two guide handlers that stop active route guidance when an activation broadcast from
 * another navigation source arrives. Each handler lists the actions it accepts through getActions,
 * always reports itself enabled, and returns true from handleAction when it takes the action. The
 * first handler accepts only the carplay action and only stops guidance. The second handler
 * accepts both the carplay and tencent actions, passes over broadcasts that carry self_flag, and
 * otherwise stops guidance, sets the mute model and logs the event.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 定义管理stopGuide经常用到的Func
 */
public class StopGuideRegistry {

    public static final FuncItem [] handlers = {
            new GuideModuleFuncGroup.GuideFunc() {
                @Override
                public boolean handleAction(String action, Intent intent) {
                    if ("carplay_navigation_activated".equals(action)) {
                        AndroidProtocolExe.nativeStopGuide(0);
                        return true;
                    }
                    // Any action other than the carplay one is reported as not handled.
                    return false;
                }

                @Override
                public List<String> getActions() {
                    return Collections.singletonList("carplay_navigation_activated");
                }

                @Override
                public boolean isEnabled() {
                    return true;
                }
            },
            new GuideModuleFuncGroup.GuideFunc() {
                @Override
                public boolean handleAction(String action, Intent intent) {
                    // 忽略自身发出的广播
                    if (intent.getBooleanExtra("self_flag", false)) {
                        Logger.log("StopGuideFuncRepository", "ignore self action carplay_navigation_activated",
                                new Object[0]);
                        // A broadcast marked as self-sent is still reported as handled, but
                        // guidance is left running.
                        return true;
                    }

                    stopGuide();
                    return true;
                }

                @Override
                public List<String> getActions() {
                    // A new mutable list is built on each call, so nothing is shared between
                    // callers.
                    List<String> sa = new ArrayList<>();
                    sa.add("carplay_navigation_activated");
                    sa.add("tencent_navigation_activated");
                    return sa;
                }

                public final void stopGuide() {
                    // Guidance is stopped before the mute model is set, and a log line records
                    // that guidance ended.
                    AndroidProtocolExe.nativeStopGuide(0);
                    AndroidProtocolExe.setNaviMuteModel(0, 1, true);
                    Logger.log("StopGuideFuncRepository", "guide end from carplay intent action", new Object[0]);
                }

                @Override
                public boolean isEnabled() {
                    return true;
                }
            }
    };
}
