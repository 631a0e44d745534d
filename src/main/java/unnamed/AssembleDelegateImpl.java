/*
 * Adapts a navigation channel to device-specific behaviour. Most overrides ask
 * DeviceAdapterManager whether adaptation is needed, look up an adapter function by a pair of
 * numbers and use its answer, otherwise falling back to the DefaultChannelImpl behaviour. A
 * failing adapter call is logged, and most methods then use the superclass result, though a few
 * return a fixed false or -1. startup must run first, since it loads the adapter data that
 * needsAdaptation answers from, and cleanup tears that data down. Activity callbacks track the
 * main full-screen activity, which setFlag later uses to change system UI visibility flags.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.text.TextUtils;
import android.view.Window;

import com.autonavi.amapauto.business.receiver.DynamicReceiverReceiver;
import com.autonavi.amapauto.location.model.LocDrPos;
import com.autonavi.amapauto.location.model.LocMMFeedbackInfo;
import com.autonavi.amapauto.location.model.LocMountAngle;

import java.util.List;

/**
 * Each adapter-backed method repeats the same guard: check needsAdaptation, cast the result of
 * getFunction to the expected function type, then check it for null. An absent function therefore
 * leads to the fallback path rather than to an error.
 */
public class AssembleDelegateImpl extends DefaultChannelImpl {
    private static final String TAG = "BaseAssembleDelegateImpl";

    /**
     * Created and registered by registerDynamicReceiver during startup, but only when
     * isPlatformSupported is true. cleanup unregisters it only if it is non-null.
     */
    public DynamicReceiverReceiver dynamicReceiver;
    /**
     * The current FullScreenActivity, set and cleared by onActivityStateChanged. setFlag refuses
     * to act while it is null.
     */
    public Activity mainActivity;

    /**
     * Returns false here, so startup skips receiver registration and cleanup skips unregistering
     * unless a subclass returns true.
     */
    public boolean isPlatformSupported() {
        return false;
    }

    /**
     * Returns null, so no default update paths are supplied at this level.
     */
    public List<String> getDefaultUpdatePaths() {
        return null;
    }

    /**
     * NVWA后台配置的MountAngle参数（格式：yaw,pitch,roll）
     */
    public LocMountAngle getMountAngleInfoFromNvwa() {
        Logger.log(TAG, "getMountAngleInfoFromNvwa", new Object[0]);
        // A missing entry reads as empty and, like the value -1, produces no angle.
        String mountAngle = FuncConfig.getInstance().getString("Loc_MountAngleInfo", "");
        LocMountAngle locMountAngle = null;
        Logger.log(TAG, "getMountAngleInfoFromNvwa :{?}", new Object[]{mountAngle});
        // Parsing happens only when AutoVersion.isAtLeast470 is true; otherwise the method always
        // returns null.
        if (AutoVersion.isAtLeast470()) {
            if (!TextUtils.isEmpty(mountAngle) && !"-1".equals(mountAngle)) {
                // Example: "10.5, -2, 0" splits into three parts, and each is trimmed and parsed,
                // giving yaw 10.5, pitch -2.0 and roll 0.0. "10,20" has only two parts and yields
                // null. Java's split also drops trailing empty parts, so "1,2," has two parts and
                // yields null too.
                String[] split = mountAngle.split(",");
                if (split.length == 3) {
                    LocMountAngle parsed = new LocMountAngle();
                    // isValid is set before parsing, but the object is returned only once all
                    // three numbers parse. A bad number is logged and leaves locMountAngle null.
                    parsed.isValid = true;

                    try {
                        parsed.yaw = Double.parseDouble(split[0].trim());
                        parsed.pitch = Double.parseDouble(split[1].trim());
                        parsed.roll = Double.parseDouble(split[2].trim());
                        Logger.log(TAG, "getMountAngleInfoFromNvwa locMountAngle : yaw:{?}, pitch:{?}, roll:{?}", new Object[]{parsed.yaw, parsed.pitch, parsed.roll});
                        locMountAngle = parsed;
                    } catch (NumberFormatException e) {
                        Logger.log(TAG, "getMountAngleInfoFromNvwa ocuur a Exception!", e, new Object[0]);
                    }
                }
            }
        }

        return locMountAngle;
    }

