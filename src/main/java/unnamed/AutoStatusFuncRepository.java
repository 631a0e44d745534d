/*
 * Holds six drive-state handlers in a static array, each of which reacts to integer drive-state
 * codes by sending Android broadcasts. All handlers are built in the static initializer right
 * after appContext is read from JniContext, and most of them reach the context through
 * getAppContext. Each handler extends BaseStatusHandler, so isEnabled returns true for every one
 * of them, and codes a handler does not list are ignored.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;

//状态处理类 Functor Definitions to handle status function handlers
public class AutoStatusFuncRepository {
    public static Context appContext;
    /**
     * Six slots, all filled in the static block.
     */
    public static final FuncItem[] statusHandlers=new FuncItem[6];

    static {
        // Read once when the class loads; if JniContext has no context yet, getAppContext()
        // stays null and the broadcasts below throw.
        appContext =JniContext.getInstance().getContext();
        statusHandlers[0] = new AutoStatusFuncRepository.BaseStatusHandler() {
            // Picks the started or stopped action from isStarted and skips the broadcast when
            // context is null.
            public final void sendVoicePlayState(Context context, boolean isStarted) {
                Intent intent = new Intent();
                if (isStarted) {
                    intent.setAction("com.autonavi.xm.action.VOICE_PLAY_STARTED");
                } else {
                    intent.setAction("com.autonavi.xm.action.VOICE_PLAY_STOPPED");
                }
                if (context != null) {
                    context.sendBroadcast(intent);
                }
            }

            @Override
            public void onDriveStateChanged(int driveState) {
                // Codes 3, 8 and 10 send the same activation action, codes 9 and 12 send the same
                // stop action, and codes 13 and 14 send the voice start and stop broadcasts; other
                // codes do nothing.
                switch (driveState) {
                    case 3:
                        getAppContext().sendBroadcast(new Intent("gaode_navigation_activated"));
                        break;
                    case 8:
                        getAppContext().sendBroadcast(new Intent("gaode_navigation_activated"));
                        break;
                    case 9:
                        getAppContext().sendBroadcast(new Intent("com.autonavi.navigation.NAVIGATION_STOPPED"));
                        break;
                    case 10:
                        getAppContext().sendBroadcast(new Intent("gaode_navigation_activated"));
                        break;
                    case 12:
                        getAppContext().sendBroadcast(new Intent("com.autonavi.navigation.NAVIGATION_STOPPED"));
                        break;
                    case 13:
                        sendVoicePlayState(getAppContext(), true);
                        break;
                    case 14:
                        sendVoicePlayState(getAppContext(), false);
                        break;
                }

            }
        };
        statusHandlers[1] = new AutoStatusFuncRepository.BaseStatusHandler() {
            @Override
            public void onDriveStateChanged(int driverState) {
                switch (driverState) {
                    // Case 8 falls into default, which only breaks, so the fall-through adds
                    // nothing.
                    case 8:
                        startCarplayGuide();
                    default:
                        break;
                }

            }

            // In order: sets the mute model through AndroidProtocolExe, broadcasts the activation
            // intent with self_flag=true, logs, then sends the second activation broadcast.
            public final void startCarplayGuide(){
                AndroidProtocolExe.setNaviMuteModel(0, 1, false);

                Intent intent = new Intent("carplay_navigation_activated");
                intent.putExtra("self_flag", true);
                getAppContext().sendBroadcast(intent);
                Logger.log("AutoStatusFuncRepository", "guide start and intent", new Object[0]);
                notifyTencent();
            }

            public final void notifyTencent() {
                Intent navi = new Intent("tencent_navigation_activated");
                navi.putExtra("self_flag", true);
                getAppContext().sendBroadcast(navi);
                Logger.log("AutoStatusFuncRepository", "notify tencent action", new Object[0]);
            }
        };
        statusHandlers[2] = new AutoStatusFuncRepository.BaseStatusHandler() {
            @Override
            public void onDriveStateChanged(int driveState) {
                switch (driveState) {
                    case 8:
                        getAppContext().sendBroadcast(new Intent("gaode_navigation_activated"));
                    default:
                        break;
                }

            }
        };
        statusHandlers[3] = new AutoStatusFuncRepository.BaseStatusHandler() {
            @Override
            public void onDriveStateChanged(int driveState) {
                switch (driveState) {
                    case 3:
                        // Uses JniContext directly instead of the cached appContext.
                        JniContext.getInstance().getContext().sendBroadcast(new Intent("com.autolink.navi.enter"));
                        break;
                    default:
                        break;
                }

            }
        };
        statusHandlers[4] = new AutoStatusFuncRepository.BaseStatusHandler() {
            // Returns early on a null context. Otherwise it sends the start or stop sound action,
            // then the voiceprotocol intent carrying play or stop, so two broadcasts go out on
            // each call.
            public final void sendVoicePlayState(Context context, boolean isStarted) {
                if (context == null) {
                    return;
                }

                Intent intent = new Intent("android.NaviOne.voiceprotocol");
                if (isStarted) {
                    context.sendBroadcast(new Intent("com.mxnavi.broadcast.startplaysound"));
                    intent.putExtra("VOICEPROTOCOL", "play");
                } else {
                    context.sendBroadcast(new Intent("com.mxnavi.broadcast.stopplaysound"));
                    intent.putExtra("VOICEPROTOCOL", "stop");
                }

                if (context != null) {
                    context.sendBroadcast(intent);
                }
            }

            @Override
            public void onDriveStateChanged(int driveState) {
                switch (driveState) {
                    case 13:
                        sendVoicePlayState(getAppContext(), true);
                        break;
                    case 14:
                        sendVoicePlayState(getAppContext(), false);
                        break;
                }
            }
        };
        statusHandlers[5] = new AutoStatusFuncRepository.BaseStatusHandler() {
            // Sends one tts intent whose action_status extra is tts_start or tts_end; nothing is
            // sent for a null context.
            public final void sendVoicePlayState(Context context, boolean isStarted) {
                if (context == null) {
                    return;
                }

                final Intent intent = new Intent("com.tentent.wecarnavi.action.tts");
                if (isStarted) {
                    intent.putExtra("action_status", "tts_start");
                } else {
                    intent.putExtra("action_status", "tts_end");
                }
                context.sendBroadcast(intent);
            }

            @Override
            public void onDriveStateChanged(int driveState) {
                switch (driveState) {
                    case 13:
                        sendVoicePlayState(getAppContext(), true);
                        break;
                    case 14:
                        sendVoicePlayState(getAppContext(), false);
                        break;
                }
            }
        };
    }
    public static Context getAppContext(){
        return appContext;
    }

    /**
     * Base of every handler here; it fixes isEnabled to true, so subclasses only supply
     * onDriveStateChanged.
     */
    public static abstract class BaseStatusHandler implements LauncherService.DriveStateFunc {
        public BaseStatusHandler() {
        }

        @Override
        public boolean isEnabled() {
            return true;
        }

    }
}
