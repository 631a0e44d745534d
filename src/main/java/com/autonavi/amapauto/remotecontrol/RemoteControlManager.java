/*
 * Implements the operations behind AndroidRemoteControl. Link-level work (servers, listeners,
 * disconnects, Wi-Fi Direct names, traffic, proxy state) goes to the RemoteControlLink singleton.
 * This class handles Android Bluetooth and connectivity broadcasts itself and reports them to
 * native code through AndroidRemoteControl. A lazily created singleton holds the shared state: a
 * main-looper handler, the Bluetooth receiver created at registration, and the Wi-Fi receiver.
 * openBluetooth enables the adapter on a worker thread and arms a 5-second timeout message.
 * BluetoothReceiver cancels that message when the adapter reports state 12; otherwise the handler
 * reports state 10.
 */
package com.autonavi.amapauto.remotecontrol;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import java.util.Set;

import unnamed.ChannelManager;
import unnamed.DeviceInfoProvider;
import unnamed.JniContext;
import unnamed.Logger;
import unnamed.RemoteControlLink;

/**
 * 远程控制处理类
 */
public class RemoteControlManager {
    /**
     * Created by getInstance on first use and set back to null by destroy, after which the next
     * getInstance builds a fresh manager.
     */
    public static RemoteControlManager instance = null;
    public BluetoothReceiver bluetoothReceiver = null;
    /**
     * Runs on the main looper, so timeout reports reach native code from the main thread whatever
     * thread posted them.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            Logger.debug("RemoteControlManager", "[RemoteControlManager][mHandler]enter handleMessage", new Object[0]);
            super.handleMessage(msg);
            Logger.debug("RemoteControlManager", "[RemoteControlManager] handleMessage what:{?}", msg.what);
            switch (msg.what) {
                // 1000 is posted at once when openBluetooth finds no adapter. 1002 is the 5000 ms
                // timeout posted after an enable attempt starts, and it is removed when
                // BluetoothReceiver sees state 12 first. Both cases report state 10; any other
                // what value is only logged.
                case 1002:
                case 1000:
                    AndroidRemoteControl.notifySystemBluetoothChange(10);
                    break;
            }
        }
    };
    /**
     * 检测网络变化广播
     */
    public BroadcastReceiver wifiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the connectivity-change action is registered for this receiver, and only that
            // action produces notifySystemWifiChange(1). Any other action or a null intent is
            // dropped.
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            Logger.debug("RemoteControlManager", "[RemoteControlManager] myNetReceiver action == {?}", new Object[]{action});
            if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
                AndroidRemoteControl.notifySystemWifiChange(1);
            }
        }
    };

    public RemoteControlManager() {
        Logger.debug("RemoteControlManager", "[RemoteControlManager] RemoteControlManager", new Object[0]);
    }

    /**
     * Synchronized, so two threads racing on the first call still share one instance.
     */
    public static synchronized RemoteControlManager getInstance() {
        if (instance == null) {
            instance = new RemoteControlManager();
        }
        return instance;
    }

    /**
     * wifi connect status
     */
    public static int getWifiDirectState() {
        Logger.debug("RemoteControlManager", "[getWifiDirectState]");
        return RemoteControlLink.getInstance().getWifiDirectState();
    }

    public static boolean isLinkNetDevice() {
        Logger.debug("RemoteControlManager", "[isLinkNetDevice]");
        return RemoteControlLink.getInstance().isLinkNetDevice();
    }

    /**
     * 是否在已经配对列表中
     *
     * @return boolean
     */
    public boolean isInBluetoothPaired(String address) {
        // Returns false when getPairedDeviceAddresses yields null (no adapter, or a null bonded
        // set). Otherwise it scans each address with an exact, case-sensitive equals and stops at
        // the first match.
        Logger.debug("RemoteControlManager", "[RemoteControlManager] isContainedInBTParied", new Object[0]);
        String[] addresses = getPairedDeviceAddresses();
        if (addresses != null) {
            String[] pairedAddresses = addresses;
            int length = pairedAddresses.length;
            for (int i = 0; i < length; i++) {
                String paired = pairedAddresses[i];
                if (paired.equals(address)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 销毁
     */
    public void destroy() {
        // Order matters: RemoteControlLink is shut down before its singleton is released, and only
        // then is this singleton dropped. The broadcast receivers stay registered; they must be
        // unregistered beforehand while this instance still holds them.
        Logger.debug("RemoteControlManager", "[RemoteControlManager] destroy", new Object[0]);
        RemoteControlLink.getInstance().shutdown();
        RemoteControlLink.release();
        if (instance != null) {
            instance = null;
        }
    }

    public String getBluetoothAdapterAddress() {
        String address;
        Logger.debug("RemoteControlManager", "[RemoteControlManager]getBluetoothAdapterAddress", new Object[0]);
        // A non-empty ChannelManager value under key 40001 wins outright, and none of the system
        // lookups run.
        address = ChannelManager.getSharedInstance().getStringValue(40001);
        if (!TextUtils.isEmpty(address)) {
            Logger.debug("RemoteControlManager", "[RemoteControlManager]getBluetoothAdapterAddress GET_BLUETOOTH_ADDRESS address={?}", new Object[]{address});
            return address;
        }
        // Below API 23 the settings and reflection lookups are skipped, and only the adapter
        // fallback further down is tried.
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                address = Settings.Secure.getString(JniContext.getInstance().getContext().getContentResolver(), "bluetooth_address");
                Logger.debug("RemoteControlManager", "[RemoteControlManager]getBluetoothAdapterAddress from setting. address={?} ", new Object[]{address});
                if (TextUtils.isEmpty(address)) {
                    BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
                    // Reads the adapter's hidden mService field and calls its getAddress by
                    // reflection. This runs only when the settings value is empty.
                    Field _ServiceField = defaultAdapter.getClass().getDeclaredField("mService");
                    _ServiceField.setAccessible(true);
                    Object btManagerService = _ServiceField.get(defaultAdapter);
                    if (btManagerService != null) {
                        address = (String) btManagerService.getClass().getMethod("getAddress").invoke(btManagerService);
                        Logger.debug("RemoteControlManager", "[RemoteControlManager]getBluetoothAdapterAddress from BluetoothManagerService. address={?} ", new Object[]{address});
                    }
                }
            } catch (NoSuchFieldException e) {
                Logger.error("RemoteControlManager", "[RemoteControlManager]getBluetoothAdapterAddress Unable to get Bluetooth address, NoSuchFieldException occurs.", e, new Object[0]);
            } catch (NoSuchMethodException e) {
                Logger.error("RemoteControlManager", "[RemoteControlManager]getBluetoothAdapterAddress Unable to get Bluetooth address, NoSuchMethodException occurs.", e, new Object[0]);
            } catch (IllegalAccessException e) {
                Logger.error("RemoteControlManager", "[RemoteControlManager]getBluetoothAdapterAddress Unable to get Bluetooth address, IllegalAccessException occurs.", e, new Object[0]);
            } catch (InvocationTargetException e) {
                Logger.error("RemoteControlManager", "[RemoteControlManager]getBluetoothAdapterAddress Unable to get Bluetooth address, InvocationTargetException occurs.", e, new Object[0]);
            } catch (Exception e) {
                Logger.error("RemoteControlManager", "[RemoteControlManager]getBluetoothAdapterAddress Unable to get Bluetooth address, error occurs.", e, new Object[0]);
            }
        }
        if (TextUtils.isEmpty(address)) {
            // Last resort is the adapter from DeviceInfoProvider's Bluetooth manager. If that
            // adapter is null, the method returns the empty or null value found so far.
            BluetoothAdapter mBluetoothAdapter = DeviceInfoProvider.getInstance().getBtManager().getAdapter();
            if (mBluetoothAdapter != null) {
                address = mBluetoothAdapter.getAddress();
                Logger.debug("RemoteControlManager", "[RemoteControlManager]getBluetoothAdapterAddress from LinkSDK adapter.getAddress()={?}", new Object[]{address});
            }
        }
        Logger.debug("RemoteControlManager", "[RemoteControlManager]getBluetoothAdapterAddress end address={?}", new Object[]{address});
        return address;
    }

    /**
     * 已经配对过的设备
     *
     * @return 地址
     */
    public String[] getPairedDeviceAddresses() {
        Logger.debug("RemoteControlManager", "[RemoteControlManager] getPairedDeviceAddress", new Object[0]);
        BluetoothAdapter mAdapter = RemoteControlLink.getInstance().getBluetoothAdapter();
        // Null means "nothing known", not an empty list. Callers such as isInBluetoothPaired must
        // check for it.
        if (mAdapter == null) {
            return null;
        }
        Set<BluetoothDevice> devices = mAdapter.getBondedDevices();
        if (devices == null) {
            Logger.debug("RemoteControlManager", "[RemoteControlManager] getPairedDeviceAddress devices == null", new Object[0]);
            return null;
        }
        // The array is sized from the bonded set. Entries follow the set's iteration order, which
        // is not a stable or sorted order; for 3 bonded devices, slots 0–2 are filled.
        String[] result = new String[devices.size()];
        Iterator<BluetoothDevice> it = devices.iterator();
        int i = 0;
        while (it.hasNext()) {
            result[i] = ((BluetoothDevice) it.next()).getAddress();
            i++;
        }
        return result;
    }

    /**
     * 获取wifi直连显示名称
     *
     * @return 显示名称
     */
    public String getWifiDirectDisplayName() {
        // Returns the link's direct device id as the display name, while getWifiDirectFeatureCode
        // returns the direct device name.
        return RemoteControlLink.getInstance().getDirectDeviceId();
    }

    /**
     * 获取wifi直连特征码
     *
     * @return 特征码
     */
    public String getWifiDirectFeatureCode() {
        return RemoteControlLink.getInstance().getDirectDeviceName();
    }

    public void initRemoteControl() {
        // Only logs the instance; no setup happens here, and initialisation is done by the
        // separate init and register methods.
        Logger.debug("RemoteControlManager", "[RemoteControlManager] RemoteControlManager init:{?}", new Object[]{this});
    }

    public void initBluetoothServer() {
        Logger.debug("RemoteControlManager", "[RemoteControlManager] initBluetoothServer", new Object[0]);
        RemoteControlLink.getInstance().initBtServer();
    }

    public void initWifiChangeReceiver() {
        Logger.debug("RemoteControlManager", "[RemoteControlManager] initWifiChangeReceive", new Object[0]);
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        try {
            // Registers on the application context so the receiver outlives any single screen. A
            // registration failure is logged and not rethrown, so callers get no signal that it
            // failed.
            JniContext.getInstance().getApplication().registerReceiver(wifiReceiver, filter);
        } catch (Exception e) {
            Logger.error("RemoteControlManager", "[initWifiChangeReceive]Exception", e, new Object[0]);
        }
    }

    public void initWifiServer() {
        Logger.debug("RemoteControlManager", "[RemoteControlManager] initWifiServer", new Object[0]);
        RemoteControlLink.getInstance().initWifiServer();
    }

    /**
     * 蓝牙是否打开
     *
     * @return true启动 false没启动
     */
    public boolean isBluetoothAdapterEnabled() {
        Logger.debug("RemoteControlManager", "[RemoteControlManager] isBluetoothAdapterEnabled", new Object[0]);
        // With no adapter the answer is false even if ChannelManager keys are set. With key 10023
        // set, key 10024 replaces the adapter's own isEnabled result.
        BluetoothAdapter mAdapter = RemoteControlLink.getInstance().getBluetoothAdapter();
        if (mAdapter != null) {
            if (ChannelManager.getSharedInstance().hasValue(10023)) {
                boolean isEnable = ChannelManager.getSharedInstance().hasValue(10024);
                Logger.debug("RemoteControlManager", "[isBluetoothAdapterEnabled]adapter bluetooth isEnabled:{?}", isEnable);
                return isEnable;
            }
            boolean isEnable = mAdapter.isEnabled();
            Logger.debug("RemoteControlManager", "[isBluetoothAdapterEnabled]isEnabled:{?}", isEnable);
            return isEnable;
        }
        return false;
    }

    public void openBluetooth() {
        Logger.debug("RemoteControlManager", "[RemoteControlManager] openBluetooth", new Object[0]);
        BluetoothAdapter mAdapter = RemoteControlLink.getInstance().getBluetoothAdapter();
        if (mAdapter != null) {
            Logger.debug("RemoteControlManager", "[RemoteControlManager][openBluetooth]had BluetoothAdapter", new Object[0]);
            // The enable attempt runs on its own thread so the caller never blocks. The 5000 ms
            // 1002 message is the fallback report if no state-12 broadcast cancels it.
            new Thread(new BluetoothEnableTask(mAdapter)).start();
            handler.sendEmptyMessageDelayed(1002, 5000);
            return;
        }
        Logger.debug("RemoteControlManager", "[RemoteControlManager][openBluetooth]don't had BluetoothAdapter", new Object[0]);
        // With no adapter there is nothing to enable, so state 10 is reported straight away
        // through the handler.
        handler.sendEmptyMessage(1000);
    }

    public void registerBluetoothReceiver() {
        Logger.debug("RemoteControlManager", "[RemoteControlManager] registerBluetoothReceiver", new Object[0]);
        IntentFilter btFilter = new IntentFilter();
        btFilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
        btFilter.addAction("android.bluetooth.device.action.ACL_CONNECTED");
        btFilter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
        // A new receiver replaces the field on every call. An earlier registration can then no
        // longer be removed by unRegisterBluetoothReceiver, so register once per unregister.
        bluetoothReceiver = new BluetoothReceiver();
        try {
            JniContext.getInstance().getApplication().registerReceiver(bluetoothReceiver, btFilter);
        } catch (Exception e) {
            Logger.error("RemoteControlManager", "[registerBluetoothReceiver]Exception", e, new Object[0]);
        }
    }

    public void removeBluetoothConnectChangeListener() {
        Logger.debug("RemoteControlManager", "[RemoteControlManager] removeBluetoothConnectChangeListener", new Object[0]);
        RemoteControlLink.getInstance().clearBtStateListener();
    }

    public void removeWifiConnectChangeListener() {
        Logger.debug("RemoteControlManager", "[RemoteControlManager] removeWifiConnectChangeListener", new Object[0]);
        RemoteControlLink.getInstance().clearWifiListener();
    }

    public void stopBluetoothLink() {
        Logger.debug("RemoteControlManager", "[RemoteControlManager] stopBluetoothLink", new Object[0]);
        RemoteControlLink.getInstance().disconnectBtSafely();
    }

    public void stopWifiLink() {
        Logger.debug("RemoteControlManager", "[RemoteControlManager] stopWifiLink", new Object[0]);
        RemoteControlLink.getInstance().disconnectWifi();
    }

    public void unRegisterBluetoothReceiver() {
        Logger.debug("RemoteControlManager", "[RemoteControlManager] unRegisterBluetoothReceiver", new Object[0]);
        try {
            if (bluetoothReceiver != null) {
                // Removes only the receiver currently held in the field. If it was never
                // registered, Android throws IllegalArgumentException, which is logged here rather
                // than propagated.
                JniContext.getInstance().getApplication().unregisterReceiver(bluetoothReceiver);
            }
        } catch (Exception e) {
            Logger.error("RemoteControlManager", "[unRegisterBluetoothReceiver]unregisterReceiver", e, new Object[0]);
        }
    }

    public void unRegisterWifiReceiver() {
        Logger.debug("RemoteControlManager", "[RemoteControlManager] uninitWifiChangeReceive", new Object[0]);
        try {
            if (wifiReceiver != null) {
                // Unregisters the same receiver object registered by initWifiChangeReceiver.
                // Calling this without a prior registration ends in the logged exception path.
                JniContext.getInstance().getApplication().unregisterReceiver(wifiReceiver);
            }
        } catch (Exception e) {
            Logger.error("RemoteControlManager", "[uninitWifiChangeReceive]unregisterReceiver", e, new Object[0]);
        }
    }

    public void addBluetoothConnectChangeListener() {
        Logger.debug("RemoteControlManager", "[RemoteControlManager] addBluetoothConnectChangeListener", new Object[0]);
        RemoteControlLink.getInstance().registerBtStateListener();
    }

    public void wifiDirectConnectConfirm(int operate, String arg1, String arg2, boolean arg3) {
        Logger.debug("RemoteControlManager", "operate = {?},arg1 = {?},arg2 = {?},arg3 = {?}", operate, arg1, arg2, arg3);
        RemoteControlLink.getInstance().wifiDirectConnectConfirm(operate, arg1, arg2, arg3);
    }

    /**
     * 添加wifi直连listener
     */
    public void addWifiConnectChangeListener() {
        Logger.debug("RemoteControlManager", "[RemoteControlManager] addWifiConnectChangeListener", new Object[0]);
        RemoteControlLink.getInstance().createWifiListener();
    }

    /**
     * 网络代理状态变化
     *
     * @param net_proxy 代理状态
     */
    public static void netProxyState(int net_proxy) {
        Logger.debug("RemoteControlManager", "[netProxyState] state = {?}", net_proxy);
        // Static, so it acts on RemoteControlLink directly; the instance call in
        // AndroidRemoteControl only forces the singleton into existence.
        RemoteControlLink.getInstance().onNetProxyStateChanged(net_proxy);
    }

    /**
     * 主动连接蓝牙
     *
     * @param address 蓝牙地址
     */
    public void activeConnectBluetooth(String address) {
        Logger.debug("RemoteControlManager", "[RemoteControlManager] activeConnectBluetooth", new Object[0]);
        RemoteControlLink.getInstance().activeConnectBtClient(address);
    }

    /**
     * 获取流量数据
     *
     * @param connectType 流量类型
     */
    public static long getTrafficCount(int connectType) {
        Logger.debug("RemoteControlManager", "[getTrafficCount] type = {?}", connectType);
        return RemoteControlLink.getInstance().getTrafficCount(connectType);
    }

    public void initHttpServer(int port) {
        Logger.debug("RemoteControlManager", "[RemoteControlManager] initHttpServer", new Object[0]);
        // The port is passed through unchecked, and any delay or start timing is left to
        // RemoteControlLink.startHttpServerDelayed.
        RemoteControlLink.getInstance().startHttpServerDelayed(port);
    }

    /**
     * 系统蓝牙状态变化广播
     */
    public class BluetoothReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                Logger.debug("RemoteControlManager", "[RemoteControlManager] BluetoothReceiver intent=null", new Object[0]);
                return;
            }
            Bundle extras = intent.getExtras();
            String action = intent.getAction();
            int currentState = 2;
            Logger.debug("RemoteControlManager", "[RemoteControlManager] BluetoothReceiver intent={?}, action={?}", intent.toString(), action);
            String deviceName;
            if ("android.bluetooth.device.action.ACL_CONNECTED".equals(action)) {
                // The device name is read only for logging; the reported state for a connect stays
                // 2 whatever device it was.
                BluetoothDevice connectDevice = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                if (connectDevice != null) {
                    deviceName = connectDevice.getName();
                } else {
                    deviceName = "";
                }
                Logger.debug("RemoteControlManager", "[RemoteControlManager] BluetoothReceiver" + deviceName + " " + "ACTION_ACL_CONNECTED", new Object[0]);
            } else {
                if ("android.bluetooth.device.action.ACL_DISCONNECTED".equals(action)) {
                    BluetoothDevice disconnectDevice = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                    if (disconnectDevice != null) {
                        deviceName = disconnectDevice.getName();
                    } else {
                        deviceName = "";
                    }
                    Logger.debug("RemoteControlManager", "[RemoteControlManager] BluetoothReceiver" + deviceName + " " + "ACTION_ACL_DISCONNECTED", new Object[0]);
                    currentState = 0;
                } else if (extras != null) {
                    // Bundle.getInt returns 0 when the state extra is missing, so such a broadcast
                    // reports 0 rather than -1.
                    currentState = extras.getInt("android.bluetooth.adapter.extra.STATE");
                    // The pending timeout is cancelled only when state 12 arrives. For example, a
                    // state-changed broadcast carrying 12 within 5 seconds of openBluetooth
                    // removes message 1002 and reports 12; any other state leaves the timeout
                    // armed.
                    if (!(handler == null || !handler.hasMessages(1002) || currentState != 12)) {
                        handler.removeMessages(1002);
                        Logger.debug("RemoteControlManager", "[RemoteControlManager] BluetoothReceiver removeMessages WHAT_BT_CHECK_TIMEOUT", new Object[0]);
                    }
                } else {
                    currentState = -1;
                }
            }
            Logger.debug("RemoteControlManager", "[RemoteControlManager] BluetoothReceiver onReceive:{?}", currentState);
            AndroidRemoteControl.notifySystemBluetoothChange(currentState);
        }
    }

    public static class BluetoothEnableTask implements Runnable {
        /**
         * Held weakly, so a task that outlives its adapter does nothing instead of keeping the
         * adapter alive.
         */
        public WeakReference<BluetoothAdapter> adapterRef;

        public BluetoothEnableTask(BluetoothAdapter adapter) {
            this.adapterRef = new WeakReference<>(adapter);
        }

        @Override
        public void run() {
            // If the adapter has been collected, the task ends silently, and only the pending 1002
            // timeout can still report state 10.
            BluetoothAdapter mAdapter = (BluetoothAdapter) this.adapterRef.get();
            if (mAdapter != null) {
                boolean enableResult = false;
                try {
                    // With key 10023 set, the result comes from key 10025 and enable is never
                    // called. Otherwise the adapter's enable result is used, and an exception
                    // leaves the result false.
                    if (ChannelManager.getSharedInstance().hasValue(10023)) {
                        enableResult = ChannelManager.getSharedInstance().hasValue(10025);
                    } else {
                        enableResult = mAdapter.enable();
                    }
                } catch (Exception e) {
                    Logger.exception("Exception", e, new Object[0]);
                }
                Logger.debug("RemoteControlManager", "[RemoteControlMainFragment] openBluetooth mAdapter.enable():{?}", enableResult);
                // A false result reports state 10 at once. Message 1002 is not removed here, so
                // unless a state-12 broadcast arrives, the handler reports state 10 again after
                // the 5000 ms timeout.
                if (!enableResult) {
                    Logger.debug("RemoteControlManager", "[RemoteControlMainFragment] openBluetooth mAdapter enabled false", new Object[0]);
                    AndroidRemoteControl.notifySystemBluetoothChange(10);
                }
            }
        }
    }
}