    @Override
    public LocMountAngle getMountAngle() {
        Logger.log(TAG, "getMountAngleInfo", new Object[0]);
        // An adapter provider wins when present: its result, even null, is returned directly. Only
        // an absent provider or a thrown exception falls back to the config string.
        if (DeviceAdapterManager.getInstance().needsAdaptation()) {
            LocationModuleFuncGroup.MountAngleProvider mountAngleFunc = (LocationModuleFuncGroup.MountAngleProvider) DeviceAdapterManager.getInstance().getFunction(6, 3);
            if (mountAngleFunc != null) {
                try {
                    return mountAngleFunc.getMountAngle();
                } catch (Exception e) {
                    Logger.log(TAG, "Exception:", e, new Object[0]);
                }
            }
        }

        return getMountAngleInfoFromNvwa();
    }

    public final void registerDynamicReceiver() {
        try {
            // The field is assigned before register runs, so if register throws, the field still
            // holds the receiver and cleanup will still call unregister on it.
            dynamicReceiver = new DynamicReceiverReceiver();
            dynamicReceiver.register();
        } catch (Exception e) {
            Logger.log(TAG, "ocuur an excepton!", new Object[]{e});
        }
    }

    @Override
    public void onActivityStateChanged(Activity activity, int state) {
        // The superclass is told first. Then a FullScreenActivity in state 1 becomes mainActivity
        // and one in state 6 clears it; any other state leaves it unchanged.
        super.onActivityStateChanged(activity, state);
        if (activity instanceof FullScreenActivity) {
            if (state == 1) {
                mainActivity = activity;
            } else if (state == 6) {
                mainActivity = null;
            }

            Logger.log(TAG, "mMainActivity = {?}", new Object[]{mainActivity});
        }

        // The adapter is notified of every activity's state change, not only the full-screen
        // one's.
        if (DeviceAdapterManager.getInstance().needsAdaptation()) {
            try {
                DeviceAdapterManager.getInstance().notifyActivityMode(activity, state);
            } catch (Exception e) {
                Logger.log(TAG, "Exception:", e, new Object[0]);
            }
        }

    }

    @Override
    public void onActivityFocus(Activity activity, boolean hasFocus) {
        super.onActivityFocus(activity, hasFocus);
        // After the superclass handles the focus change, hasFocus is forwarded to the adapter as
        // the activity's visibility.
        if (DeviceAdapterManager.getInstance().needsAdaptation()) {
            try {
                DeviceAdapterManager.getInstance().notifyActivityVisibility(activity, hasFocus);
            } catch (Exception e) {
                Logger.log(TAG, "Exception:", e, new Object[0]);
            }
        }

    }

    /**
     * The delegate that stands for this channel: this one, unless a subclass picks a more specific
     * one. ModuleFactory asks it of each adapter that it creates.
     */
    public ServiceInterface asDelegate() {
        return this;
    }

    @Override
    public boolean startup() {
        // Receiver registration depends on isPlatformSupported, which is false in this class.
        if (this.isPlatformSupported()) {
            this.registerDynamicReceiver();
        }

        // The device adapter data, read now so that needsAdaptation below answers from it.
        DeviceAdapterManager.getInstance().loadAdapter(JniContext.getInstance().getContext(), true);

        if (DeviceAdapterManager.getInstance().needsAdaptation()) {
            try {
                // The adapter is reset only after loading, and only when the loaded data says
                // adaptation is needed. A failure is logged, and startup still reports true.
                DeviceAdapterManager.getInstance().reset();
            } catch (Exception e) {
                Logger.log(TAG, "Exception:", e, new Object[0]);
            }
        }

        return true;
    }

