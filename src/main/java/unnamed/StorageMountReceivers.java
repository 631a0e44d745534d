/*
 * Passes storage mount and unmount broadcasts in several formats to native code through
 * GAdaAndroid.nativeStorageActionChange, sending 1 for mounted and -1 for removed along with the
 * volume path. RECEIVERS holds five handlers. Each declares its actions in getActions and decodes
 * its own intent extras in onReceive. Three handlers route through dispatchStorageState, which
 * logs and catches exceptions, while two call the native method directly. Only the first handler
 * remembers a path for getPath.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import com.autonavi.amapauto.jni.GAdaAndroid;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StorageMountReceivers {

    /**
     * Base for every entry in RECEIVERS: each is always enabled, and handleAction passes straight
     * to onReceive, whose boolean becomes the handler's result.
     */
    public static abstract class StorageActionReceiver implements LauncherService.UsbReceiverHandler {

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

    /**
     * Single entry point the handlers use, and it only forwards to dispatchStorageState.
     */
    public static void notifyStorageMounted(boolean isMounted, String path) {
        dispatchStorageState(isMounted, path);
    }

    /**
     * Translates the flag into the native code 1 or -1 and logs the call. Any Exception from the
     * native side is logged instead of being thrown back to the broadcast handler.
     */
    public static void dispatchStorageState(boolean isMounted, String path) {
        Logger.a("UsbDeviceChangedFuncRepository", "nativeStorageActionChange, isMounted:{?}, path:{?}", isMounted, path);
        try {
            if (isMounted) {
                GAdaAndroid.nativeStorageActionChange(1, path);
            } else {
                GAdaAndroid.nativeStorageActionChange(-1, path);
            }
        } catch (Exception exception) {
            Logger.a("UsbDeviceChangedFuncRepository", "nativeStorageActionChange exception:", exception, new Object[0]);
        }
    }

    public static final LauncherService.UsbReceiverHandler[] RECEIVERS = new LauncherService.UsbReceiverHandler[]{
            new StorageActionReceiver() {
                // Last path seen in a mount or unmount broadcast, returned by getPath. It stays
                // null until a broadcast with a non-empty path arrives.
                public String lastMountPath;

                @Override
                public boolean onReceive(String action, Intent intent) {
                    String path = intent.getStringExtra("MountPath");
                    Logger.a("UsbDeviceChangedFuncRepository", "onReceive: action={?},path={?}", intent.getAction(), path);
                    // A missing or empty path returns false without changing lastMountPath or
                    // notifying native code.
                    if (TextUtils.isEmpty(path)) {
                        return false;
                    }
                    lastMountPath = path;
                    // Any action other than the mount action counts as unmounted, so the unmount
                    // broadcast sends -1.
                    notifyStorageMounted("com.adayo.devmgr.action.STORAGE_MOUNT".equals(action), path);
                    return true;
                }

                @Override
                public List<String> getActions() {
                    // A new list is built on each call.
                    final List<String> actions = new ArrayList<String>();
                    actions.add("com.adayo.devmgr.action.STORAGE_MOUNT");
                    actions.add("com.adayo.devmgr.action.STORAGE_UNMOUNT");
                    return actions;
                }

                @Override
                public String getPath() {
                    return lastMountPath;
                }

            },
            //action "DA2APP_STORAGE_USB_MOUNT" "DA2APP_STORAGE_USB_UNMOUNT"
            new StorageActionReceiver() {

                @Override
                public boolean onReceive(String action, Intent intent) {
                    String path = intent.getStringExtra("external_usb_dir");
                    Logger.a("UsbDeviceChangedFuncRepository", "onReceive: action={?},path={?}", intent.getAction(), path);
                    // Returns false when the directory extra is missing or empty. Otherwise only
                    // the mount action sends 1, and the other action sends -1.
                    if (TextUtils.isEmpty(path)) {
                        return false;
                    }
                    notifyStorageMounted("DA2APP_STORAGE_USB_MOUNT".equals(action), path);
                    return true;
                }

                @Override
                public List<String> getActions() {
                    final List<String> actions = new ArrayList<String>();
                    actions.add("DA2APP_STORAGE_USB_MOUNT");
                    actions.add("DA2APP_STORAGE_USB_UNMOUNT");
                    return actions;
                }

                @Override
                public String getPath() {
                    return null;
                }

            },
            //action "com.ofilm.mapservice.action.USB_EVENT"
            new StorageActionReceiver() {

                @Override
                public boolean onReceive(String action, Intent intent) {
                    String usbState = intent.getStringExtra("com.ofilm.mapservice.extra.USB_STATE");
                    String usbPath = intent.getStringExtra("com.ofilm.mapservice.extra.USB_PATH");
                    Logger.a("UsbDeviceChangedFuncRepository", "onReceive: udisk usbState={?} usbPath={?}", usbState, usbPath);
                    // Missing extras still return true, so the broadcast is marked handled even
                    // though nothing reaches native code.
                    if (usbState == null || usbPath == null) {
                        return true;
                    }
                    // Calls native code directly, bypassing the logging and exception handling in
                    // dispatchStorageState. States other than mounted and removed are ignored.
                    if ("mounted".equals(usbState)) {
                        GAdaAndroid.nativeStorageActionChange(1, usbPath);
                    } else if ("removed".equals(usbState)) {
                        GAdaAndroid.nativeStorageActionChange(-1, usbPath);
                    }
                    return true;
                }

                @Override
                public List<String> getActions() {
                    // Collections.singletonList is immutable, unlike the ArrayLists the other
                    // handlers return.
                    return Collections.singletonList("com.ofilm.mapservice.action.USB_EVENT");
                }

                @Override
                public String getPath() {
                    return null;
                }

            },
            //action "adayo_navi_device_changed_action"
            new StorageActionReceiver() {

                @Override
                public boolean onReceive(String action, Intent intent) {
                    String usbState = intent.getStringExtra("state");
                    String usbPath = intent.getStringExtra("path");
                    Logger.a("UsbDeviceChangedFuncRepository", "device is {?}，path:{?}", usbState, usbPath);
                    // An empty or missing state or path is treated as handled and dropped.
                    if (TextUtils.isEmpty(usbState) || TextUtils.isEmpty(usbPath)) {
                        return true;
                    }

                    // Unlike the previous handler, this one maps unmounted, not removed, to -1,
                    // and it also calls native code without going through dispatchStorageState.
                    if ("mounted".equals(usbState)) {
                        GAdaAndroid.nativeStorageActionChange(1, usbPath);
                    } else if ("unmounted".equals(usbState)) {
                        GAdaAndroid.nativeStorageActionChange(-1, usbPath);
                    }
                    return true;
                }

                @Override
                public List<String> getActions() {
                    return Collections.singletonList("adayo_navi_device_changed_action");
                }

                @Override
                public String getPath() {
                    return null;
                }

            },
            new StorageActionReceiver() {

                //action "sky.car.action.usb.device.mounted" "sky.car.action.usb.device.unmounted"
                @Override
                public boolean onReceive(String action, Intent intent) {
                    String path = intent.getStringExtra("path");
                    Logger.a("UsbDeviceChangedFuncRepository", "onReceive: action={?},path={?}", intent.getAction(), path);
                    if (TextUtils.isEmpty(path)) {
                        return false;
                    }
                    // Reads the action from the intent itself, not from the action argument, and
                    // anything but the mounted action sends -1.
                    notifyStorageMounted("sky.car.action.usb.device.mounted".equals(intent.getAction()), path);
                    return true;
                }

                @Override
                public List<String> getActions() {
                    final List<String> actions = new ArrayList<String>();
                    actions.add("sky.car.action.usb.device.mounted");
                    actions.add("sky.car.action.usb.device.unmounted");
                    return actions;
                }

                @Override
                public String getPath() {
                    return null;
                }

            }
    };
}
