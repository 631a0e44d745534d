/*
 * Exposes remote-control operations as static entry points. Each method except
 * isSysBluetoothConnected fetches the RemoteControlManager singleton and forwards to it, so
 * calling any of them after destoryRemoteControl quietly builds a new manager. The native methods
 * are how the manager pushes Bluetooth and Wi-Fi state changes into native code. onHttpResponse is
 * the native handler for HTTP sessions. The only decision made here is in isSysBluetoothConnected,
 * which reads two ChannelManager keys in a fixed order.
 */
package com.autonavi.amapauto.remotecontrol;

import unnamed.ChannelManager;
import unnamed.Logger;

public class AndroidRemoteControl {
    public static final String TAG = "AndroidRemoteControl";

    /**
     * 添加蓝牙连接监听
     */
    public static void addBluetoothConnectChangeListener() {
        // Reaches RemoteControlLink.registerBtStateListener through the manager;
        // removeBluetoothConnectChangeListener clears it again through clearBtStateListener.
        RemoteControlManager.getInstance().addBluetoothConnectChangeListener();
    }

    /**
     * 添加wifi链接监听
     */
    public static void addWifiConnectChangeListener() {
        RemoteControlManager.getInstance().addWifiConnectChangeListener();
    }

    /**
     * 主动连接蓝牙设备
     *
     * @param address 蓝牙地址
     */
    public static void activeConnectBluetooth(String address) {
        // The address goes unchanged to RemoteControlLink.activeConnectBtClient, with no format or
        // pairing check on the Java side.
        RemoteControlManager.getInstance().activeConnectBluetooth(address);
    }

    /**
     * 设备销毁
     */
    public static void destoryRemoteControl() {
        // Shuts down and releases RemoteControlLink, then clears the manager singleton, but does
        // not unregister the broadcast receivers. Call unRegisterSystemBluetoothReceiver and
        // unRegisterSystemWifiReceiver before this. Afterwards the next call creates a manager
        // whose bluetoothReceiver is null, and the old receivers can no longer be reached.
        RemoteControlManager.getInstance().destroy();
    }

    public static String getBluetoothAdapterAddress() {
        // The manager tries, in order, ChannelManager key 40001, system settings and the adapter
        // service (API 23+ only), then the adapter's own address. The result can be null or empty
        // when every source fails.
        return RemoteControlManager.getInstance().getBluetoothAdapterAddress();
    }

    /**
     * 获取流量数据
     *
     * @param type 流量类型
     */
    public static long getTrafficCount(int type) {
        Logger.debug("AndroidRemoteControl", "[getTrafficCount] type = {?}", type);
        // Both the count and the meaning of type come from RemoteControlLink.getTrafficCount;
        // nothing is cached here.
        return RemoteControlManager.getInstance().getTrafficCount(type);
    }

    public static String getWifiDirectDisplayName() {
        return RemoteControlManager.getInstance().getWifiDirectDisplayName();
    }

    public static String getWifiDirectFeatureCode() {
        return RemoteControlManager.getInstance().getWifiDirectFeatureCode();
    }

    /**
     * 获取wifi直连状态
     */
    public static int getWifiDirectState() {
        Logger.debug(TAG, "[getWifiDirectState]");
        return RemoteControlManager.getInstance().getWifiDirectState();
    }

    /**
     * 初始化蓝牙服务端
     */
    public static void initBluetoothServer() {
        RemoteControlManager.getInstance().initBluetoothServer();
    }

    /**
     * 初始化http server
     */
    public static void initHttpServer(int port) {
        RemoteControlManager.getInstance().initHttpServer(port);
    }

    /**
     * 初始化远程控制
     */
    public static void initRemoteControl() {
        RemoteControlManager.getInstance().initRemoteControl();
    }

    public static void initWifiServer() {
        RemoteControlManager.getInstance().initWifiServer();
    }

    public static boolean isBluetoothAdapterEnabled() {
        return RemoteControlManager.getInstance().isBluetoothAdapterEnabled();
    }

    /**
     * 判断是否在已配对列表中
     *
     * @param address 指定的蓝牙地址
     * @return boolean
     */
    public static boolean isInBluetoothParied(String address) {
        // Matching is an exact, case-sensitive string comparison against each bonded device
        // address. For example, "aa:bb:cc:dd:ee:ff" does not match a bonded "AA:BB:CC:DD:EE:FF".
        // With no adapter or no bonded set the answer is false.
        return RemoteControlManager.getInstance().isInBluetoothPaired(address);
    }

    /**
     * 是否有可用的网络设备
     *
     * @return boolean
     */
    public static boolean isLinkNetDevice() {
        Logger.debug(TAG, "[isLinkNetDevice]");
        return RemoteControlManager.getInstance().isLinkNetDevice();
    }