    @Override
    public boolean cleanup() {
        // The null check covers the case where registration never ran.
        if (this.isPlatformSupported() && this.dynamicReceiver != null) {
            this.dynamicReceiver.unregister();
        }

        if (DeviceAdapterManager.getInstance().needsAdaptation()) {
            try {
                // destroy is called only when needsAdaptation is true. cleanup reports true
                // whether or not destroy throws.
                DeviceAdapterManager.getInstance().destroy();
            } catch (Exception e) {
                Logger.log(TAG, "Exception:", e, new Object[0]);
            }
        }

        return true;
    }

    @Override
    public void setSystemVolume(int volume, int flag) {
        if (DeviceAdapterManager.getInstance().needsAdaptation()) {
            VoiceFuncGroup.SystemVolumeFunc func = (VoiceFuncGroup.SystemVolumeFunc) DeviceAdapterManager.getInstance().getFunction(5, 3);
            // Once the adapter supplies a volume function, the superclass is skipped, even if that
            // function throws.
            if (func != null) {
                try {
                    func.setSystemVolume(volume, flag);
                } catch (Exception e) {
                    Logger.log(TAG, "Exception:", e, new Object[0]);
                }

                return;
            }
        }

        super.setSystemVolume(volume, flag);
    }

    @Override
    public int getSystemVolume() {
        if (DeviceAdapterManager.getInstance().needsAdaptation()) {
            VoiceFuncGroup.SystemVolumeFunc func = (VoiceFuncGroup.SystemVolumeFunc) DeviceAdapterManager.getInstance().getFunction(5, 3);
            // If the adapter's volume function throws, the superclass volume is returned instead.
            if (func != null) {
                try {
                    return func.getSystemVolume();
                } catch (Exception e) {
                    Logger.log(TAG, "Exception:", e, new Object[0]);
                }
            }
        }

        return super.getSystemVolume();
    }

    @Override
    public void setStreamType(int streamType) {
        if (DeviceAdapterManager.getInstance().needsAdaptation()) {
            VoiceFuncGroup.AudioFocusFunc func = (VoiceFuncGroup.AudioFocusFunc) DeviceAdapterManager.getInstance().getFunction(5, 1);
            // When an adapter focus function exists, it is released and the method returns. The
            // requested streamType is not passed to the adapter, and the superclass never sees it.
            if (null != func) {
                try {
                    func.release();
                } catch (Exception e) {
                    Logger.log(TAG, "Exception:", e, new Object[0]);
                }

                return;
            }
        }

        super.setStreamType(streamType);
    }

    @Override
    public int getSystemMaxVolume() {
        if (DeviceAdapterManager.getInstance().needsAdaptation()) {
            VoiceFuncGroup.SystemVolumeFunc func = (VoiceFuncGroup.SystemVolumeFunc) DeviceAdapterManager.getInstance().getFunction(5, 3);
            if (func != null) {
                try {
                    int maxVolume = func.getSystemMaxVolume();
                    // A value of -1 from the adapter means it has no answer, so the superclass
                    // maximum is used, just as it is after an exception.
                    if (-1 != maxVolume) {
                        return maxVolume;
                    }
                } catch (Exception e) {
                    Logger.log(TAG, "Exception:", e, new Object[0]);
                }
            }
        }

        return super.getSystemMaxVolume();
    }

