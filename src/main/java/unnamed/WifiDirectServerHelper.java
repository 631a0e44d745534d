/*
 * Runs the server side of a Wi-Fi Direct pairing flow as one process-wide instance. Public
 * requests become Handler messages that run on a dedicated HandlerThread; each internal step first
 * passes checkOperateAllowed and then drives WifiP2pController to remove groups, create groups,
 * rename the device and discover peers. Pairing data (group SSID without its "DIRECT-" prefix,
 * passphrase and a feature code) is encoded into the P2P device name, so peers can read it while
 * discovering. Controller and heartbeat callbacks move connectState between 0, 2 and 3 and update
 * the persisted client history. The invite, discovery and group-check timers are delayed messages
 * on the same handler, and whether one is pending is itself read as state.
 */
package unnamed;

import android.content.Context;
import android.net.NetworkInfo;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pGroup;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Implements both callback interfaces so WifiP2pController (through addObserver) and the heartbeat
 * objects built in startHandShake can report back into the same shared fields.
 */
public class WifiDirectServerHelper implements WifiDirectClient,
        ConnectionEvents {
    /**
     * Declared volatile so that the double-checked locking in getInstance publishes only a fully
     * constructed instance to other threads.
     */
    public static volatile WifiDirectServerHelper sInstance;
    /**
     * Peer accepted by onClientConnected. saveClientList persists it, and notifyConnectState(3)
     * clears it.
     */
    public WifiDevice connectDevice = null;
    /**
     * Created and started by initMessageThread and quit by releaseMessageThread. Every internal
     * operation runs on its looper.
     */
    public HandlerThread messageThread;
    public Context context;
    /**
     * Receives every operation result, discovery-mode change, connect-state change and found-peer
     * list. Its voice name and language also select and shape the feature code and the device
     * name.
     */
    public SpeechManager.SpeechCallback speechCallback;
    /**
     * Latest local P2P device from onThisDeviceChangedAction. Its current name is compared with
     * the expected encoded name so that redundant renames are skipped.
     */
    public WifiP2pDevice mThisDevice;
    /**
     * Set by startHandShake and cleared by stopHandShake. onClientConnected and
     * unbindDeviceInternal reply through it.
     */
    public HeartBeatInterface heartBeatInterface;

    /**
     * Guards initWifiDirectObserver against registering this object with the controller twice.
     */
    public boolean hasInitDirectObserver = false;
    public boolean hasInit = false;
    public boolean ready = false;


    /**
     * This server's own code, loaded or created in initServer. It is embedded in device names and
     * handed to the heartbeat device.
     */
    public String featureCode = "";
    /**
     * Code of the client currently being invited. While it is non-empty it replaces featureCode in
     * device names, and it is the only code outside the history that onClientConnected accepts.
     */
    public String mInviteFeatureCode = "";
    /**
     * Last group credentials seen in requestConnectionInfo. getDeviceName type 1 builds the
     * published name from them, and a mismatch with a new group triggers a rename.
     */
    public String ssid = "";
    public String password = "";
    /**
     * Set by dealWifiDirectStateNotify. checkOperateAllowed lets operations through only when it
     * is 6.
     */
    public int directState = 1;
    /**
     * Selects between two flows. With 2 the device advertises an "M:" name and the handshake role
     * follows group ownership. With 3 the device creates its own group, publishes its credentials
     * in the name and always hands the heartbeat true.
     */
    public int serverType = 0;


    private static final String TAG = "WifiDirectServerHelper";
    /**
     * 3 is the idle value restored on reset. connectToDeviceInternal sets 0 while an invitation
     * runs, and a validated client sets 2.
     */
    public int connectState = 3;
    public int mDiscoveryState = 1;
    /**
     * True while connectToDeviceInternal is waiting for its start sequence. While it is true,
     * onP2pDiscoveryChangedAction does not schedule a group check.
     */
    public boolean connecting = false;
    /**
     * While true, peer lists are converted and forwarded to speechCallback. While false,
     * onPeersChanged ignores them.
     */
    public boolean mDiscoveryMode = false;
    /**
     * Set by startDiscoveryPending before a group is created for serverType 3. It stays set until
     * requestConnectionInfo sees a device name matching the group credentials and starts peer
     * discovery.
     */
    public boolean mPendingSearch = false;
    public List<WifiDevice> mPeerDevices = new ArrayList<>();
    /**
     * Persisted through DeviceUtils. mClientCodes mirrors its codes so that onPeersChanged can
     * check whether a found peer is a known client.
     */
    public List<WifiDevice> mConnectedDevicesHistory = new ArrayList<>();
    public Set<String> mClientCodes = new HashSet<>();

    /**
     * Codes 0 to 7 carry queued public requests. Codes 20 to 22 are delayed timer messages, and
     * hasMessages on them is used as the state of the invite window, the discovery window and the
     * periodic check.
     */
    private static final int MSG_RELEASE_SIGNAL_START = 0;
    private static final int MSG_RELEASE_SIGNAL_STOP = 1;
    private static final int MSG_DISCOVERY_DEVICES_START = 2;
    private static final int MSG_DISCOVERY_DEVICES_STOP = 3;
    private static final int MSG_INVITE_DEVICE_START = 4;
    private static final int MSG_INVITE_DEVICE_STOP = 5;
    private static final int MSG_DISCONNECT_DEVICE_START = 6;
    private static final int MSG_UNBIND_DEVICE_START = 7;
    private static final int MSG_INVITE_TIME_OUT = 20;
    private static final int MSG_DISCOVERY_TIME_OUT = 21;
    /**
     * Null before initServer and after unInit. Every helper that touches it checks for null first,
     * so calls in those periods do nothing.
     */
    public Handler messageHandler;
    private static final int MSG_GROUP_CHECK = 22;


    /**
     * Lazily creates the singleton. The second null check inside the lock stops two racing threads
     * from each creating an instance.
     */
    public static WifiDirectServerHelper getInstance() {
        if (sInstance == null) {
            synchronized (WifiDirectServerHelper.class) {
                if (sInstance == null) {
                    sInstance = new WifiDirectServerHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * Runs on the message thread for queued request 1 and reports its result as operateType 1.
     */
    public final void stopDiscoveryDevicesInternal() {
        Logger2.debug(TAG, "stopDiscoveryDevicesInternal");
        final int operateType = 1;
        if (!checkOperateAllowed(operateType)) {
            return;
        }
        if (connectState == 2) {
            // 已经连接成功的时候，停止发现，保持当前连接
            return;
        }
        // Leaving discovery mode also drops the discovery timer and reports state 1, so later peer
        // lists are no longer forwarded.
        changeDiscoveryMode(false);
        // 连接的时候不能停止，保证能收到连接信息
        if (!hasInviteTimeoutMessage()) {
            stopDiscoveryPeers(null);
        }
        // Success is reported even when the invite window kept peer discovery running, because the
        // discovery mode itself has been turned off.
        notifyOperateResult(operateType, true, 0);
    }

    /**
     * Stops the current heartbeat and drops the reference, so a later startHandShake creates a new
     * one.
     */
    public final void stopHandShake() {
        Logger2.debug(TAG, "stopHandShake");
        if (heartBeatInterface != null) {
            heartBeatInterface.stop();
            heartBeatInterface = null;
        }
    }

    /**
     * Posts the stop as message 1 on the handler thread. The -1 argument is not read by
     * stopReleaseSignalInternal.
     */
    public void stopReleaseSignal() {
        Logger2.debug(TAG, "stopReleaseSignal");
        sendOperateMessage(3, MSG_RELEASE_SIGNAL_STOP, -1);
    }

    /**
     * Ends the invitation window reported as operateType 3. The order matters: the invite timer is
     * removed before stopServerDiscovery runs, so the stop is not treated as part of an ongoing
     * invitation.
     */
    public final void stopReleaseSignalInternal() {
        Logger2.debug(TAG, "stopReleaseSignalInternal");
        final int operateType = 3;
        if (!checkOperateAllowed(operateType)) {
            return;
        }
        if (connectState == 2) {
            // 已经连接成功了 不能停止
            notifyOperateResult(operateType, false, 0);
            return;
        }
        removeInviteTimeoutMessage();
        // Because connectState is not 2 here, stopServerDiscovery always removes the group. If an
        // invitation was in progress (state 0), it also drops the state back to 3.
        stopDiscoveryWithCallback(null);
        notifyOperateResult(operateType, true, 0);
    }

    /**
     * Returns false without side effects if the helper is not initialised. The broadcast helper is
     * released first, then the message thread, so no queued step runs against the partly reset
     * fields. After that the controller observer is detached and every list, code and flag goes
     * back to its initial value.
     */
    public synchronized boolean unInit() {
        Logger2.debug(TAG, "unInit with hasInit = {?}", hasInit);
        if (!hasInit) {
            return false;
        }
        WifiDirectBroadcastHelper.getInstance(null).release();
        releaseMessageThread();
        unInitWifiDirectObserver();
        mPeerDevices.clear();
        mConnectedDevicesHistory.clear();
        mClientCodes.clear();
        connectDevice = null;
        connectState = 3;
        this.context = null;
        this.speechCallback = null;
        this.featureCode = "";
        mInviteFeatureCode = "";
        hasInit = false;
        ready = false;
        hasInitDirectObserver = false;
        connecting = false;
        return true;
    }

    /**
     * Drops all pending messages, including the three timers, before quitting the looper. A
     * message already being dispatched sees the null handler in handleMessage and returns.
     */
    public final void releaseMessageThread() {
        if (this.messageHandler != null) {
            this.messageHandler.removeCallbacksAndMessages(null);
            this.messageHandler = null;
        }
        if (this.messageThread != null) {
            this.messageThread.quit();
            this.messageThread = null;
        }
    }

    /**
     * 取消监听
     */
    public final synchronized void unInitWifiDirectObserver() {
        Logger2.debug(TAG, "unInitWifiDirectObserver with mHasInitDirectObserver = {?}",
                hasInitDirectObserver);
        if (!hasInitDirectObserver) {
            return;
        }
        WifiP2pController.getInstance().removeGroup(null);
        WifiP2pController.getInstance().stopPeerDiscovery(null);
        WifiP2pController.getInstance().removeObserver(this);
        WifiP2pController.getInstance().release();
        hasInitDirectObserver = false;
    }

    /**
     * Requires messageHandler because the controller is initialised with its looper, so controller
     * callbacks are bound to the message thread. handleMessage calls this on every message, which
     * means the observer is attached lazily on the first request.
     */
    public final synchronized void initWifiDirectObserver() {
        Logger2.debug(TAG, "initWifiDirectObserver with mHasInitDirectObserver = {?}", hasInitDirectObserver);
        if (hasInitDirectObserver) {
            return;
        }
        if (messageHandler == null) {
            return;
        }
        WifiP2pController.getInstance().addObserver(this);
        WifiP2pController.getInstance().init(context, messageHandler.getLooper());
        hasInitDirectObserver = true;
    }

    public final void removeDiscoveryTimeoutMessage() {
        if (messageHandler == null) {
            return;
        }
        messageHandler.removeMessages(MSG_DISCOVERY_TIME_OUT);
    }

    public final void removeInviteTimeoutMessage() {
        if (messageHandler == null) {
            return;
        }
        messageHandler.removeMessages(MSG_INVITE_TIME_OUT);
    }

    /**
     * Replaces any pending discovery timer. The timeout is given in seconds, so a value of 30
     * posts MSG_DISCOVERY_TIME_OUT 30000 ms later.
     */
    public final void scheduleDiscoveryTimeout(int timeout) {
        if (messageHandler == null) {
            return;
        }
        removeDiscoveryTimeoutMessage();
        messageHandler.sendEmptyMessageDelayed(MSG_DISCOVERY_TIME_OUT, timeout * 1000);
    }

    /**
     * Replaces any pending invite timer. While this timer is pending, the invitation window is
     * considered open by every method that calls hasInviteTimeoutMessage.
     */
    public final void scheduleInviteTimeout(int timeout) {
        if (messageHandler == null) {
            return;
        }
        removeInviteTimeoutMessage();
        messageHandler.sendEmptyMessageDelayed(MSG_INVITE_TIME_OUT, timeout * 1000);
    }

    /**
     * Replaces any pending group check. The check reschedules itself, so after the first call it
     * repeats for as long as the handler lives.
     */
    public final void scheduleGroupCheck(int timeout) {
        if (messageHandler == null) {
            return;
        }
        messageHandler.removeMessages(MSG_GROUP_CHECK);
        messageHandler.sendEmptyMessageDelayed(MSG_GROUP_CHECK, timeout * 1000);
    }

    /**
     * Queues request 1 (stop device discovery) on the handler thread. If the handler is missing,
     * sendOperateMessage reports failure reason 0 at once.
     */
    public void stopDiscoveryDevices() {
        Logger2.debug(TAG, "stopDiscoveryDevices ");
        sendOperateMessage(1,
                MSG_DISCOVERY_DEVICES_STOP, -1);
    }

    /**
     * A pending invite timer is how the code knows that an invitation window is open. The
     * discovery timeout, stopDiscoveryDevicesInternal and startServerDiscovery all branch on it.
     */
    public final boolean hasInviteTimeoutMessage() {
        if (messageHandler == null) {
            return false;
        }
        return messageHandler.hasMessages(MSG_INVITE_TIME_OUT);
    }

    /**
     * Each call creates and starts a new HandlerThread. All queued requests, timers and group
     * checks are executed serially by the handler built here.
     */
    public final void initMessageThread() {
        messageThread = new HandlerThread("DirectServerMessageThread");
        messageThread.start();
        messageHandler = new Handler(messageThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                Logger2.debug(TAG, "handleMessage msg = {?}", msg.what);
                // releaseMessageThread sets the field to null, so messages already dequeued after
                // an unInit are dropped here.
                if (messageHandler == null) {
                    return;
                }
                try {
                    // Ensures the controller observer is registered before any operation touches
                    // WifiP2pController.
                    initWifiDirectObserver();
                    switch (msg.what) {
                        case MSG_RELEASE_SIGNAL_START:
                            releaseSignalInternal(msg.arg1);
                            break;
                        case MSG_RELEASE_SIGNAL_STOP:
                            stopReleaseSignalInternal();
                            break;
                        case MSG_DISCOVERY_DEVICES_START:
                            discoverDevicesInternal(msg.arg1);
                            break;
                        case MSG_DISCOVERY_DEVICES_STOP:
                            stopDiscoveryDevicesInternal();
                            break;
                        case MSG_INVITE_DEVICE_START:
                            connectToDeviceInternal((WifiDevice) msg.obj, msg.arg1);
                            break;
                        case MSG_INVITE_DEVICE_STOP:
                            stopConnectToDeviceInternal();
                            break;
                        case MSG_DISCONNECT_DEVICE_START:
                            disconnectDeviceInternal((WifiDevice) msg.obj);
                            break;
                        case MSG_UNBIND_DEVICE_START:
                            unbindDeviceInternal((WifiDevice) msg.obj, true);
                            break;
                        // When the invite window closes, the invite code is cleared. If no client
                        // connected, the group is removed and peer discovery stops through
                        // stopServerDiscovery.
                        case MSG_INVITE_TIME_OUT:
                            if (!TextUtils.isEmpty(mInviteFeatureCode)) {
                                mInviteFeatureCode = "";
                            }
                            if (connectState == 2) {
                                // 已经连接成功，不用停止搜索
                                return;
                            }
                            stopDiscoveryWithCallback(null);
                            break;
                        // When the discovery window closes, the peer-list reporting is always
                        // turned off first, even if peer discovery itself has to keep running.
                        case MSG_DISCOVERY_TIME_OUT:
                            // 停止搜索
                            changeDiscoveryMode(false);
                            if (connectState == 2) {
                                // 已经连接成功，不用停止搜索
                                return;
                            }
                            if (hasInviteTimeoutMessage()) {
                                //连接还没有超时,是因为暂停发现引起的超时，就不执行超时操作，以免影响正在进行的连接
                                return;
                            }
                            stopDiscoveryPeers(null);
                            break;
                        // Restarts peer discovery only while an invite or discovery window is
                        // open. For serverType 2 it also requires this device to be AVAILABLE,
                        // that is, not in a group. It then reschedules itself 120 seconds later in
                        // every case.
                        case MSG_GROUP_CHECK:
                            if (hasInviteTimeoutMessage() || hasDiscoveryTimeoutMessage()) {
                                if (serverType == 2) {
                                    if (mThisDevice != null && mThisDevice.status == WifiP2pDevice.AVAILABLE) {
                                        //直连的时候
                                        startDiscoveryPeers(null);
                                    }
                                } else {
                                    startDiscoveryPeers(null);
                                }
                            }
                            scheduleGroupCheck(120);
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    Log.d(TAG, "handle message error, error info = " + e.getMessage());
                }
            }
        };
    }

    public final boolean hasDiscoveryTimeoutMessage() {
        if (messageHandler == null) {
            return false;
        }
        return messageHandler.hasMessages(MSG_DISCOVERY_TIME_OUT);
    }

    /**
     * Resets connection fields and loads this server's feature code for the callback's voice name.
     * If that code is empty, a new one is created and saved. It then loads the client history,
     * adds every code to mClientCodes and starts the message thread, after which requests can be
     * queued.
     */
    public synchronized boolean initServer() {
        mPeerDevices.clear();
        connectState = 3;
        if (speechCallback != null) {
            featureCode = DeviceUtils.getClientCode(speechCallback.getVoiceName());
            Logger2.debug(TAG, "mClientCode = {?}", featureCode);
        }
        if (TextUtils.isEmpty(featureCode)) {
            featureCode = DeviceUtils.createClientCode();
            if (speechCallback != null) {
                DeviceUtils.saveClientCode(featureCode, speechCallback.getVoiceName());
            }
        }
        mInviteFeatureCode = "";
        mDiscoveryState = 1;
        List<WifiDevice> clientList = DeviceUtils.loadClientList(context);
        this.mConnectedDevicesHistory = clientList;
        for (WifiDevice history : this.mConnectedDevicesHistory) {
            mClientCodes.add(history.code);
        }
        Logger2.debug(TAG, "init getClientList = {?}", mConnectedDevicesHistory);
        connectDevice = null;
        initMessageThread();
        this.ready = true;
        return true;

    }

    /**
     * With keepAlive true, any running heartbeat is stopped first. Without this device's details,
     * or when DeviceUtils cannot build a device from them, the group is removed instead.
     * serverType 3 always hands the heartbeat true, while serverType 2 passes the group-owner flag
     * from a group-info query; other server types start no heartbeat.
     */
    public final void startHandShake(boolean keepAlive) {
        if (keepAlive) {
            stopHandShake();
        }
        if (mThisDevice == null) {
            removeGroupThenCallback(null);
            return;
        }
        final WifiDevice directDevice = DeviceUtils.fromThisDevice(mThisDevice);
        Logger2.debug(TAG, "startHandShake with directDevice = {?} && p2pdevice = {?}", directDevice, mThisDevice);
        if (directDevice == null) {
            removeGroupThenCallback(null);
            return;
        }
        // The heartbeat advertises this server's own code, not the invite code.
        directDevice.code = featureCode;
        if (serverType == 3) {
            heartBeatInterface = DeviceUtils.createHeartBeat(WifiDirectServerHelper.this, directDevice, true);
        } else if (serverType == 2) {
            WifiP2pController.getInstance().requestGroupInfo(new WifiP2pManager.GroupInfoListener() {
                @Override
                public void onGroupInfoAvailable(WifiP2pGroup group) {
                    // If the platform returns no group, no heartbeat is created and the handshake
                    // silently does not start.
                    if (group != null) {
                        if (group.isGroupOwner()) {
                            heartBeatInterface = DeviceUtils.createHeartBeat(WifiDirectServerHelper.this, directDevice, true);
                        } else {
                            heartBeatInterface = DeviceUtils.createHeartBeat(WifiDirectServerHelper.this, directDevice, false);
                        }
                    }
                }
            });
        }
    }

    /**
     * Checks run in a fixed order and the first failing one reports its reason. Not initialised
     * gives 0, directState 1 gives 1, not ready gives 0; for directState 6, Wi-Fi off gives 6 and
     * Wi-Fi connected gives 7. Any other directState goes through mapDirectStateCode, so
     * directState 4 reports 4. These reasons bypass mapServerTypeCode.
     */
    public final boolean checkOperateAllowed(int operateType) {
        if (!hasInit) {
            notifyOperateState(operateType, false, 0);
            return false;
        }
        if (directState == 1) {
            notifyOperateState(operateType, false, mapDirectStateCode(directState));
            return false;
        }
        if (!ready) {
            notifyOperateState(operateType, false, 0);
            return false;
        }
        if (directState == 6) {
            if (!WifiDirectUtils.isWifiEnabled(context)) {
                notifyOperateState(operateType, false, 6);
                return false;
            }
            if (WifiDirectUtils.isWifiConnected(context)) {
                notifyOperateState(operateType, false, 7);
                return false;
            }
        } else {
            notifyOperateState(operateType, false, mapDirectStateCode(directState));
            return false;
        }
        return true;
    }

    /**
     * Called when the P2P link reports connected for serverType other than 2. It acts only when a
     * group has formed, and then reads the group's credentials and client list.
     */
    public final void requestConnectionInfo() {
        Logger2.debug(TAG, "requestConnectionInfo ");
        WifiP2pController.getInstance().requestConnectionInfo(new WifiP2pManager.ConnectionInfoListener() {
            @Override
            public void onConnectionInfoAvailable(WifiP2pInfo info) {
                Logger2.debug(TAG, "onConnectionInfoAvailable = {?} ", info);
                if (info.groupFormed) {
                    WifiP2pController.getInstance().requestGroupInfo(new WifiP2pManager.GroupInfoListener() {
                        @Override
                        public void onGroupInfoAvailable(WifiP2pGroup group) {
                            Logger2.debug(TAG, "onGroupInfoAvailable WifiP2pGroup {?}", group);
                            if (group == null) {
                                Logger2.debug(TAG, "onGroupInfoAvailable create Group error ");
                                return;
                            }
                            Logger2.debug(TAG, "onGroupInfoAvailable ssid = {?},pwd = {?}", group.getNetworkName(), "***");
                            Logger2.debug(TAG, "onGroupInfoAvailable last ssid = {?},pwd = {?}", ssid, "***");
                            // This is the group creation started by startDiscoveryPending. If the
                            // credentials are unchanged, or the device name already carries both,
                            // peer discovery starts and the pending flag clears. Otherwise the new
                            // credentials are published by renaming, and the group is removed
                            // afterwards.
                            if (mPendingSearch) {
                                if (ssid.equals(group.getNetworkName()) && password.equals(group.getPassphrase())) {
                                    mPendingSearch = false;
                                    startDiscoveryPeers(null);
                                } else {
                                    ssid = group.getNetworkName();
                                    password = group.getPassphrase();
                                    // If deviceName contains the ssid and password, the name
                                    // already publishes this group, so no rename is needed.
                                    if (mThisDevice != null && !TextUtils.isEmpty(mThisDevice.deviceName) && mThisDevice.deviceName.contains(ssid) && mThisDevice.deviceName.contains(password)) {
                                        mPendingSearch = false;
                                        startDiscoveryPeers(null);
                                    } else {
                                        // When the SSID is longer than 20 characters, the
                                        // credentials are discarded, the controller is reset and
                                        // the default name is used instead of a type 1 name.
                                        if (ssid.length() > 20) {
                                            ssid = "";
                                            password = "";
                                            WifiP2pController.getInstance().reset();
                                            changeDeviceName(0, new WifiP2pManager.ActionListener() {
                                                @Override
                                                public void onSuccess() {
                                                    Logger2.debug(TAG, "changeDeviceName onSuccess");
                                                    // The group is removed whether or not the rename
                                                    // succeeded. When it goes down,
                                                    // onConnectionInfoChangedAction sees a disconnect
                                                    // with mPendingSearch still set and, if a timer is
                                                    // pending, creates the group again.
                                                    WifiP2pController.getInstance().removeGroup(new WifiP2pManager.ActionListener() {
                                                        @Override
                                                        public void onSuccess() {
                                                            Logger2.debug(TAG, "removeGroup onSuccess");

                                                        }

                                                        @Override
                                                        public void onFailure(int reason) {
                                                            Logger2.debug(TAG, "removeGroup onFailure");
                                                        }
                                                    });
                                                }

                                                @Override
                                                public void onFailure(int reason) {
                                                    Logger2.debug(TAG, "changeDeviceName onFailure");
                                                    WifiP2pController.getInstance().removeGroup(new WifiP2pManager.ActionListener() {
                                                        @Override
                                                        public void onSuccess() {
                                                            Logger2.debug(TAG, "removeGroup onSuccess");

                                                        }

                                                        @Override
                                                        public void onFailure(int reason) {
                                                            Logger2.debug(TAG, "removeGroup onFailure");
                                                        }
                                                    });
                                                }
                                            });
                                        } else {
                                            // Publishes the new ssid, password and code through
                                            // name type 1 (built by getDeviceName). The group is
                                            // then removed in both callbacks, so that the group is
                                            // created again under the renamed device.
                                            changeDeviceName(1, new WifiP2pManager.ActionListener() {
                                                @Override
                                                public void onSuccess() {
                                                    Logger2.debug(TAG, "changeDeviceName onSuccess");
                                                    WifiP2pController.getInstance().removeGroup(new WifiP2pManager.ActionListener() {
                                                        @Override
                                                        public void onSuccess() {
                                                            Logger2.debug(TAG, "removeGroup onSuccess");

                                                        }

                                                        @Override
                                                        public void onFailure(int reason) {
                                                            Logger2.debug(TAG, "removeGroup onFailure");
                                                        }
                                                    });
                                                }

                                                @Override
                                                public void onFailure(int reason) {
                                                    Logger2.debug(TAG, "changeDeviceName onFailure");
                                                    WifiP2pController.getInstance().removeGroup(new WifiP2pManager.ActionListener() {
                                                        @Override
                                                        public void onSuccess() {
                                                            Logger2.debug(TAG, "removeGroup onSuccess");

                                                        }

                                                        @Override
                                                        public void onFailure(int reason) {
                                                            Logger2.debug(TAG, "removeGroup onFailure");
                                                        }
                                                    });
                                                }
                                            });
                                        }
                                    }
                                }
                            } else {
                                // Outside a pending search, only serverType 3 reacts. A non-empty
                                // client list starts the handshake unless already connected, and
                                // an empty list resets the state to 3.
                                if (serverType == 3) {
                                    Logger2.debug(TAG, "group.getClientList() = {?}", group.getClientList());
                                    if (!group.getClientList().isEmpty()) {
                                        if (connectState != 2) {
                                            startHandShake(true);
                                        }
                                    } else {
                                        notifyConnectState(3);
                                    }
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Needs connectDevice with a non-empty code. A matching history entry gets the current name
     * and time; otherwise the device is stamped and appended and its code is added to
     * mClientCodes. The whole list is persisted in both cases.
     */
    public final void saveClientList() {
        Logger2.debug(TAG, "saveConnectFeatureCode clientList = {?},add device = {?}", mConnectedDevicesHistory, connectDevice);
        if (connectDevice == null || TextUtils.isEmpty(connectDevice.code)) {
            return;
        }
        boolean find = false;
        for (WifiDevice history : mConnectedDevicesHistory) {
            if (connectDevice.code.equals(history.code)) {
                history.name = connectDevice.name;
                history.connectTime = System.currentTimeMillis();
                find = true;
                break;
            }
        }
        if (!find) {
            connectDevice.connectTime = System.currentTimeMillis();
            mConnectedDevicesHistory.add(connectDevice);
            mClientCodes.add(connectDevice.code);
        }
        DeviceUtils.saveClientList(context, mConnectedDevicesHistory);
    }

    /**
     * Ends an invitation, reported as operateType 5. It fails when connected or when no invite
     * code is set, and the invite code is cleared in every other case.
     */
    public final void stopConnectToDeviceInternal() {
        Logger2.debug(TAG, "stopConnectToDeviceInternal");
        final int operateType = 5;
        if (!checkOperateAllowed(operateType)) {
            return;
        }
        if (connectState == 2) {
            notifyOperateResult(operateType, false, 0);
            return;
        }
        if (!TextUtils.isEmpty(mInviteFeatureCode)) {
            // Success requires the current device name to contain the invite code. The stop
            // requests are posted as messages, so they run after this one, each with its own
            // checks.
            if (mThisDevice != null && mThisDevice.deviceName.contains(mInviteFeatureCode)) {
                stopReleaseSignal();
                stopDiscoveryDevices();
                notifyConnectState(3);
                notifyOperateResult(operateType, true, 0);
            }
            mInviteFeatureCode = "";
        } else {
            notifyOperateResult(operateType, false, 0);
        }
    }

    /**
     * Acts only on an actual change. Turning the mode off also drops the discovery timer, and the
     * callback receives 0 for on and 1 for off.
     */
    public final void changeDiscoveryMode(boolean discoveryMode) {
        Logger2.debug(TAG, "changeDiscoveryMode mDiscoveryMode = {?},discoveryMode = {?}", mDiscoveryMode, discoveryMode);
        if (mDiscoveryMode != discoveryMode) {
            mDiscoveryMode = discoveryMode;
            if (!mDiscoveryMode) {
                removeDiscoveryTimeoutMessage();
            }
            int state = mDiscoveryMode ? 0 : 1;
            notifyDiscoveryStateChanged(state);
        }
    }

    /**
     * Renames the device to the default name (type 0) when its name is empty or when
     * DeviceUtils.fromThisDevice can build a device from it. Peer discovery starts afterwards
     * whether the rename succeeded or failed.
     */
    public final void changeDeviceNameThenDiscover(final WifiP2pManager.ActionListener listener) {
        boolean needChange = false;
        if (mThisDevice == null || TextUtils.isEmpty(mThisDevice.deviceName)) {
            needChange = true;
        }
        if (mThisDevice != null && DeviceUtils.fromThisDevice(mThisDevice) != null) {
            needChange = true;
        }
        if (needChange) {
            changeDeviceName(0, new WifiP2pManager.ActionListener() {
                @Override
                public void onSuccess() {
                    startDiscoveryPeers(listener);
                }

                @Override
                public void onFailure(int reason) {
                    startDiscoveryPeers(listener);
                }
            });
        } else {
            startDiscoveryPeers(listener);
        }
    }

    /**
     * Final delivery point for every operation result, called directly by checkOperateAllowed and
     * through notifyOperateResult. With no callback set the result is only logged.
     */
    public final void notifyOperateState(int operateType, boolean success, int reason) {
        Logger2.debug(TAG, "notifyOperateStateInternal operateType = {?},success = {?},reason = {?},observer = {?}", operateType, success, reason, speechCallback);
        if (speechCallback != null) {
            speechCallback.onOperateState(operateType, success, reason);
        }
    }

    public final void notifyDiscoveryStateChanged(int state) {
        Logger2.debug(TAG, "notifyDiscoveryStateChanged state = {?}", state);
        if (speechCallback != null) {
            speechCallback.onDiscoveryStateChanged(state);
        }
    }

    /**
     * Opens the invitation window (discoveryDivice false) for timeOut seconds and reports the
     * platform outcome as operateType 2.
     */
    public final void releaseSignalInternal(int timeOut) {
        Logger2.debug(TAG, "releaseSignalInternal period = {?}", timeOut);
        final int operateType = 2;
        if (!checkOperateAllowed(operateType)) {
            return;
        }
        startServerDiscovery(timeOut, false, new WifiP2pManager.ActionListener() {
            @Override
            public void onSuccess() {
                notifyOperateResult(operateType, true, 0);
            }

            @Override
            public void onFailure(int arg0) {
                notifyOperateResult(operateType, false, arg0);
            }
        });
    }

    /**
     * Passes removeGroup false, so an established connection keeps its group.
     */
    public final void stopDiscoveryWithCallback(WifiP2pManager.ActionListener actionListener) {
        stopServerDiscovery(actionListener, false);
    }

    /**
     * Opens a device-search window (discoveryDivice true) for timeOut seconds, during which found
     * peers are forwarded, and reports the outcome as operateType 0.
     */
    public final void discoverDevicesInternal(int timeOut) {
        Logger2.debug(TAG, "discoveryDevicesInternal period = {?}", timeOut);
        final int operateType = 0;
        if (!checkOperateAllowed(operateType)) {
            return;
        }
        startServerDiscovery(timeOut, true, new WifiP2pManager.ActionListener() {
            @Override
            public void onSuccess() {
                notifyOperateResult(operateType, true, 0);
            }

            @Override
            public void onFailure(int arg0) {
                notifyOperateResult(operateType, false, arg0);
            }
        });
    }

    /**
     * Group removal always goes through RemoveGroupCallback, which is constructed with this helper
     * and the caller's listener, which may be null.
     */
    public final void removeGroupThenCallback(WifiP2pManager.ActionListener actionListener) {
        WifiP2pController.getInstance().removeGroup(new RemoveGroupCallback(this, actionListener));
    }

    /**
     * The cleanup for state 3 (stop heartbeat, clear device and invite code) runs even when the
     * state is already 3. Other side effects need a real change. Entering 2 clears the invite,
     * saves history, cancels the invite timer and leaves discovery mode. Going from 2 to 3
     * restores the device name with type 3 and notifies InteractionManager.
     */
    public final void notifyConnectState(int state) {
        Logger2.debug(TAG, "notifyConnectState observer = {?} state = {?},newState = {?}",
                speechCallback, this.connectState, state);

        if (state == 3) {
            stopHandShake();
            connectDevice = null;
            mInviteFeatureCode = "";
        }
        if (this.connectState != state) {
            if (state == 2) {
                mInviteFeatureCode = "";
                saveClientList();
                removeInviteTimeoutMessage();
                if (mDiscoveryMode) {
                    changeDiscoveryMode(false);
                    removeDiscoveryTimeoutMessage();
                }
            } else if (state == 3) {
                if (this.connectState == 2) {
                    // 已经连接成功,要改回来
                    changeDeviceName(3, null);
                    InteractionManager.getInstance().notifyOnNaviStatusChanged(1);
                }
            }
            // The field is written before the callback, so code called from onConnectStateChanged
            // already sees the new state.
            this.connectState = state;
            speechCallback.onConnectStateChanged(state);
        }
    }

    /**
     * Removes the group unless a connection exists, or always when removeGroup is true. An
     * invitation in progress (state 0) is reset to 3. Peer discovery is then stopped. If a
     * discovery timer is still pending, the device is renamed and discovery restarted so the
     * search window continues; otherwise the name is restored with type 3.
     */
    public final void stopServerDiscovery(final WifiP2pManager.ActionListener actionListener, boolean removeGroup) {
        if (removeGroup || connectState != 2) {
            removeGroupThenCallback(actionListener);
            if (connectState == 0) {
                notifyConnectState(3);
            }
        }
        stopDiscoveryPeers(actionListener);
        if (!hasDiscoveryTimeoutMessage()) {
            changeDeviceName(3, null);
        } else {
            // 还有正在搜索的任务
            changeDeviceNameThenDiscover(null);
        }
    }

    /**
     * Allowed only while connected and reported as operateType 6. The argument is only logged: the
     * link is dropped by removing the group, and connectState changes later through the connection
     * callbacks.
     */
    public final void disconnectDeviceInternal(WifiDevice disconnectDevice) {
        Logger2.debug(TAG, "disconnectDeviceInternal device = {?}", disconnectDevice);
        final int operateType = 6;
        if (!checkOperateAllowed(operateType)) {
            return;
        }

        if (connectState != 2) {
            notifyOperateResult(operateType, false, 0);
            return;
        }
        removeInviteTimeoutMessage();
        stopDiscoveryPeers(null);
        removeGroupThenCallback(null);
        notifyOperateResult(operateType, true, 0);
    }

    /**
     * Failure reasons from listeners are translated through mapServerTypeCode before delivery. For
     * example, WifiP2pManager.BUSY (2) becomes 9 and ERROR (0) becomes 8.
     */
    public final void notifyOperateResult(int operateType, boolean success, int reason) {
        if (success) {
            notifyOperateState(operateType, true, 0);
        } else {
            int failCode = mapServerTypeCode(reason);
            notifyOperateState(operateType, false, failCode);
        }
    }

    @Override
    public void onP2pStateChangedAction(int wifip2pState) {
        Logger2.debug(TAG, "onP2pStateChangedAction {?}", wifip2pState);
    }

    /**
     * Issues stop and start back to back without waiting for the stop result. The listener
     * argument is not passed on.
     */
    public final void restartDiscovery(final WifiP2pManager.ActionListener listener) {
        stopDiscoveryPeers(null);
        startDiscoveryPeers(null);
    }

    /**
     * Wraps the caller's listener so that a null listener is allowed. Results are logged either
     * way.
     */
    public final void startDiscoveryPeers(final WifiP2pManager.ActionListener listener) {
        Logger2.debug(TAG, "start startDiscoveryPeers");
        WifiP2pController.getInstance().discoverPeers(new WifiP2pManager.ActionListener() {
            @Override
            public void onSuccess() {
                Logger2.debug(TAG, "discoverPeers success");
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onFailure(int arg0) {
                Logger2.debug(TAG, "discoverPeers failure");
                if (listener != null) {
                    listener.onFailure(arg0);
                }
            }
        });
    }

    /**
     * Does nothing for server types other than 3. Setting mPendingSearch makes
     * requestConnectionInfo publish the new group's credentials and start peer discovery once the
     * group forms.
     */
    public final void startDiscoveryPending(WifiP2pManager.ActionListener listener) {
        if (serverType != 3) {
            return;
        }
        mPendingSearch = true;
        startDiscoveryWithFlag(listener, true);
    }

    /**
     * true allows 3 retries after the first attempt, and false allows none.
     */
    public final void startDiscoveryWithFlag(WifiP2pManager.ActionListener listener, boolean entersuper) {
        startDiscoveryRetry(listener, entersuper ? 3 : 0);
    }

    /**
     * Creates a P2P group, preparing it first on every attempt. On failure it blocks the callback
     * thread for 500 ms and tries again, so retry 3 gives at most four attempts before the
     * caller's listener sees the last failure reason.
     */
    public final void startDiscoveryRetry(final WifiP2pManager.ActionListener actionListener, final int retry) {
        WifiP2pManager.ActionListener ractionListener = new WifiP2pManager.ActionListener() {
            @Override
            public void onSuccess() {
                if (actionListener != null) {
                    actionListener.onSuccess();
                }
            }

            @Override
            public void onFailure(int reason) {
                if (retry <= 0) {
                    if (actionListener != null) {
                        actionListener.onFailure(reason);
                    }
                } else {
                    sleepThread(500);
                    startDiscoveryRetry(actionListener, retry - 1);
                }
            }
        };
        WifiP2pController.getInstance().prepareGroup(null);
        WifiP2pController.getInstance().createGroup(ractionListener);
    }

    /**
     * When the platform reports that discovery stopped, a group check is scheduled 10 seconds
     * later unless a connect is starting. That check restarts discovery if a window is still open.
     */
    @Override
    public void onP2pDiscoveryChangedAction(int wifip2pDiscovery) {
        Logger2.debug(TAG, "onP2pDiscoveryChangedAction {?}", wifip2pDiscovery);
        mDiscoveryState = wifip2pDiscovery;
        if (mDiscoveryState == WifiP2pManager.WIFI_P2P_DISCOVERY_STOPPED) {
            if (!connecting) {
                scheduleGroupCheck(10);// 10秒后做一次检查
            }
        }
    }

    /**
     * Builds the name to advertise. Type 0 is the default name. Type 1 is "ssid:password:code"
     * plus suffix, with the "DIRECT-" prefix stripped from the ssid, and needs both credentials.
     * Type 2 is "M:language:code" plus suffix. Type 3 keeps the current name if it contains ":"
     * followed by featureCode. Unknown types, or type 3 without a known device, give "".
     */
    public final String getDeviceName(int nameType) {
        String name = "";
        switch (nameType) {
            case 0:
                name = DeviceUtils.getDefaultName(4);
                break;
            case 1:
                // For example, ssid "DIRECT-ab-X", password "pw" and code "c1" give "ab-X:pw:c1"
                // followed by the suffix. An invite code, when set, takes the place of
                // featureCode.
                if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(ssid)) {
                    if (!TextUtils.isEmpty(mInviteFeatureCode)) {
                        name = stripDirectPrefix(ssid) + ":" + password + ":" + mInviteFeatureCode + DeviceUtils.getNameSuffix();
                    } else {
                        name = stripDirectPrefix(ssid) + ":" + password + ":" + featureCode + DeviceUtils.getNameSuffix();
                    }
                }
                break;
            case 3:
                if (mThisDevice != null) {
                    name = mThisDevice.deviceName;
                    // Otherwise the name is rebuilt for the current server type: type 2 for
                    // serverType 2 and type 1 for all others, which may return "".
                    if (TextUtils.isEmpty(name) || !name.contains(":" + featureCode)) {
                        if (serverType == 2) {
                            name = getDeviceName(2);
                        } else {
                            name = getDeviceName(1);
                        }
                    }
                }
                break;
            case 2:
                if (!TextUtils.isEmpty(mInviteFeatureCode)) {
                    name = "M:" + DeviceUtils.getLanguageCode(speechCallback.getLanguage())
                            + ":" + mInviteFeatureCode + DeviceUtils.getNameSuffix();
                } else {
                    name = "M:" + DeviceUtils.getLanguageCode(speechCallback.getLanguage())
                            + ":" + featureCode + DeviceUtils.getNameSuffix();
                }
                break;
            default:
                break;
        }
        Logger2.debug(TAG, "getDeviceName reason = {?},name = {?}", nameType, name);
        return name;
    }

    /**
     * Peer lists are ignored outside discovery mode. An empty or null list is also ignored, so the
     * previous mPeerDevices stays as it was. Peers that DeviceUtils.fromPeerDevice cannot convert
     * are skipped. The flag passed on is true when any remaining peer's code is a known client.
     */
    @Override
    public void onPeersChanged(WifiP2pDeviceList peers) {
        Logger2.debug(TAG, "mDiscoveryMode = {?}，peers = {?}", mDiscoveryMode, peers);
        if (!mDiscoveryMode) {
            return;
        }
        List<WifiP2pDevice> devices = new ArrayList<>();
        if (peers != null) {
            devices.addAll(peers.getDeviceList());
        }
        if (devices.isEmpty()) {
            return;
        }
        mPeerDevices.clear();
        boolean existHistroy = false;
        for (WifiP2pDevice p2pDevice : devices) {
            WifiDevice device = DeviceUtils.fromPeerDevice(p2pDevice);
            if (device == null) {
                continue;
            }
            mPeerDevices.add(device);
            if (!existHistroy) {
                if (mClientCodes.contains(device.code)) {
                    existHistroy = true;
                }
            }
        }
        if (!mPeerDevices.isEmpty()) {
            if (speechCallback != null) {
                speechCallback.onPeersFound(mPeerDevices, existHistroy);
            }
        }
    }

    /**
     * After peer discovery stops, a device search goes through changeDeviceNameThenDiscover and an
     * invitation goes through ensureGroupAndDiscover. On a stop failure it waits 500 ms and
     * retries; startServerDiscoveryRemoveGroup passes 1, so there are two attempts at most.
     */
    public final void stopDiscoveryPeersRetry(final boolean discoveryDivice, final WifiP2pManager.ActionListener actionListener, final int retry) {
        stopDiscoveryPeers(new WifiP2pManager.ActionListener() {
            @Override
            public void onSuccess() {
                if (discoveryDivice) {
                    changeDeviceNameThenDiscover(actionListener);
                } else {
                    ensureGroupAndDiscover(actionListener);
                }
            }

            @Override
            public void onFailure(int reason) {
                if (retry <= 0) {
                    if (actionListener != null) {
                        actionListener.onFailure(reason);
                    }
                } else {
                    sleepThread(500);
                    stopDiscoveryPeersRetry(discoveryDivice, actionListener, retry - 1);
                }
            }
        });
    }

    /**
     * Wraps the caller's listener so that a null listener is allowed. Every stop path in the class
     * goes through here.
     */
    public final void stopDiscoveryPeers(final WifiP2pManager.ActionListener actionListener) {
        Logger2.debug(TAG, "start stopDiscoveryPeers");
        WifiP2pController.getInstance().stopPeerDiscovery(new WifiP2pManager.ActionListener() {
            @Override
            public void onSuccess() {
                Logger2.debug(TAG, "stopPeerDiscovery success");
                if (actionListener != null) {
                    actionListener.onSuccess();
                }
            }

            @Override
            public void onFailure(int arg0) {
                Logger2.debug(TAG, "stopPeerDiscovery failure");
                if (actionListener != null) {
                    actionListener.onFailure(arg0);
                }
            }
        });
    }

    /**
     * A client is accepted if its code is in the history (entries with an empty code never match)
     * or equals the current invite code. Accepted clients get heartbeat reply 0 and move the state
     * to 2, which also saves them to history. Any other client gets reply 3 and the state is
     * unchanged.
     */
    @Override
    public void onClientConnected(WifiDevice device) {
        boolean inHistoy = false;
        for (WifiDevice histroy : mConnectedDevicesHistory) {
            if (!TextUtils.isEmpty(histroy.code) && histroy.code.equals(device.code)) {
                Logger2.debug(TAG, "in mConnectedDevicesHistory");
                inHistoy = true;
                break;
            }
        }
        boolean valid = false;
        if (inHistoy) {
            valid = true;
        } else if (!TextUtils.isEmpty(mInviteFeatureCode) && mInviteFeatureCode.equals(device.code)) {
            Logger2.debug(TAG, "invite device");
            valid = true;
        }
        if (valid) {
            connectDevice = device;
            if (heartBeatInterface != null) {
                heartBeatInterface.respond(0);
            }
            notifyConnectState(2);
        } else {
            if (heartBeatInterface != null) {
                heartBeatInterface.respond(3);
            }
        }
    }

    /**
     * For serverType 2 a connected link starts the handshake and a lost link resets the state to
     * 3. For other types, a lost link during a pending search with an open window creates the
     * group again; otherwise only a connected state drops to 3. A new link cancels outstanding
     * connects and reads the group.
     */
    @Override
    public void onConnectionInfoChangedAction(NetworkInfo networkInfo) {
        Logger2.debug(TAG, "onConnectionInfoChangedAction {?}", networkInfo);
        boolean connected = networkInfo.isConnected();
        if (serverType == 2) {
            if (networkInfo.isConnected()) {
                if (connectState != 2) {
                    startHandShake(true);
                }
            } else {
                notifyConnectState(3);
            }
        } else {
            if (!networkInfo.isConnected()) {
                if (mPendingSearch && (hasInviteTimeoutMessage() || hasDiscoveryTimeoutMessage())) {
                    startDiscoveryWithFlag(null, true);
                } else {
                    if (connectState == 2) {
                        notifyConnectState(3);
                    }
                }
            } else {
                //开始获取组网成员
                WifiP2pController.getInstance().cancelConnect(null);
                requestConnectionInfo();
            }
        }
    }

    /**
     * Makes the device name match the flow before discovering. serverType 2 needs name type 2,
     * then starts peer discovery; the inner serverType checks in that branch always take that
     * path. Other types need name type 1 once credentials are known, then create a group through
     * startDiscoveryPending. Each path schedules a group check 120 seconds later.
     */
    public final void ensureGroupAndDiscover(final WifiP2pManager.ActionListener listener) {
        if (serverType == 2) {
            if (mThisDevice == null || TextUtils.isEmpty(mThisDevice.deviceName)
                    || !(mThisDevice.deviceName.equals(getDeviceName(2)))) {
                changeDeviceName(2, new WifiP2pManager.ActionListener() {
                    @Override
                    public void onSuccess() {
                        scheduleGroupCheck(120);
                        if (serverType == 2) {
                            startDiscoveryPeers(listener);
                        } else {
                            startDiscoveryPending(listener);
                        }
                    }

                    @Override
                    public void onFailure(int reason) {
                        if (listener != null) {
                            listener.onFailure(reason);
                        }
                    }
                });
            } else {
                scheduleGroupCheck(120);
                if (serverType == 2) {
                    startDiscoveryPeers(listener);
                } else {
                    startDiscoveryPending(listener);
                }
            }
        } else {
            //检查名字,确保是建群状态
            if (!TextUtils.isEmpty(ssid)) {
                if (mThisDevice == null || TextUtils.isEmpty(mThisDevice.deviceName)
                        || !mThisDevice.deviceName.equals(getDeviceName(1))) {
                    changeDeviceName(1, new WifiP2pManager.ActionListener() {
                        @Override
                        public void onSuccess() {
                            Logger2.debug(TAG, "changeDeviceName success");
                            scheduleGroupCheck(120);
                            if (serverType == 2) {
                                startDiscoveryPeers(listener);
                            } else {
                                startDiscoveryPending(listener);
                            }
                        }

                        @Override
                        public void onFailure(int reason) {
                            // If the rename fails, only a log line is written; the listener is not
                            // called and no group is created on this path.
                            Logger2.debug(TAG, "changeDeviceName onFailure reason = {?}", reason);
                        }
                    });
                } else {
                    scheduleGroupCheck(120);
                    if (serverType == 2) {
                        startDiscoveryPeers(listener);
                    } else {
                        startDiscoveryPending(listener);
                    }
                }
            } else {
                scheduleGroupCheck(120);
                if (serverType == 2) {
                    startDiscoveryPeers(listener);
                } else {
                    startDiscoveryPending(listener);
                }
            }
        }
    }

    /**
     * Records every update of this device. For serverType 2, whenever the device is AVAILABLE it
     * is renamed to type 2, which changeDeviceName skips if the name already matches.
     */
    @Override
    public void onThisDeviceChangedAction(WifiP2pDevice device) {
        Logger2.debug(TAG, "onThisDeviceChangedAction {?}", device);
        mThisDevice = device;
        if (serverType == 2) {
            if (device.status == WifiP2pDevice.AVAILABLE) {
                changeDeviceName(2, new WifiP2pManager.ActionListener() {
                    @Override
                    public void onSuccess() {
                        Logger2.debug(TAG, "changeDeviceName onSuccess");
                    }

                    @Override
                    public void onFailure(int reason) {
                        Logger2.debug(TAG, "changeDeviceName onFailure :{?}", reason);
                    }
                });
            }
        }
    }

    /**
     * Returns "" for null or empty input. "DIRECT-" has 7 characters, so "DIRECT-xy-Foo" becomes
     * "xy-Foo"; input without the prefix is returned unchanged.
     */
    public final String stripDirectPrefix(String input) {
        if (TextUtils.isEmpty(input)) {
            return "";
        }
        return input.startsWith("DIRECT-") ? input.substring(7) : input;
    }

    /**
     * Types 0 and 1 fail at once with reason 0 when the name cannot be built, and type 1 also
     * fails when credentials are missing. If the normalised current name already equals the
     * target, success is reported without a platform call. The listener may be null.
     */
    public final void changeDeviceName(int nameType, final WifiP2pManager.ActionListener actionListener) {
        String deviceName = getDeviceName(nameType);
        Logger2.debug(TAG, "changeDeviceName mSSID = {?},mPassword = {?},newDeviceName = {?},mFeatureCode = {?},mInviteFeatureCode = {?}",
                ssid, "***", deviceName, featureCode, mInviteFeatureCode);
        if (nameType == 0) {
            if (TextUtils.isEmpty(deviceName)) {
                if (actionListener != null) {
                    actionListener.onFailure(0);
                }
                return;
            }
        } else if (nameType == 1) {
            if (TextUtils.isEmpty(password) || TextUtils.isEmpty(ssid) || TextUtils.isEmpty(deviceName)) {
                if (actionListener != null) {
                    actionListener.onFailure(0);
                }
                return;
            }
        }
        if (mThisDevice != null) {
            String oldDeviceName = DeviceUtils.normalizeDeviceName(mThisDevice.deviceName);
            Logger2.debug(TAG, "oldDeviceName = {?}", oldDeviceName);
            if (!TextUtils.isEmpty(oldDeviceName) && oldDeviceName.equals(deviceName)) {
                if (actionListener != null) {
                    actionListener.onSuccess();
                }
                return;
            }
        }
        WifiP2pController.getInstance().setDeviceName(deviceName, actionListener);
    }

    /**
     * Synchronised entry for both windows. When connected it reports success, and a non-positive
     * timeout fails with 0. A second request while its window is open only refreshes timers,
     * reports success and restarts discovery. A new window runs the full sequence: remove the
     * group, stop discovery, rename or create the group, then discover.
     */
    public final synchronized void startServerDiscovery(int timeOut, final boolean discoveryDivice, final WifiP2pManager.ActionListener actionListener) {
        Logger2.debug(TAG, "startServerDiscovery period = {?},needChoose = {?},mConnectState = {?}，actionListener = {?}",
                timeOut, discoveryDivice, connectState, actionListener);
        if (connectState == 2) {
            if (actionListener != null) {
                actionListener.onSuccess();
            }
            return;
        }
        if (timeOut <= 0) {
            if (actionListener != null) {
                actionListener.onFailure(0);
            }
            return;
        }
        if (!discoveryDivice) {
            if (!hasInviteTimeoutMessage()) {
                //只是开启超时
                scheduleInviteTimeout(timeOut);
            } else {
                //刷新超时
                scheduleInviteTimeout(timeOut);
                if (actionListener != null) {
                    actionListener.onSuccess();
                }
                restartDiscovery(null);
                return;
            }
        } else {
            changeDiscoveryMode(discoveryDivice);
            // For a device search, either timer being pending counts as already running. For
            // example, discoverDevices(30) during an invitation keeps the group, pushes the
            // current peers and only reschedules the 30 s discovery timer.
            if (!hasDiscoveryTimeoutMessage() && !hasInviteTimeoutMessage()) {
                scheduleDiscoveryTimeout(timeOut);
            } else {
                WifiP2pController.getInstance().requestPeers(new WifiP2pManager.PeerListListener() {
                    @Override
                    public void onPeersAvailable(WifiP2pDeviceList peers) {
                        Logger2.debug(TAG, "onPeersAvailable {?}", peers);
                        onPeersChanged(peers);
                    }
                });
                if (actionListener != null) {
                    actionListener.onSuccess();
                }
                restartDiscovery(null);
                scheduleDiscoveryTimeout(timeOut);
                return;
            }
        }
        // With no known device yet, a default name is requested before the group is torn down.
        if (mThisDevice == null) {
            changeDeviceName(0, null);
        }
        startServerDiscoveryRemoveGroup(discoveryDivice, actionListener, 3);
    }

    /**
     * Blocks the calling thread. The retry paths call it from platform callbacks, which delays the
     * next attempt by the given milliseconds.
     */
    public final void sleepThread(long sleep) {
        try {
            Thread.sleep(sleep);
        } catch (Exception ex) {
            Logger2.debug(TAG, "sleep error {?}", ex.getMessage());
        }
    }

    /**
     * Only WifiP2pManager.BUSY is retried, after 500 ms each time, so retry 3 allows four removal
     * attempts. Any other failure reason goes straight to the listener. A successful removal
     * continues with stopDiscoveryPeersRetry.
     */
    public final void startServerDiscoveryRemoveGroup(final boolean discoveryDivice, final WifiP2pManager.ActionListener listener, final int retry) {
        Logger2.debug(TAG, "startServerDiscoveryRemoveGroup");
        removeGroupThenCallback(new WifiP2pManager.ActionListener() {
            @Override
            public void onSuccess() {
                Logger2.debug(TAG, "startServerDiscoveryRemoveGroup onSuccess");
                stopDiscoveryPeersRetry(discoveryDivice, listener, 1);
            }

            @Override
            public void onFailure(int arg0) {
                Logger2.debug(TAG, "startServerDiscoveryRemoveGroup onFailure ");
                if (arg0 == WifiP2pManager.BUSY) {
                    if (retry <= 0) {
                        if (listener != null) {
                            listener.onFailure(arg0);
                        }
                    } else {
                        sleepThread(500);
                        startServerDiscoveryRemoveGroup(discoveryDivice, listener, retry - 1);
                    }
                } else {
                    if (listener != null) {
                        listener.onFailure(arg0);
                    }
                }
            }
        });
    }

    /**
     * Starts inviting one client, reported as operateType 4; the device must carry a code. The
     * invite code is set before the discovery start so that built names carry it. The invite timer
     * is removed first so startServerDiscovery takes the full restart path instead of only
     * refreshing the window. On failure the state returns to 3, which also clears the invite code.
     */
    public final void connectToDeviceInternal(WifiDevice deviceName, int timeout) {
        Logger2.debug(TAG, "connectToDeviceInternal connectDevice = {?},timeOut = {?}", deviceName, timeout);
        final int operateType = 4;
        if (!checkOperateAllowed(operateType)) {
            return;
        }
        if (deviceName == null || TextUtils.isEmpty(deviceName.code)) {
            notifyOperateResult(operateType, false, 0);
            return;
        }
        connecting = true;
        mInviteFeatureCode = deviceName.code;
        notifyConnectState(0);
        removeInviteTimeoutMessage();
        changeDiscoveryMode(false);
        startServerDiscovery(timeout, false, new WifiP2pManager.ActionListener() {
            @Override
            public void onSuccess() {
                connecting = false;
                notifyOperateResult(operateType, true, 0);
            }

            @Override
            public void onFailure(int arg0) {
                connecting = false;
                notifyOperateResult(operateType, false, arg0);
                notifyConnectState(3);
            }
        });
    }

    /**
     * matchCurrent is true for a queued user request and false when a heartbeat ends. The device
     * is removed from history and codes and the list is persisted. The invite code is cleared if
     * it matches, and for user requests the connected peer is told about the unbind. A heartbeat
     * end then forces group removal and returns without reporting a result.
     */
    public final void unbindDeviceInternal(WifiDevice removeDevice, boolean matchCurrent) {
        Logger2.debug(TAG, "unbindDeviceInternal device = {?},fromUser = {?}", removeDevice, matchCurrent);
        final int operateType = 7;
        if (!checkOperateAllowed(operateType)) {
            return;
        }
        if (removeDevice == null || TextUtils.isEmpty(removeDevice.code)) {
            if (matchCurrent) {
                notifyOperateResult(operateType, false, 0);
            }
            return;
        }
        WifiDevice removeitem = null;
        for (WifiDevice item : mConnectedDevicesHistory) {
            if (item.code.equals(removeDevice.code)) {
                removeitem = item;
                break;
            }
        }
        if (removeitem != null) {
            Logger2.debug(TAG, "removeDevice clientList = {?},remove device = {?}", mConnectedDevicesHistory, removeitem);
            mConnectedDevicesHistory.remove(removeitem);
            mClientCodes.remove(removeitem.code);
            DeviceUtils.saveClientList(context, mConnectedDevicesHistory);
        }
        Logger2.debug(TAG, "unbindDevice unbindDevice = {?},mInviteFeatureCode = {?}", removeDevice, mInviteFeatureCode);
        if (removeDevice.code.equals(mInviteFeatureCode)) {
            mInviteFeatureCode = "";
        }
        if (connectDevice != null && !TextUtils.isEmpty(connectDevice.code) && connectDevice.code.equals(removeDevice.code)) {
            //請求解绑,需要连接的设备是输入的设备
            if (heartBeatInterface != null) {
                if (matchCurrent) {
                    removeInviteTimeoutMessage();
                    heartBeatInterface.notifyUnbind();
                }
            }
        }
        if (!matchCurrent) {
            mInviteFeatureCode = "";
            removeInviteTimeoutMessage();
            stopServerDiscovery(null, true);
            return;
        }
        // A user unbind only restores the device name. The group and connection are left as they
        // are, and success is reported as operateType 7.
        changeDeviceName(3, null);
        notifyOperateResult(operateType, true, 0);
    }

    /**
     * Fails at once with reason 0 when there is no handler, that is, before initServer or after
     * unInit. Otherwise the request is queued and its result arrives later from the handler
     * thread. param1 carries the timeout in seconds.
     */
    public final synchronized void sendOperateMessage(int operateType, int msgWhat, int param1) {
        if (messageHandler == null) {
            notifyOperateState(operateType, false, 0);
            return;
        }
        Message msg = Message.obtain();
        msg.what = msgWhat;
        msg.arg1 = param1;
        messageHandler.sendMessage(msg);
    }

    /**
     * Acts only while connected. After stopping the heartbeat it checks the link: with no group
     * left the state goes to 3 directly; with a group still formed the group is removed, and the
     * resulting disconnect in onConnectionInfoChangedAction moves the state to 3.
     */
    @Override
    public void onDisconnect() {
        Logger2.debug(TAG, "onDisconnect", new Throwable("onDisconnect"), new Object[0]);
        if (connectState == 2) {
            stopHandShake();
            WifiP2pController.getInstance().requestConnectionInfo(new WifiP2pManager.ConnectionInfoListener() {
                @Override
                public void onConnectionInfoAvailable(WifiP2pInfo info) {
                    Logger2.debug(TAG, "onDisconnect with info = {?}", info);
                    if (connectState == 2) {
                        if (!info.groupFormed) {
                            notifyConnectState(3);
                        } else {
                            removeGroupThenCallback(null);
                        }
                    }
                }
            });
        }
    }

    /**
     * Forwards the report for the given program and device, then asks InteractionManager to build
     * the host address for that program.
     */
    @Override
    public void onReportPosted(String programName, WifiDevice device) {
        ReportManager.getInstance().report(programName, "8721", device.reportInfo);
        InteractionManager.getInstance().buildHostAddress(programName);
    }

    /**
     * A heartbeat ending counts as a forced unbind: no result is reported, and the group is torn
     * down.
     */
    @Override
    public void onClientEndHeartBeat(WifiDevice device) {
        unbindDeviceInternal(device, false);
    }

    @Override
    public void onNaviStatusChanged(int naviStatus) {
        InteractionManager.getInstance().notifyOnNaviStatusChanged(naviStatus);
    }

    /**
     * Stores the state and the server type. State 6 stops listening for changes and initialises
     * the server; when a marker file exists on external storage, serverType is forced to 2 first.
     * State 1 starts listening for changes. Any other state stops listening and marks the helper
     * ready, although checkOperateAllowed still rejects any state other than 6.
     */
    public void dealWifiDirectStateNotify(int state, int serverType) {
        Logger2.debug(TAG, "dealWifiDirectStateNotify directState = {?},serverType = {?}", state, serverType);
        this.directState = state;
        this.serverType = serverType;
        if (state == 6) {
            WifiDirectBroadcastHelper.getInstance(this.context).removeListener(this.stateListener);
            String testServerType = "/sdcard/test_direct_normal.txt";
            if (new File(testServerType).exists()) {
                this.serverType = 2;
            }

            initServer();
        } else {
            if (state == 1) {
                WifiDirectBroadcastHelper.getInstance(this.context).addListener(this.stateListener);
            } else {
                WifiDirectBroadcastHelper.getInstance(this.context).removeListener(this.stateListener);
                this.ready = true;
            }
        }
    }

    /**
     * Forwards both values from the broadcast helper unchanged, with the second one used as the
     * server type.
     */
    public WifiDirectBroadcastHelper.StateChangeListener stateListener = new WifiDirectBroadcastHelper.StateChangeListener() {
        @Override
        public void onStateChanged(int state, int direcState) {
            dealWifiDirectStateNotify(state, direcState);
        }
    };

    /**
     * No action is taken for these events. State is derived from the connection, discovery and
     * device callbacks instead.
     */
    @Override
    public void onWifiP2pEnableChanged(boolean wifiP2pEnable) {

    }

    @Override
    public void onWifiStateChanged(boolean wifiState) {

    }

    @Override
    public void onChannelDisconnected() {

    }

    @Override
    public void onDiscoveryStateReported(int discoveryState) {

    }

    @Override
    public void onGroupRemoved() {

    }

    /**
     * States 1, 3, 4 and 5 keep their value as the reason code. Every other state, including 2 and
     * 6, maps to 2.
     */
    public final int mapDirectStateCode(int directState) {
        int code = 2;
        switch (directState) {
            case 1:
                code = 1;
                break;
            case 3:
                code = 3;
                break;
            case 4:
                code = 4;
                break;
            case 5:
                code = 5;
                break;
            default:
                break;
        }
        return code;
    }

    /**
     * Maps listener failure reasons to reported codes: 0 becomes 8, 2 becomes 9, and every other
     * value, including 1, becomes 2.
     */
    public final int mapServerTypeCode(int reason) {
        int code = 2;
        switch (reason) {
            case 0:
                code = 8;
                break;
            case 2:
                code = 9;
                break;
            default:
                break;
        }
        return code;
    }
}
