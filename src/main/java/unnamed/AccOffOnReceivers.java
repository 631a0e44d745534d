/*
 * Builds a fixed table of broadcast handlers that turn power, ignition and shutdown broadcasts
 * into calls to AndroidProtocolExe.nativeAccOn, and for one broadcast into temporary audio muting.
 * Each handler names its intent actions through getActions and reacts through handleAction, which
 * BaseAccReceiver forwards to onReceive. Three entries come from createActionReceiver and
 * createFilteredReceiver, which map whole actions to on or off; the others read intent extras to
 * decide.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import com.autonavi.amapauto.jni.AndroidAudioControl;
import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.VehicleModuleFuncGroup.ModuleListener;

public class AccOffOnReceivers {
    public static String TAG = "AccOffOnFuncRepository";
    public static final FuncItem[] receivers;

    static {
        // Passed as the on-action to the three factory-made entries, so those entries only ever
        // report ACC off; the null is left out when their action lists are built.
        String str = null;
        receivers = new FuncItem[]{createActionReceiver(str, "android.intent.action.POWER_OFF"), createFilteredReceiver(str, "gaei.action.POWER_OFF", "android.intent.action.ACTION_SHUTDOWN"), createActionReceiver(str, "com.hsae.auto.ACTION_ACC_STATE"), new BaseAccReceiver() {
            @Override
            public boolean onReceive(String action, Intent intent) {
                // A missing extra reads as false, so a broadcast without it reports ACC off.
                boolean booleanExtra = intent.getBooleanExtra("com.hsae.auto.EXTRA_ACC_STATE", false);
                Logger.log(getTag(), "mReceiver isAccOn={?}", new Object[]{Boolean.valueOf(booleanExtra)});
                AndroidProtocolExe.nativeAccOn(0, booleanExtra);
                return true;
            }

            @Override
            public List<String> getActions() {
                return Collections.singletonList("com.hsae.auto.ACTION_ACC_STATE");
            }
        }, new BaseAccReceiver() {
            @Override
            public boolean onReceive(String action, Intent intent) {
                int intExtra = intent.getIntExtra("status", -1);
                Logger.log(getTag(), "ACTION_POWER_IGN, intent.getIntExtra, ret={?}", new Object[]{Integer.valueOf(intExtra)});
                // Status 1 mutes temporarily, 6 lifts the mute, 7 lifts it and reports ACC off,
                // and any other value, including the -1 default for a missing extra, does nothing;
                // every path returns false.
                if (intExtra == 1) {
                    AndroidAudioControl.setTempMuteState(true);
                    return false;
                } else if (intExtra == 6) {
                    AndroidAudioControl.setTempMuteState(false);
                    return false;
                } else if (intExtra != 7) {
                    return false;
                } else {
                    AndroidAudioControl.setTempMuteState(false);
                    AndroidProtocolExe.nativeAccOn(0, false);
                    return false;
                }
            }

            @Override
            public List<String> getActions() {
                return Collections.singletonList("com.power.action.POWER_STATE");
            }
        }, new BaseAccReceiver() {
            @Override
            public boolean onReceive(String action, Intent intent) {
                String str;
                if (intent.hasExtra("FLY_KEY_VALUE")) {
                    str = intent.getStringExtra("FLY_KEY_VALUE");
                } else {
                    // Extras are checked in a fixed order, FLY_KEY_VALUE, then FLY_DAYNIGHT_MODE,
                    // then FLY_PM_MODE, and only the first present one is read; with none present
                    // str stays null and the check below fails.
                    str = intent.hasExtra("FLY_DAYNIGHT_MODE") ? intent.getStringExtra("FLY_DAYNIGHT_MODE") : intent.hasExtra("FLY_PM_MODE") ? intent.getStringExtra("FLY_PM_MODE") : null;
                }
                // Only PM_SUSPEND reports ACC off and returns true; any other value is ignored and
                // returns false.
                if ("PM_SUSPEND".equals(str)) {
                    AndroidProtocolExe.nativeAccOn(0, false);
                    return true;
                }
                return false;
            }

            @Override
            public List<String> getActions() {
                return Collections.singletonList("FLY.ANDROID.NAVI.MSG.SENDER");
            }
        }, new BaseAccReceiver() {
            @Override
            public boolean onReceive(String action, Intent intent) {
                // Only acc values "1" and "0" change state, and a missing or other value is
                // ignored; both branches return true, so the result never depends on the action.
                if ("com.stcloud.drive.EVT_ACC_STATUS".equals(intent.getAction())) {
                    String stringExtra = intent.getStringExtra("acc");
                    if ("1".equals(stringExtra)) {
                        AndroidProtocolExe.nativeAccOn(0, true);
                    } else if ("0".equals(stringExtra)) {
                        AndroidProtocolExe.nativeAccOn(0, false);
                    }
                    return true;
                }
                return true;
            }

            @Override
            public List<String> getActions() {
                return Collections.singletonList("com.stcloud.drive.EVT_ACC_STATUS");
            }
        }};
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Same as createFilteredReceiver with no shutdown action, so only the on and off actions are
     * listened for.
     */
    public static ModuleListener createActionReceiver(String accOnAction, String accOffAction) {
        return createFilteredReceiver(accOnAction, accOffAction, null);
    }

    /**
     * Builds a handler from up to three action names; null or empty names are left out of its list
     * and never match. Off and shutdown report ACC off and the on action reports ACC on; because
     * off is checked first, a name given as both off and on reports off. Example: (null,
     * "gaei.action.POWER_OFF", "android.intent.action.ACTION_SHUTDOWN") listens to two actions and
     * reports off for either.
     */
    public static ModuleListener createFilteredReceiver(final String accOnAction, final String accOffAction, final String shutdownAction) {
        return new BaseAccReceiver() {
            @Override
            public List<String> getActions() {
                // Built fresh on each call, in the order on, off, shutdown.
                List<String> actions = new ArrayList<>();
                if (!TextUtils.isEmpty(accOnAction)) {
                    actions.add(accOnAction);
                }
                if (!TextUtils.isEmpty(accOffAction)) {
                    actions.add(accOffAction);
                }
                if (!TextUtils.isEmpty(shutdownAction)) {
                    actions.add(shutdownAction);
                }
                return actions;
            }

            @Override
            public boolean onReceive(String action, Intent intent) {
                if (!TextUtils.isEmpty(accOffAction) && accOffAction.equals(action)) {
                    AndroidProtocolExe.nativeAccOn(0, false);
                } else if (!TextUtils.isEmpty(shutdownAction) && shutdownAction.equals(action)) {
                    AndroidProtocolExe.nativeAccOn(0, false);
                } else if (!TextUtils.isEmpty(accOnAction) && accOnAction.equals(action)) {
                    AndroidProtocolExe.nativeAccOn(0, true);
                }
                // Returns true even when the action matched none of the names.
                return true;
            }
        };
    }

    /**
     * Base for every handler in this table: always enabled, with handleAction passing the action
     * and intent straight to onReceive and returning its result unchanged.
     */
    public abstract static class BaseAccReceiver implements ModuleListener {
        public BaseAccReceiver() {
        }

        @Override
        public boolean isEnabled() {
            return true;
        }

        public abstract boolean onReceive(String action, Intent intent);

        @Override
        public boolean handleAction(String action, Intent intent) {
            return onReceive(action, intent);
        }
    }
}