    @Override
    public boolean hasValue(int key) {
        if (DeviceAdapterManager.getInstance().needsAdaptation()) {
            UserModuleFuncGroup.UserFunc userFunc;
            LauncherService.SystemLauncherFunc systemLauncherFunc;
            DisplayService.NetworkSettingFunc showNetworkSettingFunc;
            DisplayService.DysmorphismFunc dysmorphismFunc;
            // Only four keys are adapter-backed. On an exception, keys 10001 and 10013 return
            // false, while 10002 and 10008 break out and take the superclass answer. A missing
            // function for any of these keys also reaches the superclass, and every other key goes
            // straight to it.
            switch (key) {
                case 10001:
                    showNetworkSettingFunc = (DisplayService.NetworkSettingFunc) DeviceAdapterManager.getInstance().getFunction(1, 0);
                    Logger.log(TAG, "showNetworkSettingFunc = {?}", new Object[]{showNetworkSettingFunc});
                    if (showNetworkSettingFunc != null) {
                        try {
                            return showNetworkSettingFunc.showNetworkSetting();
                        } catch (Exception e) {
                            Logger.log(TAG, "Exception:", e, new Object[0]);
                            return false;
                        }
                    }
                    break;
                case 10002:
                    dysmorphismFunc = (DisplayService.DysmorphismFunc) DeviceAdapterManager.getInstance().getFunction(1, 1);
                    Logger.log(TAG, "IDysmorphismAdapterFunc = {?}", new Object[]{dysmorphismFunc});
                    if (dysmorphismFunc != null) {
                        try {
                            return dysmorphismFunc.isDysmorphism();
                        } catch (Exception e) {
                            Logger.log(TAG, "Exception:", e, new Object[0]);
                        }
                    }
                    break;
                case 10008:
                    userFunc = (UserModuleFuncGroup.UserFunc) DeviceAdapterManager.getInstance().getFunction(4, 0);
                    if (userFunc != null) {
                        Logger.log(TAG, "showCarEnterpriseLogin", new Object[0]);

                        try {
                            return userFunc.launch();
                        } catch (Exception e) {
                            Logger.log(TAG, "Exception:", e, new Object[0]);
                        }
                    }
                    break;
                // This is the last case and has no break: when the function is missing, control
                // leaves the switch and reaches the superclass call.
                case 10013:
                    systemLauncherFunc = (LauncherService.SystemLauncherFunc) DeviceAdapterManager.getInstance().getFunction(0, 0);
                    Logger.log(TAG, "IOpenSystemLauncherFunc = {?}", new Object[]{systemLauncherFunc});
                    if (systemLauncherFunc != null) {
                        try {
                            return systemLauncherFunc.openSystemLauncher();
                        } catch (Exception e) {
                            Logger.log(TAG, "Exception:", e, new Object[0]);
                            return false;
                        }
                    }
            }
        }

        return super.hasValue(key);
    }

