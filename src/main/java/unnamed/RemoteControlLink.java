/*
 * Lazily created singleton that links AndroidRemoteControl with device connections over Bluetooth,
 * a Wi-Fi server, Wi-Fi Direct and a local HTTP server. Construction initializes
 * DeviceInfoProvider and starts the link service on a worker thread; callers then register
 * listeners and start servers through the init and create methods. Link events arrive through
 * btStateListener, wifiListener and wifiDirectCallback, which turn them into numeric status codes
 * for notifyBluetoothConnectChange or notifyLinkWifiChange. Commands flow the other way through
 * wifiDirectConnectConfirm, and shutdown tears the links down on a background thread. proxyHost is
 * static state shared between the Wi-Fi Direct callback and the network proxy handler.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

import com.autonavi.amapauto.jni.config.AndroidAdapterConfiger;
import com.autonavi.amapauto.remotecontrol.AndroidRemoteControl;
import com.autonavi.amapauto.remotecontrol.server.LinkAutoServer;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RemoteControlLink {
    /**
     * Volatile so a thread that skips the lock in getInstance sees a fully constructed object.
     */
    public static volatile RemoteControlLink instance = null;
    public Context context = null;
    /**
     * Host of the Wi-Fi Direct peer, recorded when onConnectStateChanged reports state 2 and read
     * when onNetProxyStateChanged receives 2; empty until then.
     */
    public static String proxyHost = "";

    /**
     * Read by the Bluetooth listener: while true, states other than 1 and 3 are dropped. In this
     * class only setHasConnected2 writes it, and only with false.
     */
    public boolean hasConnected = false;
    public CopyOnWriteArrayList<Object> pendingCallbacks = new CopyOnWriteArrayList();
    /**
     * Null until createWifiListener runs; initWifiServer hands whatever is stored here to the
     * server, and clearWifiListener resets it.
     */
    public OnUdpBroadcastListener wifiListener;
    /**
     * Registered with the Bluetooth manager by registerBtStateListener and by
     * activeConnectBtClient, and removed by clearBtStateListener.
     */
    public final OnBtStateChangeListener btStateListener = new OnBtStateChangeListener() {
        @Override
        public void onBtStateChanged(int btState, LinkDeviceInfo info) {
            Logger.d("RemoteControlLink", "[RemoteControlLink] BT onStateChange:{?}", new Object[]{Integer.valueOf(btState)});

            // State 1 reports 100 with the name and address read through BluetoothInfo, and state
            // 3 reports 103; both return before the hasConnected check.
            switch (btState) {
                case 1:
                    AndroidRemoteControl.notifyBluetoothConnectChange(100, BluetoothInfo.from(JniContext.getInstance().getContext()).getDeviceName(), BluetoothInfo.from(JniContext.getInstance().getContext()).getDeviceAddress());
                    return;
                case 3:
                    AndroidRemoteControl.notifyBluetoothConnectChange(103, null, null);
                    return;
            }

                Logger.d("RemoteControlLink", "[RemoteControlLink] OnBtStateChangeListener setHasConnected == false", new Object[0]);

                // Any other state is dropped without a notification while hasConnected is true;
                // otherwise the flag stays false and the state is mapped below.
                if (RemoteControlLink.hasConnectedState(RemoteControlLink.this)) {
                    Logger.d("RemoteControlLink", "[RemoteControlLink] reconnected is true, halt from setHasConnected().", new Object[0]);
                    return;
                }

                RemoteControlLink.setHasConnected2(RemoteControlLink.this, false);

                // -5 and -1 both report 101 and -3 reports 102; 2 and -2 send nothing, and states
                // not listed are only logged.
                switch (btState) {
                    case -5:
                    case -1:
                        AndroidRemoteControl.notifyBluetoothConnectChange(101, null, null);
                        break;
                    case -3:
                        AndroidRemoteControl.notifyBluetoothConnectChange(102, null, null);
                        break;
                    case 2:
                        break;
                    case -2:
                        Logger.d("RemoteControlLink", "Connect faild, Please check peer devices", new Object[0]);
                        break;
                }

        }
    };

    /**
     * Null until initHttpServerInternal runs; it stays assigned even when start fails, and
     * stopHttpServer sets it back to null.
     */
    public LinkHttpServer httpServer = null;


    public RemoteControlLink() {
        // The context comes from JniContext, not from the caller of getInstance.
        this.context = JniContext.getInstance().getContext();
        Logger.d("RemoteControlLink", "RemoteControlLink~RemoteControlLink~RemoteControlLink~", new Object[0]);

        try {
            // A native boolean setting is passed to init as the link SDK log switch.
            boolean isOpenLinksdkLog = AndroidAdapterConfiger.nativeGetBooleanValue(1017);

            Logger.d("RemoteControlLink", "[RemoteControlLink]isOpenLinksdkLog:{?}", new Object[]{Boolean.valueOf(isOpenLinksdkLog)});

            DeviceInfoProvider.get().init(this.context, PathUtil.getAutoLogRootPath(), isOpenLinksdkLog);

            // Logging is then switched on regardless of that setting.
            DeviceInfoProvider.get().setLogEnabled(true);

            // Started last and on its own thread, after DeviceInfoProvider has been initialized.
            startLinkService(this.context);
        } catch (Exception e) {
            Logger.d("RemoteControlLink", "Exception", new Object[]{e});
        }
    }

    /**
     * Clears pending callbacks and drops the singleton so the next getInstance builds a new
     * object; servers and listeners started by the old one are not touched here.
     */
    public static void release() {
        if (instance != null) {
            instance.clearPendingCallbacks();
            instance = null;
        }
    }

    /**
     * Double-checked locking: the unlocked check avoids the lock once built, and the second check
     * inside stops two threads from both constructing.
     */
    public static RemoteControlLink getInstance() {
        if (instance == null) {
            synchronized (RemoteControlLink.class) {
                if (instance == null) {
                    instance = new RemoteControlLink();
                }
            }
        }
        return instance;
    }

    /**
     * Read-only query passed straight to the Wi-Fi Direct component and logged; isLinkNetDevice
     * works the same way.
     */
    public static int getWifiDirectState() {
        int state = DeviceInfoProvider.get().getWifiDirect().getState();

        Logger.d("RemoteControlLink", "getWifiDirectState = {?}", new Object[]{Integer.valueOf(state)})
        ;
        return state;
    }

    public static boolean isLinkNetDevice() {
        boolean isLinkNetDevice = DeviceInfoProvider.get().getWifiDirect().isSupported(JniContext.getInstance().getContext());

        Logger.d("RemoteControlLink", "isLinkNetDevice = {?}", new Object[]{Boolean.valueOf(isLinkNetDevice)})
        ;
        return isLinkNetDevice;
    }

    /**
     * 0 stops traffic monitoring and sends location data "false" with empty host and port; 1 and 2
     * start the monitor with that value, and 2 also passes proxyHost with port string "8899" once
     * a host has been recorded. Other values are only logged.
     */
    public static void onNetProxyStateChanged(int netProxyState) {
        Logger.d("RemoteControlLink", "[netProxyState] state = {?}", new Object[]{Integer.valueOf(netProxyState)});

        if (netProxyState == 0) {
            ConnectionMonitor.get().stop();

            GpsLocationService locationService = JniContext.getInstance().getLocationService();
            if (locationService != null) {
                locationService.setLocationData("false", "", "");
            }
        } else if (netProxyState == 1) {
            ConnectionMonitor.get().start(1);
        } else if (netProxyState == 2) {
            ConnectionMonitor.get().start(2);

            GpsLocationService locationService = JniContext.getInstance().getLocationService();
            if (locationService != null && !TextUtils.isEmpty(proxyHost)) {
                locationService.setLocationData("true", proxyHost, "8899");
            }
        }
    }

    /**
     * Returns the local Wi-Fi Direct name URL-encoded with the platform default charset, or ""
     * when there is no local device.
     */
    public String getDirectDeviceName() {
        DirectDevice device = DeviceInfoProvider.get().getWifiDirect().getLocalDevice();

        if (device != null) {

            return URLEncoder.encode(device.deviceName);
        }
        return "";
    }

    /**
     * Same as getDirectDeviceName, but for the device id.
     */
    public String getDirectDeviceId() {
        DirectDevice device = DeviceInfoProvider.get().getWifiDirect().getLocalDevice();

        if (device != null) {

            return URLEncoder.encode(device.deviceId);
        }
        return "";
    }

    /**
     * Does nothing unless the feature flag is on; wifiDirectCallback then receives the Wi-Fi
     * Direct events.
     */
    public void initWifiDirect() {
        Logger.d("RemoteControlLink", "initWifiDirect", new Object[0]);
        boolean isWifiDirectEnable = isWifiDirectEnabled(); Logger.d("RemoteControlLink", "initWifiDirect with isWifiDirectEnable = {?}", new Object[]{Boolean.valueOf(isWifiDirectEnable)});

        if (isWifiDirectEnable) {

            DeviceInfoProvider.get().getWifiDirect().init(this.context, this.wifiDirectCallback);
        }
    }

    public void initWifiServer() {
        try {
            Logger.d("RemoteControlLink", "[RemoteControlLink] initWifiServer", new Object[0]);


            // Passes the current wifiListener, so createWifiListener must run first or the server
            // starts with null; an IOException is logged and not retried.
            DeviceInfoProvider.get().getWifiServer().startServer(this.wifiListener);
        } catch (IOException e) {
            Logger.e("Exception", e, new Object[0]);
        }
    }

    /**
     * Feature flag read from FuncConfig, false when unset; it gates both initWifiDirect and
     * unInitWifiDirect.
     */
    public final boolean isWifiDirectEnabled() {
        Logger.d("RemoteControlLink", "isWifiDirectEnable", new Object[0]);
        boolean funcOpen = FuncConfig.getInstance().getBoolean(FuncConfig.KEY_WIFI_DIRECT_ENABLE, false); Logger.d("RemoteControlLink", "isWifiDirectEnable with funcOpen = {?}", new Object[]{Boolean.valueOf(funcOpen)});

        return funcOpen;
    }

    public void clearPendingCallbacks() {
        if (this.pendingCallbacks != null) {
            this.pendingCallbacks.clear();
        }
    }

    /**
     * Unregisters by setting a null listener, undoing registerBtStateListener.
     */
    public void clearBtStateListener() {
        Logger.d("RemoteControlLink", "[RemoteControlLink] setOnBtStateChangeListener", new Object[0]);

        DeviceInfoProvider.get().getBtManager().setStateListener(null);
    }


    public void clearWifiListener() {
        this.wifiListener = null;
    }

    /**
     * Runs initServer on a new thread so the caller is not blocked.
     */
    public void initBtServer() {
        (new Thread(new Runnable() {
            @Override
            public void run() {
                Logger.d("RemoteControlLink", "[RemoteControlLink] initBtServer", new Object[0]);

                DeviceInfoProvider.get().getBtManager().initServer();
            }
        }

        )).start();
    }

    /**
     * Releases the Wi-Fi Direct component with the stored context; wifiDirectConnectConfirm type 8
     * calls it.
     */
    public void resetDirectOnBoot() {
        Logger.d("RemoteControlLink", "resetDirectOnBoot", new Object[0]);

        DeviceInfoProvider.get().getWifiDirect().release(this.context);
    }

    public void registerBtStateListener() {
        Logger.d("RemoteControlLink", "[RemoteControlLink] setOnBtStateChangeListener", new Object[0]);

        DeviceInfoProvider.get().getBtManager().setStateListener(this.btStateListener);
    }

    /**
     * Must run before initWifiServer. Events from this listener pass 0 as the first
     * notifyLinkWifiChange argument, while wifiDirectCallback passes 1. A connect sends 100 with
     * name and host address, a disconnect sends 101, and device lists are ignored.
     */
    public void createWifiListener() {
        this.wifiListener = new OnUdpBroadcastListener() {
            @Override
            public void onWifiConnected(LinkDeviceInfo wifiInfo) {
                Logger.d("RemoteControlLink", "[RemoteControlLink] Wifi连接成功！deviceName:{?}, httpPort:{?}", new Object[]{wifiInfo.deviceName, wifiInfo.httpPort});

                String deviceName = wifiInfo.deviceName;
                String hostAddress = wifiInfo.hostAddress;
                Logger.d("RemoteControlLink", "[RemoteControlLink] OnUdpBroadcastListener setHasConnected == true", new Object[0]);

                AndroidRemoteControl.notifyLinkWifiChange(0, 100, deviceName, "", "", hostAddress);

                Logger.d("RemoteControlLink", "[RemoteControlLink] onBroadcastEnd:{?}", new Object[]{Integer.valueOf(100)});
            }


            @Override
            public void onWifiDisconnected() {
                Logger.d("RemoteControlLink", "[RemoteControlLink] Wifi连接断开！", new Object[0]);

                AndroidRemoteControl.notifyLinkWifiChange(0, 101, (String) null, "", "", "");
            }


            @Override
            public void onWifiDevicesFound(List<LinkDeviceInfo> wifiInfos) {
            }
        };
    }

    /**
     * Static bridge called from the thread in startHttpServerDelayed; it forwards to
     * initHttpServerInternal.
     */
    public static void initHttpServerDelayed(RemoteControlLink remoteControlLink, int foul) {
        remoteControlLink.initHttpServerInternal(foul);
    }

    /**
     * Stops only a running server but always clears the field, so the next start builds a new
     * LinkHttpServer.
     */
    public void stopHttpServer() {
        Logger.d("RemoteControlLink", "stopHttpServer nanoHttpd = {?}", new Object[]{this.httpServer});

        if (this.httpServer != null) {
            if (this.httpServer.isRunning()) {
                this.httpServer.stop();
            }
            this.httpServer = null;
        }
    }

    /**
     * Returns without action before any server exists.
     */
    public void closeHttpConnections() {
        if (this.httpServer == null) {
            return;
        }

        this.httpServer.closeAllConnections();
    }

    /**
     * Tears down on a new thread in a fixed order: Bluetooth, then the Wi-Fi server, then open
     * HTTP connections before the server itself, then DeviceInfoProvider, and finally the context.
     * The singleton itself stays set; release clears it.
     */
    public void shutdown() {
        (new Thread(new Runnable() {
            @Override
            public void run() {
                // Already on a worker thread, so disconnectBtSafely runs the disconnect inline.
                RemoteControlLink.this.disconnectBtSafely();
                RemoteControlLink.this.disconnectWifi();
                RemoteControlLink.this.closeHttpConnections();
                RemoteControlLink.this.stopHttpServer();
                DeviceInfoProvider.get().release();
                RemoteControlLink.setContext(RemoteControlLink.this, null);
            }
        }

        )).start();
    }

    /**
     * Fast check without the lock; initHttpServerInternal repeats it under its lock, so two
     * threads started here don't both replace a running server.
     */
    public void startHttpServerDelayed(int delay) {
        if (this.httpServer != null && this.httpServer.isRunning()) {
            return;
        }

        (new Thread(new Runnable() {
            @Override
            public void run() {
                RemoteControlLink.initHttpServerDelayed(RemoteControlLink.this, delay);
            }
        }

        )).start();
    }

    /**
     * Toggles Logger2 only; the DeviceInfoProvider log setting made in the constructor is
     * unchanged.
     */
    public void setLinksdkLog(boolean isOpen) {
        Logger.d("RemoteControlLink", "[setLinksdkLog]isOpen:{?}", new Object[]{Boolean.valueOf(isOpen)});

        Logger2.setEnabled(isOpen);
    }

    public BluetoothAdapter getBluetoothAdapter() {
        return DeviceInfoProvider.get().getBtManager().getAdapter();
    }


    public void activeConnectBtClient(String btName) {
        Logger.d("RemoteControlLink", "[RemoteControlLink] activeConnectBtClient:{?}", new Object[]{btName});

        // The listener is registered before connecting, so state changes caused by this connection
        // attempt reach btStateListener.
        DeviceInfoProvider.get().getBtManager().setStateListener(this.btStateListener);

        DeviceInfoProvider.get().getBtManager().connectClient(btName);
    }

    /**
     * Hands configuration to the Wi-Fi Direct component and turns its events into
     * notifyLinkWifiChange calls with 1 as the first argument.
     */
    public AdapterManager.AdapterCallback wifiDirectCallback = new AdapterManager.AdapterCallback() {

        @Override
        public String getDirectPath() {
            // Directory under the app root path, ending in a slash.
            return PathUtil.getRootPath() + "/direct/";
        }


        @Override
        public String getDeviceModel() {
            return Build.MODEL;
        }


        @Override
        public String getUserNickName() {
            String userNickName = AndroidRemoteControl.getLoginUserNickName(); Logger.d("RemoteControlLink", "userNickName = {?}", new Object[]{userNickName});

            return userNickName;
        }


        @Override
        public void onDirectStateChanged(final int directState) {
            Logger.d("RemoteControlLink", "onDirectStateChanged directState = {?}", new Object[]{Integer.valueOf(directState)});
            (new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(3000L);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    AndroidRemoteControl.notifyLinkWifiChange(1, 113, String.valueOf(directState), "", "", "");
                }
            }

            )).start();
        }

        @Override
        public void onInvitedWithDevice(DirectDevice device) {
            Logger.d("RemoteControlLink", "onInvitedWithDevice device = {?}", new Object[]{device});

            // A null device is ignored; otherwise 104 carries the id and name.
            if (device == null) {
                return;
            }

            AndroidRemoteControl.notifyLinkWifiChange(1, 104, device.deviceId, device.deviceName, "", "");
        }


        @Override
        public void onConnectStateChanged(int state, DirectDevice device) {
            Logger.d("RemoteControlLink", "RemoteControlLink~onConnectStateChanged state = {?},device = {?}", new Object[]{Integer.valueOf(state), device});

            if (device == null) {
                return;
            }

            // State 3 reports 106 for role 1 and 109 otherwise, with stateCode as text; state 0
            // reports 108; other states are ignored.
            switch (state) {
                case 3:
                    AndroidRemoteControl.notifyLinkWifiChange(1, (device.role == 1) ? 106 : 109, device.deviceId, device.deviceName, String.valueOf(device.stateCode), "");
                    break;

                case 2:
                    // State 2 reports 105 for role 1 and 107 otherwise, using aliasId when it is
                    // non-empty and deviceId when not. For example, role 0 with an empty aliasId
                    // sends 107 with deviceId, name, host address and extraInfo.
                    AndroidRemoteControl.notifyLinkWifiChange(1, (device.role == 1) ? 105 : 107, TextUtils.isEmpty(device.aliasId) ? device.deviceId : device.aliasId, device.deviceName, device.hostAddress, device.extraInfo);

                    // Remembers the peer host so a later onNetProxyStateChanged(2) can pass it to
                    // the location service.
                    RemoteControlLink.setProxyHost(device.hostAddress);
                    break;

                case 0:
                    AndroidRemoteControl.notifyLinkWifiChange(1, 108, device.deviceId, device.deviceName, "", "");
                    break;
            }
        }


        @Override
        public void onFoundMyAmapDevice(DirectDevice device) {
            Logger.d("RemoteControlLink", "onFoundMyAmapDevice wifiDirectDevice = {?}", new Object[]{device});

            // A null device is ignored; otherwise 111 carries the id and name.
            if (device == null) {
                return;
            }

            AndroidRemoteControl.notifyLinkWifiChange(1, 111, device.deviceId, device.deviceName, "", "");
        }


        @Override
        public void onDeviceListUpdated(List<DirectDevice> deviceList) {
            // Reports 112 without device details, and only for a non-null, non-empty list.
            if (deviceList != null && !deviceList.isEmpty()) {
                AndroidRemoteControl.notifyLinkWifiChange(1, 112, "", "", "", "");
            }
        }
    };

    /**
     * After stopping the server it sends the same 101 notification as onWifiDisconnected, so the
     * report does not depend on the listener still being set.
     */
    public void disconnectWifi() {
        DeviceInfoProvider.get().getWifiServer().stop();
        AndroidRemoteControl.notifyLinkWifiChange(0, 101, (String) null, "", "", "");
    }

    @SuppressLint({"NewApi"})
    public void disconnectBtSafely() {
        // On the main thread the disconnect moves to a new thread; on any other thread it runs
        // inline.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            (new Thread(new Runnable() {
                @Override
                public void run() {
                    RemoteControlLink.disconnectBt(RemoteControlLink.this);
                }
            }

            )).start();
        } else {
            disconnectBtInternal();
        }
    }

    /**
     * Reports 101 after disconnecting, the same code the listener sends for states -5 and -1.
     */
    public final void disconnectBtInternal() {
        DeviceInfoProvider.get().getBtManager().disconnect();
        AndroidRemoteControl.notifyBluetoothConnectChange(101, null, null);
    }

    /**
     * Dispatches a command by type: 0 adds a device with id arg1 and name arg2, 1 stops a pending
     * connection, 2 and 5 answer an invitation with arg3 and a last argument of 0 or 1, 3 starts
     * the HTTP server, 6 sets auto-connect blocking from arg3, 7 initializes or uninitializes
     * Wi-Fi Direct by arg3, and 8 releases it. Other types do nothing.
     */
    public void wifiDirectConnectConfirm(int type, String arg1, String arg2, boolean arg3) {
        Logger.d("RemoteControlLink", "wifiDirectConnectConfirm operate = {?},arg1 = {?},arg2 = {?},arg3 = {?}", new Object[]{Integer.valueOf(type), arg1, arg2, Boolean.valueOf(arg3)});

        if (type == 0) {
            DirectDevice device = new DirectDevice();
            device.deviceId = arg1;
            device.deviceName = arg2;

            DeviceInfoProvider.get().getWifiDirect().addMyDevice(device);
        } else if (type == 1) {
            DeviceInfoProvider.get().getWifiDirect().stopConnectToDevice();
        } else if (type == 2) {

            DeviceInfoProvider.get().getWifiDirect().handleInviteResult(null, arg3, 0);
        } else if (type == 3) {
            startHttpServerDelayed(2);
        } else if (type == 4) {
            int onekeynaviType = 0;

            // Type 4 parses arg1 as an int: "2" sends heartbeat state 2, while null or "abc"
            // throws NumberFormatException, which is logged and ends the call without sending.
            try {
                onekeynaviType = Integer.valueOf(arg1).intValue();
            } catch (Exception e) {
                Logger.d("RemoteControlLink", "send onekeynavi error with arg1 = {?}", new Object[]{arg1});
                return;
            }


            DeviceInfoProvider.get().getWifiDirect().sendHeartBeatState(onekeynaviType);
        } else if (type == 5) {

            DeviceInfoProvider.get().getWifiDirect().handleInviteResult(null, arg3, 1);
        } else if (type == 6) {

            DeviceInfoProvider.get().getWifiDirect().setAutoConnectBlocked(arg3);
        } else if (type == 7) {
            if (arg3) {
                initWifiDirect();
            } else {
                unInitWifiDirect();
            }
        } else if (type == 8) {
            resetDirectOnBoot();
        }
    }

    public final void unInitWifiDirect() {
        Logger.d("RemoteControlLink", "unInitWifiDirect", new Object[0]);
        boolean isWifiDirectEnable = isWifiDirectEnabled(); Logger.d("RemoteControlLink", "unInitWifiDirect with isWifiDirectEnable = {?}", new Object[]{Boolean.valueOf(isWifiDirectEnable)});


        if (isWifiDirectEnable) {

            DeviceInfoProvider.get().getWifiDirect().isEnabled();
        }
    }

    /**
     * Runs LinkServiceStarter on a new thread so the constructor returns without waiting.
     */
    public final void startLinkService(final Context context) {
        (new Thread(new Runnable() {
            @Override
            public void run() {
                (new LinkServiceStarter()).startLink(context);
            }
        }

        )).start();
    }

    /**
     * 1 returns received bytes and 2 sent bytes from ConnectionMonitor; any other type returns 0.
     */
    public static long getTrafficCount(int type) {
        long count = 0L;

        if (type == 1) {

            count = ConnectionMonitor.get().getRxBytes();
        } else if (type == 2) {

            count = ConnectionMonitor.get().getTxBytes();
        }

        Logger.d("RemoteControlLink", "[getTrafficCount] type = {?},count = {?}", new Object[]{Integer.valueOf(type), Long.valueOf(count)});
        return count;
    }

    /**
     * Synchronized together with the running check so concurrent starters create only one server;
     * a server whose start failed is not running, so the next call replaces it.
     */
    public final synchronized void initHttpServerInternal(int delay) {
        Logger.d("RemoteControlLink", "initHttpServerInternal nanoHttpd = {?}", new Object[]{this.httpServer});
        if (this.httpServer != null && this.httpServer.isRunning()) {
            return;
        }

        // Fixed port 8721, with LinkAutoServer registered under "autoservice" before the server
        // starts.
        this.httpServer = new LinkHttpServer(8721);
        this.httpServer.addHandler("autoservice", new LinkAutoServer());
        try {
            this.httpServer.start();
        } catch (IOException e) {
            Logger.e("Exception", e, new Object[0]);
        } catch (IllegalThreadStateException e) {
            Logger.e("Exception", e, new Object[0]);
        }
    }

    /**
     * Static accessors used from the anonymous listeners and threads above; each setter returns
     * the value it stored.
     */
    public static Context setContext(RemoteControlLink remoteControlLink, Context x1) {
        remoteControlLink.context = x1;
        return x1;
    }

    public static String setProxyHost(String x1) {
        proxyHost = x1;
        return x1;
    }

    public static boolean hasConnectedState(RemoteControlLink remoteControlLink) {
        return remoteControlLink.hasConnected;
    }


    public static boolean setHasConnected2(RemoteControlLink remoteControlLink, boolean x1) {
        remoteControlLink.hasConnected = x1;
        return x1;
    }

    public static void disconnectBt(RemoteControlLink remoteControlLink) {
        remoteControlLink.disconnectBtInternal();
    }
}