    /**
     * 系统蓝牙连接情况
     */
    public static boolean isSysBluetoothConnected() {
        Logger.debug(TAG, "[isSysBluetoothConnected]");
        // When key 10018 is set, the method reports connected without looking at any real
        // Bluetooth link. Otherwise key 10019 alone decides the result.
        boolean isSupportGetContactsWhenBtDisconnect = ChannelManager.getSharedInstance().hasValue(10018);
        Logger.debug(TAG, "[isSysBluetoothConnected]isSupportGetContactsWhenBtDisconnect:{?}", isSupportGetContactsWhenBtDisconnect);
        if (isSupportGetContactsWhenBtDisconnect) {
            return true;
        }

        boolean isBluetoothConnected = ChannelManager.getSharedInstance().hasValue(10019);
        Logger.debug(TAG, "[isSysBluetoothConnected]isBluetoothConnected:{?}", isBluetoothConnected);
        return isBluetoothConnected;
    }

    /**
     * 系统代理变化通知
     *
     * @param state 当前状态
     */
    public static void netProxyState(int state) {
        Logger.debug(TAG, "[netProxyState] state = {?}", state);
        // The state value is not interpreted here; it goes through the manager to
        // RemoteControlLink.onNetProxyStateChanged.
        RemoteControlManager.getInstance().netProxyState(state);
    }

    /**
     * 打开蓝牙
     */
    public static void openBluetooth() {
        // Returns at once. The enable attempt runs on a worker thread, and failure is reported
        // later through notifySystemBluetoothChange(10).
        RemoteControlManager.getInstance().openBluetooth();
    }

    /**
     * 注册系统蓝牙变化的广播Receiver
     */
    public static void registerSystemBluetoothReceiver() {
        // Each call creates a new receiver for adapter state and ACL connect/disconnect
        // broadcasts. The manager keeps only the latest one, so pair every call with exactly one
        // unRegisterSystemBluetoothReceiver.
        RemoteControlManager.getInstance().registerBluetoothReceiver();
    }

    /**
     * 注册系统wifi变化的广播Receiver
     */
    public static void registerSystemWifiReceiver() {
        // Registers the manager's single, reused Wi-Fi receiver. It reports every
        // connectivity-change broadcast to native code as notifySystemWifiChange(1).
        RemoteControlManager.getInstance().initWifiChangeReceiver();
    }

    /**
     * 去除蓝牙链接监听
     */
    public static void removeBluetoothConnectChangeListener() {
        RemoteControlManager.getInstance().removeBluetoothConnectChangeListener();
    }

    /**
     * 去除wifi连接监听
     */
    public static void removeWifiConnectChangeListener() {
        RemoteControlManager.getInstance().removeWifiConnectChangeListener();
    }

    /**
     * 断开蓝牙连接
     */
    public static void stopBluetoothLink() {
        RemoteControlManager.getInstance().stopBluetoothLink();
    }

    public static void stopWifiLink() {
        RemoteControlManager.getInstance().stopWifiLink();
    }

    /**
     * 解注册系统蓝牙变化的广播Receiver
     */
    public static void unRegisterSystemBluetoothReceiver() {
        RemoteControlManager.getInstance().unRegisterBluetoothReceiver();
    }

    /**
     * 解注册系统wifi变化的广播Receiver
     */
    public static void unRegisterSystemWifiReceiver() {
        RemoteControlManager.getInstance().unRegisterWifiReceiver();
    }

    /**
     * 确认wifi链接
     */
    public static void wifiDirectConnectConfirm(int operate, String arg1, String arg2, boolean connectRet) {
        // connectRet is logged under the label arg3 and forwarded unchanged as the last argument.
        Logger.debug("AndroidRemoteControl", "operate = {?},arg1 = {?},arg2 = {?},arg3 = {?}", operate, arg1, arg2, connectRet);
        RemoteControlManager.getInstance().wifiDirectConnectConfirm(operate, arg1, arg2, connectRet);
    }

    /**
     * 获取登录用户昵称
     *
     * @return 用户昵称
     */
    public static native String getLoginUserNickName();

    public static native void notifyBluetoothConnectChange(int type, String action, String address);

    /**
     * 通知蓝牙变化
     *
     * @param state 蓝牙状态
     */
    public static native void notifySystemBluetoothChange(int state);

    public static native void notifyLinkWifiChange(int type, int wifiState, String mac, String ssid, String hostip, String myIp);

    /**
     * 通知Wifi变化
     *
     * @param state wifi状态
     */
    public static native void notifySystemWifiChange(int state);

    /**
     * 由上层实现的http消息处理回调
     *
     * @param session http信息
     * @return 处理结果
     */
    public static native RemoteControlResponse onHttpResponse(HttpSession session);
}