    @Override
    public boolean setFlag(int type, boolean flag) {
        // Without a tracked full-screen activity there is no window to change, so false is
        // returned.
        if (mainActivity == null) {
            Logger.log(TAG, "setSystemUiLightMode, mMainActivity = null", new Object[0]);
            return false;
        } else {
            Window window = mainActivity.getWindow();
            // The current flags are read on the calling thread and passed to computeSystemUiFlag.
            // A negative result means no adapter policy gave an answer, and nothing is changed.
            int crnFlag = window.getDecorView().getSystemUiVisibility();
            final int flag1 = computeSystemUiFlag(crnFlag, type, flag);
            if (flag1 < 0) {
                return false;
            } else {
                // Example: current flags 0x400 and a policy result of 0x2410 are logged as "0x400"
                // and "0x2410", because the template prefixes 0x to Integer.toHexString.
                Logger.log(TAG, "setSystemUiLightMode crnFlag = 0x{?}, newFlag = 0x{?}", new Object[]{Integer.toHexString(crnFlag), Integer.toHexString(flag1)});
                // The new flags are applied through ThreadUtil.execute, so true means the change
                // was handed off, not that it has taken effect. window is captured now, so a later
                // change to mainActivity does not redirect the update, although the log line reads
                // mainActivity when the task runs.
                ThreadUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        Logger.log(TAG, "setSystemUiLightMode, activity={?}, uiType={?}, isLight={?}, flag=0x{?}", new Object[]{mainActivity, type, flag, Integer.toHexString(flag1)});
                        window.getDecorView().setSystemUiVisibility(flag1);
                    }
                });
                return true;
            }
        }
    }

    public int computeSystemUiFlag(int crnFlag, int type, boolean isLight) {
        // Returns -1 when adaptation is off, when no FlagPolicy exists or when the policy throws.
        // setFlag treats any negative value, including one the policy itself returns, as a
        // refusal.
        if (DeviceAdapterManager.getInstance().needsAdaptation()) {
            DisplayService.FlagPolicy flagPolicy = (DisplayService.FlagPolicy) DeviceAdapterManager.getInstance().getFunction(1, 3);
            if (flagPolicy != null) {
                try {
                    return flagPolicy.computeSystemUiFlag(crnFlag, type, isLight);
                } catch (Exception e) {
                    Logger.log(TAG, "Exception:", e, new Object[0]);
                }
            }
        }

        return -1;
    }

    @Override
    public void dispatchIntent(Intent intent) {
        super.dispatchIntent(intent);
        // The superclass has already received the intent. An intent whose KEY_TYPE is 10019 and
        // whose EXTRA_STATE is non-negative also goes to dispatchDriveState; a missing extra reads
        // as -1 and is skipped.
        if (intent.getIntExtra("KEY_TYPE", -1) == 10019) {
            int state = intent.getIntExtra("EXTRA_STATE", -1);
            if (state >= 0) {
                dispatchDriveState(state);
            }
        }

        // Every intent, whatever its KEY_TYPE, is then forwarded to the adapter.
        if (DeviceAdapterManager.getInstance().needsAdaptation()) {
            try {
                DeviceAdapterManager.getInstance().dispatchIntent(intent);
            } catch (Exception e) {
                Logger.log(TAG, "Exception:", e, new Object[0]);
            }
        }

    }

    public void dispatchDriveState(int state) {
        // State 0 on version 630 or later starts IssueClusionManager with the JNI context before
        // the adapter hears of the change. Any other state reaches only the adapter.
        if (state == 0 && AutoVersion.isAtLeastVersion(630)) {
            IssueClusionManager.getInstance().start(JniContext.getInstance().getContext());
        }

        if (DeviceAdapterManager.getInstance().needsAdaptation()) {
            LauncherService.DriveStateFunc driverStateFunc = (LauncherService.DriveStateFunc) DeviceAdapterManager.getInstance().getFunction(0, 3);
            if (driverStateFunc != null) {
                try {
                    driverStateFunc.onDriveStateChanged(state);
                } catch (Exception e) {
                    Logger.log(TAG, "Exception:", e, new Object[0]);
                }
            }
        }

    }

    @Override
    public int getIntValue(int type) {
        // Keys 30001 to 30004 read the adapter info through getInt with a first argument of 0 to 3
        // and a second argument of 0. These keys and 10012 return -1 on an exception, while 30007
        // falls back to the superclass. Key 30034 always returns 0 without consulting the adapter
        // or the superclass. A key whose adapter path is unavailable breaks out to the superclass.
        switch (type) {
            case 10012:
                if (DeviceAdapterManager.getInstance().needsAdaptation()) {
                    VehicleModuleFuncGroup.CountingModuleListener countingModuleListener = (VehicleModuleFuncGroup.CountingModuleListener) DeviceAdapterManager.getInstance().getFunction(7, 0);
                    if (countingModuleListener != null) {
                        try {
                            return countingModuleListener.getCount();
                        } catch (Exception e) {
                            Logger.log(TAG, "getHeadLampStatus exception:", e, new Object[0]);
                            return -1;
                        }
                    }
                }
                break;
            case 30001:
                if (DeviceAdapterManager.getInstance().needsAdaptation()) {
                    try {
                        return DeviceAdapterManager.getInstance().getAdapterInfo().getInt(0, 0);
                    } catch (Exception e) {
                        Logger.log(TAG, "Exception:", e, new Object[0]);
                        return -1;
                    }
                }
                break;
            case 30002:
                if (DeviceAdapterManager.getInstance().needsAdaptation()) {
                    try {
                        return DeviceAdapterManager.getInstance().getAdapterInfo().getInt(1, 0);
                    } catch (Exception e) {
                        Logger.log(TAG, "Exception:", e, new Object[0]);
                        return -1;
                    }
                }
                break;
            case 30003:
                if (DeviceAdapterManager.getInstance().needsAdaptation()) {
                    try {
                        return DeviceAdapterManager.getInstance().getAdapterInfo().getInt(2, 0);
                    } catch (Exception e) {
                        Logger.log(TAG, "Exception:", e, new Object[0]);
                        return -1;
                    }
                }
                break;
            case 30004:
                if (DeviceAdapterManager.getInstance().needsAdaptation()) {
                    try {
                        return DeviceAdapterManager.getInstance().getAdapterInfo().getInt(3, 0);
                    } catch (Exception e) {
                        Logger.log(TAG, "Exception:", e, new Object[0]);
                        return -1;
                    }
                }
                break;
            case 30007:
                if (DeviceAdapterManager.getInstance().needsAdaptation()) {
                    VoiceFuncGroup.AudioStreamTypeFunc audioStreamTypeFunc = (VoiceFuncGroup.AudioStreamTypeFunc) DeviceAdapterManager.getInstance().getFunction(5, 4);
                    if (audioStreamTypeFunc != null) {
                        try {
                            return audioStreamTypeFunc.getAudioStreamType();
                        } catch (Exception e) {
                            Logger.log(TAG, "Exception:", e, new Object[0]);
                        }
                    }
                }
                break;
            case 30034:
                return 0;
        }

        return super.getIntValue(type);
    }

    @Override
    public StatusListener3 getVolumeController() {
        if (DeviceAdapterManager.getInstance().needsAdaptation()) {
            // A missing function or a thrown exception falls back to the superclass controller.
            VoiceFuncGroup.FocusHandleFunc focusHandleFunc = (VoiceFuncGroup.FocusHandleFunc) DeviceAdapterManager.getInstance().getFunction(5, 0);
            Logger.log(TAG, "getWavPlayer={?}", new Object[]{focusHandleFunc});
            if (focusHandleFunc != null) {
                try {
                    return focusHandleFunc.getFocusHandle();
                } catch (Exception e) {
                    Logger.log(TAG, "Exception:", e, new Object[0]);
                }
            }
        }

        return super.getVolumeController();
    }

    @Override
    public int requestAudioFocus(int streamType, int focusGain, int flags, AudioManager.OnAudioFocusChangeListener listener) {
        // Only streamType and focusGain reach the adapter; flags and listener are used only on the
        // superclass path.
        if (DeviceAdapterManager.getInstance().needsAdaptation()) {
            VoiceFuncGroup.AudioFocusFunc audioFocusFunc = (VoiceFuncGroup.AudioFocusFunc) DeviceAdapterManager.getInstance().getFunction(5, 1);
            if (audioFocusFunc != null) {
                try {
                    return audioFocusFunc.requestFocus(streamType, focusGain);
                } catch (Exception e) {
                    Logger.log(TAG, "Exception:", e, new Object[0]);
                }
            }
        }

        return super.requestAudioFocus(streamType, focusGain, flags, listener);
    }

    @Override
    public AudioAttributes configureAttributes(int usage, AudioAttributes attributes) {
        if (DeviceAdapterManager.getInstance().needsAdaptation()) {
            // The adapter returns its own attributes object, which becomes the result.
            VoiceFuncGroup.AudioAttributesFunc attributesFunc = (VoiceFuncGroup.AudioAttributesFunc) DeviceAdapterManager.getInstance().getFunction(5, 2);
            if (attributesFunc != null) {
                try {
                    return attributesFunc.attributesFor(usage, attributes);
                } catch (Exception e) {
                    Logger.log(TAG, "Exception:", e, new Object[0]);
                }
            }
        }

        // On the fallback path the superclass sees the attributes, and the method returns the same
        // object it was given.
        super.configureAttributes(usage, attributes);
        return attributes;
    }

    @Override
    public int getCorrectedValue(int status) {
        if (DeviceAdapterManager.getInstance().needsAdaptation()) {
            // The adapter's checker maps status to its answer, which replaces the superclass
            // result. A missing checker or a thrown exception falls back to the superclass.
            LocationModuleFuncGroup.StatusChecker checker = (LocationModuleFuncGroup.StatusChecker) DeviceAdapterManager.getInstance().getFunction(6, 0);
            if (checker != null) {
                try {
                    return checker.checkStatus(status);
                } catch (Exception e) {
                    Logger.log(TAG, "Exception:", e, new Object[0]);
                }
            }
        }

        return super.getCorrectedValue(status);
    }

    @Override
    public int computeValue(int type, float value) {
        if (DeviceAdapterManager.getInstance().needsAdaptation()) {
            // Both type and value go to the adapter's processor, whose integer result replaces the
            // superclass computation unless it throws.
            LocationModuleFuncGroup.ValueProcessor processor = (LocationModuleFuncGroup.ValueProcessor) DeviceAdapterManager.getInstance().getFunction(6, 2);
            if (processor != null) {
                try {
                    return processor.processValue(type, value);
                } catch (Exception e) {
                    Logger.log(TAG, "Exception:", e, new Object[0]);
                }
            }
        }

        return super.computeValue(type, value);
    }

    @Override
    public LocDrPos toDrPos(Location loc) {
        if (DeviceAdapterManager.getInstance().needsAdaptation()) {
            // The platform Location is converted through the adapter's converter when one exists;
            // otherwise the superclass conversion is used.
            LocationModuleFuncGroup.DrPosConverter drPosConverter = (LocationModuleFuncGroup.DrPosConverter) DeviceAdapterManager.getInstance().getFunction(6, 4);
            if (drPosConverter != null) {
                try {
                    return drPosConverter.convertToDrPos(loc);
                } catch (Exception e) {
                    Logger.log(TAG, "Exception:", e, new Object[0]);
                }
            }
        }

        return super.toDrPos(loc);
    }

    @Override
    public String formatFeedback(LocMMFeedbackInfo drFeedback) {
        if (DeviceAdapterManager.getInstance().needsAdaptation()) {
            // The adapter's converter builds the feedback string when present; otherwise, or after
            // an exception, the superclass format is used.
            LocationModuleFuncGroup.FeedbackConverter feedbackConverter = (LocationModuleFuncGroup.FeedbackConverter) DeviceAdapterManager.getInstance().getFunction(6, 5);
            if (feedbackConverter != null) {
                try {
                    return feedbackConverter.toFeedbackString(drFeedback);
                } catch (Exception e) {
                    Logger.log(TAG, "Exception:", e, new Object[0]);
                }
            }
        }

        return super.formatFeedback(drFeedback);
    }

    @Override
    public List<String> getUsbUpdataPath() {

        if (DeviceAdapterManager.getInstance().needsAdaptation()) {
            // Paths from the adapter replace the superclass list, and an exception falls back to
            // that list.
            LauncherService.UsbUpdateFunc updateFunc = (LauncherService.UsbUpdateFunc) DeviceAdapterManager.getInstance().getFunction(0, 1);
            if (updateFunc != null) {
                try {
                    return updateFunc.getPaths();
                } catch (Exception e) {
                    Logger.log(TAG, "Exception:", e, new Object[0]);
                }
            }
        }

        return super.getUsbUpdataPath();
    }

    @Override
    public int getStatusCode(int newStatus) {
        if (DeviceAdapterManager.getInstance().needsAdaptation()) {
            LocationModuleFuncGroup.CodeChecker bCheck = (LocationModuleFuncGroup.CodeChecker) DeviceAdapterManager.getInstance().getFunction(6, 1);
            if (bCheck != null) {
                try {
                    return bCheck.checkCode(newStatus);
                } catch (Exception e) {
                    Logger.log(TAG, "Exception:", e, new Object[0]);
                }
            }
        }

        // Without an adapter answer, the superclass is called and newStatus is returned unchanged,
        // so the fallback never alters the code.
        super.getStatusCode(newStatus);
        return newStatus;
    }
}
