/*
 * Holds a fixed table of 27 network-settings launchers. Each is a WifiSettingAction whose
 * showNetworkSetting returns its own launch result and whose isEnabled always returns true. The
 * launchers differ only in how they reach a settings screen: an explicit component, an implicit
 * action, a package's launch intent started through AppUtils, or a broadcast. The application
 * context is read from JniContext once, at class initialisation, and every launcher that needs a
 * context uses that one value.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

public class WifiSettingPages {
    /**
     * Captured once during static initialisation, so later changes to JniContext's context are not
     * seen here.
     */
    public static final Context appContext = JniContext.getInstance().getContext();

    /**
     * Starts the given package's launch intent with a WIFI extra; when the package manager finds
     * no launch intent, it logs the package and returns false.
     */
    public static class PackageWifiSetting extends WifiSettingAction {
        public String packageName;

        public PackageWifiSetting(String packName) {
            this.packageName = packName;
        }

        @Override
        public boolean launch() {
            Intent intent = getAppContext().getPackageManager().getLaunchIntentForPackage(this.packageName);
            if (intent != null) {
                intent.putExtra("WIFI", 666);
                intent.setFlags(268435456);
                return AppUtils.startIntent(intent);
            }
            Logger.debug("ChanganImplShowWifiSettingFunc", "setWifiSetting, getLaunchIntentForPackage return null.settingPackage={?}", this.packageName);
            return false;
        }
    }
    public abstract static class WifiSettingAction implements DisplayService.NetworkSettingFunc {
        @Override
        public boolean isEnabled() {
            return true;
        }

        /**
         * Each entry implements launch, and showNetworkSetting passes its boolean straight back.
         */
        public abstract boolean launch();

        @Override
        public boolean showNetworkSetting() {
            return launch();
        }
    }

    public static final WifiSettingAction[] wifiSettingActions;
        static {
            // Slots are filled by index, so the length must equal the highest index plus one, here
            // 27.
            WifiSettingAction[] wifiSettingActionArr = new WifiSettingAction[27];
            wifiSettingActionArr[0] = new WifiSettingAction() {
                @Override
                public boolean launch() {
                    // Entry 0 starts an explicit Wi-Fi activity inside the settings package
                    // through AppUtils.startComponent, using the MAIN action and a raw flag value.
                    return AppUtils.startComponent("android.intent.action.MAIN", new ComponentName("com.android.settings", "com.banyac.midrive.connectionsettings.activity.WifiActivity"), 270532608);
                }
            };
            // Entry 1 asks a launcher over broadcast to start an app type. Sending a broadcast
            // gives no delivery result, so it always returns true.
            wifiSettingActionArr[1] = new WifiSettingAction() {
                @Override
                public boolean launch() {
                    Intent intent = new Intent("com.caros.launcher.action.START_APP");
                    intent.putExtra("com.caros.launcher.extra.APP_TYPE", 1011);
                    getAppContext().sendBroadcast(intent);
                    return true;
                }
            };
            wifiSettingActionArr[2] = new WifiSettingAction() {
                @Override
                public boolean launch() {
                    // Entry 2 sends a bare broadcast and returns true whether or not any receiver
                    // exists.
                    getAppContext().sendBroadcast(new Intent("action.dudu.launcher.startWifiSetting"));
                    return true;
                }
            };
            wifiSettingActionArr[3] = new WifiSettingAction() {
                @Override
                public boolean launch() {
                    // Entry 3 uses the standard WIFI_SETTINGS action but limits resolution to one
                    // package with the DEFAULT category.
                    Intent intent = new Intent("android.settings.WIFI_SETTINGS");
                    intent.setPackage("com.cneeds.gosmart.setting");
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.setFlags(268435456);
                    return AppUtils.startIntent(intent);
                }
            };
            wifiSettingActionArr[4] = new WifiSettingAction() {
                @Override
                public boolean launch() {
                    Intent intent = new Intent("android.intent.action.MAIN");
                    // Entry 4 names an explicit Wi-Fi activity component with the MAIN action.
                    intent.setComponent(new ComponentName("com.hsae.d531mc.systemsetting", "com.hsae.d531mc.systemsetting.connect.activity.WifiActivity"));
                    intent.setFlags(268435456);
                    return AppUtils.startIntent(intent);
                }
            };
            wifiSettingActionArr[5] = new WifiSettingAction() {
                @Override
                public boolean launch() {
                    // Entry 5 starts a custom Wi-Fi settings action without restricting the
                    // package.
                    Intent intent = new Intent("com.broadsense.set.WIFI_SETTINGS");
                    intent.setFlags(268435456);
                    return AppUtils.startIntent(intent);
                }
            };
            wifiSettingActionArr[6] = new WifiSettingAction() {
                @Override
                public boolean launch() {
                    // Entry 6 builds the same intent as entry 3 but calls startActivity directly.
                    // A failure is handled here: it shows a short toast, records the exception
                    // message through StatisticsReporter and returns false.
                    Intent intent = new Intent("android.settings.WIFI_SETTINGS");
                    intent.setPackage("com.cneeds.gosmart.setting");
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.setFlags(268435456);
                    try {
                        getAppContext().startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        Toast.makeText(JniContext.getInstance().getContext(), "应用不存在", Toast.LENGTH_SHORT).show();
                        StatisticsReporter.recordResult(3, 0, 2, 0, DeviceAdapterManager.getInstance().getLastUpdateTime(), e.getMessage());
                        return false;
                    }
                }
            };
            wifiSettingActionArr[7] = new WifiSettingAction() {
                @Override
                public boolean launch() {
                    Intent intent = new Intent("action_switch_settings_page");
                    // Entry 7 broadcasts a page-switch request whose extra names the wireless
                    // network page.
                    intent.putExtra("extra_page", "无线网络");
                    getAppContext().sendBroadcast(intent);
                    return true;
                }
            };
            wifiSettingActionArr[8] = new WifiSettingAction() {
                @Override
                public boolean launch() {
                    Intent intent = new Intent("com.spt.carengine.VOICE.OFFLINE.COMMAND");
                    // Entry 8 sends a command broadcast with value 22 and reports success
                    // unconditionally.
                    intent.putExtra("com.spt.carengine.VOICE.OFFLINE.COMMAND.VALUE", 22);
                    getAppContext().sendBroadcast(intent);
                    return true;
                }
            };
            wifiSettingActionArr[9] = new WifiSettingAction() {
                @Override
                public boolean launch() {
                    // Entry 9 uses the platform WIRELESS_SETTINGS action, which opens general
                    // wireless settings rather than a Wi-Fi page.
                    Intent intent = new Intent("android.settings.WIRELESS_SETTINGS");
                    intent.setFlags(268435456);
                    return AppUtils.startIntent(intent);
                }
            };
            wifiSettingActionArr[10] = new WifiSettingAction() {
                @Override
                public boolean launch() {
                    Intent intent = new Intent("android.intent.action.autoai.settings");
                    // Entry 10 starts an implicit settings action with a gosettings extra of wifi.
                    intent.putExtra("gosettings", "wifi");
                    intent.setFlags(268435456);
                    return AppUtils.startIntent(intent);
                }
            };
            wifiSettingActionArr[11] = new WifiSettingAction() {
                @Override
                public boolean launch() {
                    // Entry 11 uses this whole string as the action of an implicit intent.
                    Intent intent = new Intent("com.android.settings/com.android.settings.Settings.WifiSettingsActivity");
                    intent.setFlags(268435456);
                    return AppUtils.startIntent(intent);
                }
            };
            wifiSettingActionArr[12] = new WifiSettingAction() {
                @Override
                public boolean launch() {
                    // Entry 12 opens the settings package's launch intent with a Bundle naming the
                    // Wi-Fi fragment and adds flags rather than replacing them; with no launch
                    // intent it returns false.
                    Intent intent = getAppContext().getPackageManager().getLaunchIntentForPackage("com.adayo.settings");
                    if (intent != null) {
                        Bundle args = new Bundle();
                        args.putString("settings_fragment_name", "WIFI_SETTINGS");
                        intent.putExtras(args);
                        intent.addFlags(268468224);
                        return AppUtils.startIntent(intent);
                    }
                    return false;
                }
            };
            wifiSettingActionArr[13] = new WifiSettingAction() {
                @Override
                public boolean launch() {
                    Intent intent = new Intent();
                    // Entry 13 starts a custom action with type 1, adding flags to an otherwise
                    // empty intent.
                    intent.setAction("ACTION_SETTINGS_WIFI_SETTING");
                    intent.addFlags(268435456);
                    intent.putExtra("type", 1);
                    return AppUtils.startIntent(intent);
                }
            };
            wifiSettingActionArr[14] = new WifiSettingAction() {
                @Override
                public boolean launch() {
                    Intent intent = new Intent("com.skyworth.car.systemsettings.action.WIFI");
                    // Entry 14 pins its custom Wi-Fi action to a single package.
                    intent.setPackage("com.skyworth.car.systemsettings");
                    intent.setFlags(268435456);
                    return AppUtils.startIntent(intent);
                }
            };
            wifiSettingActionArr[15] = new WifiSettingAction() {
                @Override
                public boolean launch() {
                    Intent intent = new Intent();
                    // Entry 15 opens a settings activity by explicit component, with no extra
                    // selecting a page.
                    intent.setComponent(new ComponentName("com.hcn.hcnsettings", "com.hcn.hcnsettings.activity.SettingsActivity"));
                    intent.setFlags(268435456);
                    return AppUtils.startIntent(intent);
                }
            };
            wifiSettingActionArr[16] = new WifiSettingAction() {
                @Override
                public boolean launch() {
                    Intent intent = new Intent();
                    // Entry 16 starts a dedicated Wi-Fi activity by explicit component with its
                    // own raw flag value.
                    intent.setComponent(new ComponentName("com.hazens.hazenswifi", "com.hazens.hazenswifi.WifiActivity"));
                    intent.setFlags(276824064);
                    return AppUtils.startIntent(intent);
                }
            };
            wifiSettingActionArr[17] = new WifiSettingAction() {
                @Override
                public boolean launch() {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.leeco.settings");
                    // Entry 17 passes the Wi-Fi page name in a Bundle. putExtras copies the
                    // bundle's keys into the intent, so its order against setFlags does not
                    // matter.
                    Bundle bundle = new Bundle();
                    bundle.putString("letv_setting_action", "letv_setting_wifi");
                    intent.setFlags(268435456);
                    intent.putExtras(bundle);
                    return AppUtils.startIntent(intent);
                }
            };
            wifiSettingActionArr[18] = new WifiSettingAction() {
                @Override
                public boolean launch() {
                    // Entry 18 uses a wireless category string as the intent action.
                    Intent intent = new Intent("com.android.settings.category.wireless");
                    intent.setFlags(268435456);
                    return AppUtils.startIntent(intent);
                }
            };
            // Entries 19 and 20 both use PackageWifiSetting and differ only in the package
            // launched.
            wifiSettingActionArr[19] = new PackageWifiSetting("com.neusoft.ca.setting");

            wifiSettingActionArr[20] = new PackageWifiSetting("com.incall.apps.setting");
            wifiSettingActionArr[21] = new WifiSettingAction() {
                @Override
                public boolean launch() {
                    // Entry 21 reuses the package of entry 20 but sends different extras and
                    // leaves the launch intent's flags unchanged.
                    Intent intent = getAppContext().getPackageManager().getLaunchIntentForPackage("com.incall.apps.setting");
                    if (intent != null) {
                        intent.putExtra("IS_SYSTEMUI", false);
                        intent.putExtra("otherApp", "WIFI");
                        return AppUtils.startIntent(intent);
                    }
                    return false;
                }
            };
            wifiSettingActionArr[22] = new WifiSettingAction() {
                @Override
                public boolean launch() {
                    // Entry 22 starts a custom Wi-Fi settings action.
                    Intent intent = new Intent("coagent.settings.WIFI_SETTINGS");
                    intent.setFlags(268435456);
                    return AppUtils.startIntent(intent);
                }
            };
            wifiSettingActionArr[23] = new WifiSettingAction() {
                @Override
                public boolean launch() {
                    // 仅当车机接口类存在时才尝试启动
                    try {
                        // Entry 23 first checks that a vehicle listener class can be loaded. If it
                        // cannot, the entry logs, records the error through StatisticsReporter and
                        // returns false before building any intent; otherwise it opens tab 4 of a
                        // settings activity.
                        Class.forName("android.vehicle.listeners.VehicleListenerBase");
                    } catch (Exception e) {
                        Log.d("altavia", "VehicleListenerBase exception");
                        StatisticsReporter.recordResult(3, 0, 2, 0, DeviceAdapterManager.getInstance().getLastUpdateTime(), e.getMessage());
                        return false;
                    }
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName("com.gaei.settings", "com.gaei.settings.SettingsActivity"));
                    intent.putExtra("tab_index", 4);
                    intent.setFlags(268435456);
                    return AppUtils.startIntent(intent);
                }
            };
            wifiSettingActionArr[24] = new WifiSettingAction() {
                @Override
                public boolean launch() {
                    Intent intent = new Intent();
                    // Entry 24 opens a settings activity at index 8 and logs before starting it.
                    intent.setComponent(new ComponentName("com.ts.app.settings", "com.ts.app.settings.MainActivity"));
                    intent.putExtra("index", 8);
                    intent.setFlags(268435456);
                    Logger.debug("GuangQiMMA18InteractionImpl", "getBooleanValue() SHOW_NETWORK_SETTING", new Object[0]);
                    return AppUtils.startIntent(intent);
                }
            };
            wifiSettingActionArr[25] = new WifiSettingAction() {
                @Override
                public boolean launch() {
                    // Entry 25 opens a settings package's launch intent marked as coming from
                    // navigation, and returns false when no launch intent exists.
                    Intent intent = getAppContext().getPackageManager().getLaunchIntentForPackage("com.iflytek.autofly.setting");
                    if (intent != null) {
                        intent.putExtra("isFromNavi", true);
                        return AppUtils.startIntent(intent);
                    }
                    return false;
                }
            };
            wifiSettingActionArr[26] = new WifiSettingAction() {
                @Override
                public boolean launch() {
                    Intent intent = new Intent("com.autopai.system.settings.ACTION");
                    // Entry 26 sets both an action and an explicit component, so the component
                    // decides the target; an extra selects the network module.
                    intent.setComponent(new ComponentName("com.autopai.system.settings", "com.autopai.system.settings.MainActivity"));
                    intent.putExtra("module", "network");
                    intent.addFlags(335544320);
                    return AppUtils.startIntent(intent);
                }
            };
            // The static field is assigned only after every slot is filled, so once class
            // initialisation finishes no slot is null.
            wifiSettingActions = wifiSettingActionArr;
    }

    public static Context getAppContext() {
        return appContext;
    }
}
