/*
 * Builds, once at class load, a fixed array of seven head-lamp sources. Each source is a
 * CountingModuleListener: getCount reports the current lamp state, and handleAction turns matching
 * broadcasts into AndroidProtocolExe.setHeadLampStatus calls. The sources differ in where they
 * read the state: a system property, Settings.System keys, a PowerManager method found by
 * reflection, a dynamic-function proxy, or the car-status provider observed by
 * CarStatusLampInteraction. Listeners reach the shared context and log tag through the static
 * getters. The context is whatever JniContext holds when this class is first initialized.
 */
package unnamed;

import android.content.Context;

import com.autonavi.amapauto.business.deviceadapter.dynamicfunction.DynamicFuncManager;

/**
 * 功能：大灯状态
 */
public class HeadLampFuncs {
    /**
     * Captured once during class initialization; later changes to JniContext's context are not
     * seen by these listeners.
     */
    public static final Context appContext = JniContext.getInstance().getContext();
    public static final FuncItem[] funcs;
    public static String logTag = "SetLampStatusFuncRepository";
    static {
        FuncItem funcItem0;
        FuncItem funcItem;
        FuncItem funcItem2;
        FuncItem funcItem3;
        FuncItem funcItem4;
        FuncItem funcItem5;
        FuncItem funcItem7;
        // Reads the fly.android.navi.daynightmode property, where "night" counts as 1 and any
        // other value or a missing property counts as 0.
        funcItem0 = new VehicleModuleFuncGroup.CountingModuleListener() {
            @Override
            public java.util.List<String> getActions() {
                return java.util.Collections.singletonList("FLY.ANDROID.NAVI.MSG.SENDER");
            }
            @Override
            public int getCount() {
                String mode = unnamed.SystemPropertyUtils.getStringProperty("fly.android.navi.daynightmode");
                return ("night".equals(mode)) ? 1 : 0;
            }
            @Override
            public boolean handleAction(String action, android.content.Intent intent) {
                // Checks three extras in priority order, and the first one present wins even if
                // its value is unrecognized. For example, FLY_KEY_VALUE="X" alongside
                // FLY_DAYNIGHT_MODE="MODE_DAY" returns false.
                String mode = null;
                if (intent.hasExtra("FLY_KEY_VALUE")) {
                    mode = intent.getStringExtra("FLY_KEY_VALUE");
                } else if (intent.hasExtra("FLY_DAYNIGHT_MODE")) {
                    mode = intent.getStringExtra("FLY_DAYNIGHT_MODE");
                } else if (intent.hasExtra("FLY_PM_MODE")) {
                    mode = intent.getStringExtra("FLY_PM_MODE");
                }

                // MODE_DAY sends (0, 1) and MODE_NIGHT sends (0, 0); any other value, including
                // null when no extra was found, returns false without a call.
                if ("MODE_DAY".equals(mode)) {
                    com.autonavi.amapauto.jni.protocol.AndroidProtocolExe.setHeadLampStatus(0, 1);
                    return true;
                }

                if (!"MODE_NIGHT".equals(mode)) {
                    return false;
                }

                com.autonavi.amapauto.jni.protocol.AndroidProtocolExe.setHeadLampStatus(0, 0);
                return true;
            }
            @Override
            public boolean isEnabled() {
                return true;
            }
        };
        funcItem = new VehicleModuleFuncGroup.CountingModuleListener() {
            @Override
            public java.util.List<String> getActions() {
                return java.util.Collections.singletonList("adayo_navi_lamplet_changed_action");
            }
            @Override
            public int getCount() {
                // Returns the raw car_lamplet setting, defaulting to 0 when it is unset.
                return android.provider.Settings.System.getInt(HeadLampFuncs.getAppContext().getContentResolver(), "car_lamplet", 0);
            }
            @Override
            public boolean handleAction(String action, android.content.Intent intent) {
                // -1 marks a missing extra. This listener passes -1 as the first argument, whereas
                // the other listeners pass 0. A lamplet of 1 sends 0, and any other present value
                // (e.g. 0 or 2) sends 1.
                int lamplet = intent.getIntExtra("lamplet", -1);
                if (lamplet != -1) {
                    com.autonavi.amapauto.jni.protocol.AndroidProtocolExe.setHeadLampStatus(-1, ((lamplet != 1) ? 1 : 0));
                    return true;
                }

                return false;
            }
            @Override
            public boolean isEnabled() {
                return true;
            }
        };
        funcItem2 = new VehicleModuleFuncGroup.CountingModuleListener() {
            @Override
            public java.util.List<String> getActions() {
                return java.util.Collections.singletonList("gaei.action.DAY_NIGHT_ACTION");
            }
            @Override
            public int getCount() {
                // Counts as 1 only when the reflected brightness mode equals 3.
                return isDayNightBrightness() ? 1 : 0;
            }
            @Override
            public boolean handleAction(String action, android.content.Intent intent) {
                // A missing ACTION extra defaults to 1, so it is treated like 1 and sends (0, 1);
                // 0 sends (0, 0), and any other value returns false.
                int dayNight = intent.getIntExtra("ACTION", 1);
                if (dayNight == 1) {
                    com.autonavi.amapauto.jni.protocol.AndroidProtocolExe.setHeadLampStatus(0, 1);
                    return true;
                } else {
                    if (dayNight != 0) {
                        return false;
                    } else {
                        com.autonavi.amapauto.jni.protocol.AndroidProtocolExe.setHeadLampStatus(0, 0);
                        return true;
                    }
                }
            }
            @Override
            public boolean isEnabled() {
                return true;
            }
            // 通过反射读取 PowerManager 的亮度模式，3 表示大灯打开
            public boolean isDayNightBrightness() {
                int result;
                android.os.PowerManager powerManager = (android.os.PowerManager) HeadLampFuncs.getAppContext().getSystemService("power");
                java.lang.reflect.Method brightnessMethod = null;
                // getDeclaredMethods sees only methods declared on the runtime class itself, not
                // on its superclasses. The first method named getBrightNessMode is taken whatever
                // its parameters are.
                for (java.lang.reflect.Method method : powerManager.getClass().getDeclaredMethods()) {
                    if (method.getName().equals("getBrightNessMode")) {
                        brightnessMethod = method;
                        break;
                    }
                }

                if (brightnessMethod == null) {
                    Logger.log(HeadLampFuncs.getLogTag(), "\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01示例车企大灯状态 无法通过发射方式获取\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01", new Object[]{HeadLampFuncs.getLogTag()});
                    return false;
                }

                try {
                    // The method is invoked with no arguments. Any failure is logged and counted
                    // as 0, so isDayNightBrightness returns false; this includes wrong parameters
                    // and a null return that fails unboxing.
                    result = (Integer) brightnessMethod.invoke(powerManager);
                } catch (Exception e) {
                    Logger.log(HeadLampFuncs.getLogTag(), "exception:", e, new Object[0]);
                    result = 0;
                }

                Logger.log(HeadLampFuncs.getLogTag(), "大灯状态 nRes = {?}", new Object[]{HeadLampFuncs.getLogTag(), Integer.valueOf(result)});
                return result != 3 ? false : true;
            }
        };
        funcItem3 = new VehicleModuleFuncGroup.CountingModuleListener() {
            @Override
            public java.util.List<String> getActions() {
                // Both action names route to the same handleAction, which reads only the car_mode
                // extra.
                java.util.List<String> actions = new java.util.ArrayList<>();
                actions.add("com.neusoft.action.carmodechange");
                actions.add("com.incall.action.carmodechange");
                return actions;
            }
            @Override
            public int getCount() {
                // car_mode 0 (also the default when unset) counts as 1; any other value counts as
                // 0.
                return android.provider.Settings.System.getInt(HeadLampFuncs.getAppContext().getContentResolver(), "car_mode", 0) == 0 ?1 : 0;
            }
            @Override
            public boolean handleAction(String action, android.content.Intent intent) {
                // A missing extra gives -1 and returns false; 0 sends (0, 0) and 1 sends (0, 1).
                int carMode = intent.getIntExtra("car_mode", -1);
                if(carMode == 0) {
                    com.autonavi.amapauto.jni.protocol.AndroidProtocolExe.setHeadLampStatus(0, 0);
                    return true;
                }

                if(1 != carMode) {
                    return false;
                }

                com.autonavi.amapauto.jni.protocol.AndroidProtocolExe.setHeadLampStatus(0, 1);
                return true;
            }
            @Override
            public boolean isEnabled() {
                return true;
            }
        };
        // Behaves like the previous listener, except that it listens to only one action. It also
        // reads the context from JniContext at call time and logs the raw car_mode.
        funcItem4 = new VehicleModuleFuncGroup.CountingModuleListener() {
            @Override
            public java.util.List<String> getActions() {
                return java.util.Collections.singletonList("com.incall.action.carmodechange");
            }
            @Override
            public int getCount() {
                int carMode = android.provider.Settings.System.getInt(unnamed.JniContext.getInstance().getContext().getContentResolver(), "car_mode", 0);
                Logger.log(HeadLampFuncs.getLogTag(), "GET_HEAD_LAMPS_ON, Settings.System.getInt, ret={?}", new Object[]{Integer.valueOf(carMode)});
                return carMode == 0 ?1 : 0;
            }
            @Override
            public boolean handleAction(String action, android.content.Intent intent) {
                int carMode = intent.getIntExtra("car_mode", -1);
                if (carMode == 0) {
                    com.autonavi.amapauto.jni.protocol.AndroidProtocolExe.setHeadLampStatus(0, 0);
                    return true;
                } else {
                    if (1 != carMode) {
                        return false;
                    } else {
                        com.autonavi.amapauto.jni.protocol.AndroidProtocolExe.setHeadLampStatus(0, 1);
                        return true;
                    }
                }
            }
            @Override
            public boolean isEnabled() {
                return true;
            }
        };
        funcItem5 = new VehicleModuleFuncGroup.CountingModuleListener() {
            @Override
            public java.util.List<String> getActions() {
                // Declares no actions and ignores broadcasts; state comes only from the
                // dynamic-function proxy, and the listener is enabled only while
                // DynamicFuncManager reports it is available.
                return null;
            }
            @Override
            public int getCount() {
                return DynamicFuncManager.getInstance().getImplProxy().getHeadLampsOn();
            }
            @Override
            public boolean handleAction(String action, android.content.Intent intent) {
                return false;
            }
            @Override
            public boolean isEnabled() {
                return DynamicFuncManager.getInstance().isAvailable();
            }
        };
        // Its observer is registered the first time the framework calls its getActions.
        funcItem7 = new unnamed.CarStatusLampInteraction();
        // The order here is the order in which funcs holds the seven sources.
        FuncItem[] items = {funcItem0, funcItem, funcItem2, funcItem3, funcItem4, funcItem5, funcItem7};

        funcs = items;

    }
    public static Context getAppContext() {
        return HeadLampFuncs.appContext;
    }
    public static String getLogTag() {
        return HeadLampFuncs.logTag;
    }
}
