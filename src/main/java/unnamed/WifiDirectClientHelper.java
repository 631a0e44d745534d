/*
 * Runs the client side of a Wi-Fi Direct pairing flow as a process-wide singleton. It renames the
 * local device, repeatedly discovers peers, and either picks one to connect to or offers one to
 * the UI. It then follows the connection until a heartbeat takes over and reports connect-state
 * changes to the UI callback. Three slots carry a peer through the flow: inviteDevice holds a
 * candidate awaiting a decision, connectDevice one being connected, and connectedDevice the live
 * link; several handlers return early while any is set. Role 1 peers are reached through
 * WifiP2pController, role 2 peers by joining a Wi-Fi network through WifiConnectUtils. An external
 * periodic onCountDown drives the discovery cycle and the connect and unbind timeouts, and
 * initHelper must run before resetState so the context and UI callback exist.
 */
package unnamed;

import android.content.Context;
import android.net.NetworkInfo;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pGroup;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Build;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WifiDirectClientHelper implements WifiDirectClient, WifiConnectUtils.WifiStateListener, P2pStateMonitor.P2pStateListener, ConnectionEvents, AdapterManager.OnEventListener {
    /**
     * Double-checked locking in getInstance relies on this field being volatile, so another thread
     * cannot see a partly constructed helper.
     */
    public static volatile WifiDirectClientHelper instance;
    public AdapterManager.AdapterCallback uiCallback;
    public WifiP2pDevice thisDevice;
    public Context context;
    public HeartBeatInterface heartBeatInterface;
    public boolean hasInited = false;
    /**
     * Last state passed to the UI by notifyConnectState; 3 is also the reset value, and a repeat
     * of the current state is dropped there.
     */
    public int connectState = 3;
    /**
     * Set by onEvent; while it is 6, getCheckState renames the device and reports 1 until the name
     * change has succeeded.
     */
    public int checkState = 1;
    /**
     * Only onEvent sets this; together with autoConnectBlocked it decides isScanErrorBlocked.
     */
    public boolean scanErrorDetected = false;
    /**
     * True after resetState and false after unInit; onPeersChanged only sends the plain peer list
     * to the UI while it is true.
     */
    public boolean peersPending = false;
    public boolean autoConnectBlocked = false;
    public String featureCode = "";
    public String modelName = "";
    public String deviceName = "";
    /**
     * Display name of the last unbound peer; onPeersChanged won't offer an invite for a peer with
     * this name until the discovery cycle clears it at 0.
     */
    public String lastUnbindName = "";
    public DirectDevice inviteDevice = null;
    public DirectDevice connectDevice = null;
    public DirectDevice connectedDevice = null;
    public boolean peersNotified = false;
    /**
     * Discovery cycle position for onCountDown: 10 starts discovery, 0 stops it, and negative
     * values occur only while scan errors block discovery.
     */
    public int discoveryCountDown = 9;
    /**
     * Ticks left before a pending connect is abandoned; -1 means no timeout is running.
     */
    public int connectCountDown = -1;
    /**
     * Ticks left before a user unbind forces a disconnect; -1 means idle, and every state-3
     * notification resets it to -1.
     */
    public int unbindCountDown = -1;
    public boolean nameChanged = false;
    /**
     * Feature codes of previously connected peers, most recent first; persisted in slot 0, with
     * this device's own code removed after loading.
     */
    public List<String> recentFeatureCodes = new ArrayList<>();
    /**
     * Codes added through addMyAmapDevice, persisted in slot 1; a matching peer is announced via
     * onFoundMyAmapDevice when no better candidate is found.
     */
    public List<String> myAmapFeatureCodes = new ArrayList<>();
    /**
     * Peer deviceName strings that onPeersChanged skips; filled by disconnects and repeated invite
     * failures, and pruned when a peer connects.
     */
    public Set<String> blackDevices = new HashSet<>();
    /**
     * Invite failure count per deviceName, read and written by countFailure.
     */
    public Map<String, Integer> failCounts = new HashMap<>();
    /**
     * Filtered peers from the latest onPeersChanged, searched by connectMyAmapDevice.
     */
    public List<DirectDevice> peerDevices = new ArrayList<>();

    public static WifiDirectClientHelper getInstance() {
        if (instance == null) {
            synchronized (WifiDirectClientHelper.class) {
                if (instance == null) {
                    instance = new WifiDirectClientHelper();
                }
            }
        }
        return instance;
    }

    /**
     * The raw state reaches the UI before remapping, so the UI sees 5 while checkState stores 6.
     * Reaching 6 either way triggers resetState, which reloads codes and registers listeners
     * again.
     */
    @Override
    public void onEvent(int state) {
        Logger2.log("WifiDirectClientHelper", "onWifiDirectClientCheckStateChanged state = {?}", Integer.valueOf(state));
        AdapterManager.AdapterCallback uiCallback = this.uiCallback;
        if (uiCallback != null) {
            uiCallback.onDirectStateChanged(state);
        }
        int newState = state;
        if (state == 5) {
            this.scanErrorDetected = true;
            Logger2.log("WifiDirectClientHelper", "change state = {?},mScanErrorDevice = {?}", 6, Boolean.valueOf(this.scanErrorDetected));
            newState = 6;
        }
        this.checkState = newState;
        if (this.checkState == 6) {
            resetState();
        }
    }

    @Override
    public void onScanState(int state) {
    }

    /**
     * Order matters: the feature code must exist before initDeviceName embeds it, and
     * removeLocalFeatureCode must follow it to drop that code from the freshly loaded recent list.
     * Uses context and uiCallback, so initHelper must have run first.
     */
    public final void resetState() {
        this.connectState = 3;
        this.peersNotified = false;
        this.peersPending = true;
        this.autoConnectBlocked = false;
        this.connectedDevice = null;
        this.inviteDevice = null;
        this.connectDevice = null;
        this.lastUnbindName = "";
        this.nameChanged = false;
        this.discoveryCountDown = 9;
        this.unbindCountDown = -1;
        initFeatureCode();
        initDeviceName();
        removeLocalFeatureCode();
        loadMyAmapCodes();
        registerListeners();
        WifiConnectUtils.addListener(this);
        WifiConnectUtils.registerReceiver(this.context);
        P2pStateMonitor.getInstance().addListener(this);
        P2pStateMonitor.getInstance().start();
    }

    /**
     * While checkState is 6 but the device has not yet taken its new name, each call retries the
     * rename and reports 1 instead of 6.
     */
    public int getCheckState() {
        int state = this.checkState;
        if (state != 6 || this.nameChanged) {
            return state;
        }
        renameDevice(null);
        return 1;
    }

    public boolean isSupported(Context context) {
        return WifiDirectNetChecker.getInstance().isNetDevice(context);
    }

    public void release(Context context) {
        WifiDirectNetChecker.getInstance().resetNetDevice(context);
        clearDeviceRecords();
        WifiDirectController.getInstance(this).reset();
    }

    /**
     * Setting the flag true makes isScanErrorBlocked return false. Discovery restarts at once only
     * if the local device is known, nothing is pending or connected, scanning isn't blocked, and
     * its status is 3 (WifiP2pDevice.AVAILABLE).
     */
    public void setAutoConnectBlocked(boolean blocked) {
        this.autoConnectBlocked = blocked;
        if (this.thisDevice != null && this.connectedDevice == null && this.connectDevice == null && this.inviteDevice == null && !isScanErrorBlocked() && this.thisDevice.status == 3) {
            startDiscoverPeers();
        }
    }

    @Override
    public void onP2pEnabled(boolean enable) {
    }

    @Override
    public void onSearchStopped() {
    }

    @Override
    public void onSearchStarted() {
    }

    @Override
    public void onWifiToggled(boolean wifiEnabled) {
    }

    /**
     * Returns false on a second call without unInit in between, and the first context and callback
     * stay in place.
     */
    public boolean initHelper(Context context, AdapterManager.AdapterCallback uiCallback) {
        Logger2.log("WifiDirectClientHelper", "init with hasInited = {?}", Boolean.valueOf(this.hasInited));
        if (this.hasInited) {
            return false;
        }
        this.hasInited = true;
        this.context = context;
        this.uiCallback = uiCallback;
        WifiDirectController.getInstance(this).restoreFeatureState(context);
        return true;
    }

    /**
     * Called once per tick from outside. Three independent counters are handled in order: the
     * connect timeout, the unbind delay, then the discovery cycle.
     */
    @Override
    public void onCountDown() {
        Logger2.log("WifiDirectClientHelper", "onCountDown mDiscoveryTimeCountDown = {?}", Integer.valueOf(this.discoveryCountDown));
        int connectCount = this.connectCountDown;
        // Connect timeout: from 60, the pending connect is abandoned on the 61st tick unless
        // connectedDevice was set by then.
        if (connectCount > 0) {
            this.connectCountDown = connectCount - 1;
        } else if (connectCount == 0) {
            if (this.connectedDevice == null && this.connectDevice != null) {
                stopConnectToDevice();
            }
            this.connectCountDown = -1;
        }
        int unbindCount = this.unbindCountDown;
        // Unbind delay: from 5, the forced disconnect happens on the 6th tick, and only if the
        // connect state is still 2.
        if (unbindCount > 0) {
            this.unbindCountDown = unbindCount - 1;
        } else if (unbindCount == 0) {
            if (this.connectState == 2) {
                disConnect(this.connectedDevice);
            }
            this.unbindCountDown = -1;
        }
        // Any pending or live peer parks the counter at 9 and skips the discovery cycle for this
        // tick.
        if (this.connectDevice != null || this.inviteDevice != null || this.connectedDevice != null) {
            this.discoveryCountDown = 9;
            return;
        }
        int discoveryCount = this.discoveryCountDown;
        // Reaching 0 stops discovery and forgets the last unbound name. When unblocked, the
        // counter jumps to 10 so the next tick restarts discovery; when a scan error blocks it,
        // the counter keeps going negative instead.
        if (discoveryCount <= 0) {
            if (discoveryCount == 0) {
                WifiP2pController.getInstance().stopPeerDiscovery(new WifiP2pManager.ActionListener() {
                    @Override
                    public void onSuccess() {
                        Logger2.log("WifiDirectClientHelper", "mDiscoveryTimeCountDown = 0,stop discovery success");
                    }

                    @Override
                    public void onFailure(int reason) {
                        Logger2.log("WifiDirectClientHelper", "mDiscoveryTimeCountDown = 0,stop discovery onFailure reason = {?}", Integer.valueOf(reason));
                    }
                });
                this.lastUnbindName = "";
            }
            if (isScanErrorBlocked()) {
                int currentCount = this.discoveryCountDown;
                // Blocked trace: the values 0 down to -19 just decrement, Wi-Fi is reconnected at
                // -3 and at -11, and at -20 the counter returns to 10. That gives a 21-tick pause
                // before discovery is tried again.
                if (currentCount + 20 != 0) {
                    if (currentCount == -3 || currentCount + 10 + 1 == 0) {
                        WifiConnectUtils.reconnectWifi(this.context);
                    }
                    this.discoveryCountDown--;
                    return;
                }
                this.discoveryCountDown = 10;
                return;
            }
            this.discoveryCountDown = 10;
            return;
        }
        // At 10 discovery starts and the counter drops to 9; values 9 to 1 only count down, so one
        // discovery window lasts ten ticks before 0 stops it.
        if (discoveryCount == 10) {
            startDiscoverPeers();
            this.discoveryCountDown--;
            return;
        }
        this.discoveryCountDown = discoveryCount - 1;
    }

    /**
     * When nameChanged is already true, discovery starts directly. Otherwise it is chained to the
     * rename's success callback, so a failed rename skips discovery for this round and leaves only
     * the rename's own log.
     */
    public final void startDiscoverPeers() {
        Logger2.log("WifiDirectClientHelper", "start startDiscoveryPeers mChangeNameSuccess = {?}", Boolean.valueOf(this.nameChanged));
        if (this.nameChanged) {
            WifiP2pController.getInstance().discoverPeers(new WifiP2pManager.ActionListener() {
                @Override
                public void onSuccess() {
                    Logger2.log("WifiDirectClientHelper", "discoverPeers success");
                }

                @Override
                public void onFailure(int reason) {
                    Logger2.log("WifiDirectClientHelper", "discoverPeers failure");
                }
            });
        } else {
            // the device has to carry its new name before peers are searched
            renameDevice(new WifiP2pManager.ActionListener() {
                @Override
                public void onSuccess() {
                    WifiP2pController.getInstance().discoverPeers(new WifiP2pManager.ActionListener() {
                        @Override
                        public void onSuccess() {
                            Logger2.log("WifiDirectClientHelper", "discoverPeers success");
                        }

                        @Override
                        public void onFailure(int reason) {
                            Logger2.log("WifiDirectClientHelper", "discoverPeers failure");
                        }
                    });
                }

                @Override
                public void onFailure(int reason) {
                }
            });
        }
    }

    /**
     * True only while a scan error has been seen and autoConnectBlocked is false; setting
     * autoConnectBlocked lifts the block.
     */
    public final boolean isScanErrorBlocked() {
        if (this.autoConnectBlocked) {
            return false;
        }
        if (this.scanErrorDetected) {
            return true;
        }
        return false;
    }

    /**
     * unInit undoes both steps through removeListeners.
     */
    public final void registerListeners() {
        WifiP2pController.getInstance().addListener(this);
        WifiP2pController.getInstance().init(this.context);
    }

    /**
     * Targets the last reported local device; with none known yet, changeDeviceName always asks
     * the system to rename.
     */
    public final void renameDevice(WifiP2pManager.ActionListener outListener) {
        changeDeviceName(this.thisDevice, outListener);
    }

    /**
     * Used by release; clears the blacklist and the invite failure counts but leaves the recent
     * and my-device code lists.
     */
    public final void clearDeviceRecords() {
        Set<String> set = this.blackDevices;
        if (set != null) {
            set.clear();
        }
        Map<String, Integer> map = this.failCounts;
        if (map != null) {
            map.clear();
        }
    }

    /**
     * Compares the name parsed from the device's current name with deviceName. A match counts as
     * success without calling the system; otherwise setDeviceName runs, and its callbacks set
     * nameChanged before relaying the result to outListener, which may be null.
     */
    public final void changeDeviceName(WifiP2pDevice thisDevice, final WifiP2pManager.ActionListener outListener) {
        Logger2.log("WifiDirectClientHelper", "start changeDeviceName");
        final String newDeviceName = this.deviceName;
        Logger2.log("WifiDirectClientHelper", "newDeviceName = {?}", newDeviceName);
        if (thisDevice != null) {
            Logger2.log("WifiDirectClientHelper", "oldDeviceName = {?}", thisDevice.deviceName);
            String oldName = DeviceUtils.parseDeviceName(thisDevice.deviceName);
            if (!TextUtils.isEmpty(oldName) && oldName.equals(newDeviceName)) {
                this.nameChanged = true;
                if (outListener != null) {
                    outListener.onSuccess();
                    return;
                }
                return;
            }
        }
        WifiP2pManager.ActionListener innerListener = new WifiP2pManager.ActionListener() {
            @Override
            public void onSuccess() {
                Logger2.log("WifiDirectClientHelper", "changeDeviceName onSuccess");
                WifiDirectClientHelper.this.nameChanged = true;
                if (outListener != null) {
                    outListener.onSuccess();
                }
            }

            @Override
            public void onFailure(int reason) {
                Logger2.log("WifiDirectClientHelper", "changeDeviceName onFailure reason = {?}", Integer.valueOf(reason));
                WifiDirectClientHelper.this.nameChanged = false;
                if (outListener != null) {
                    outListener.onFailure(reason);
                }
            }
        };
        WifiP2pController.getInstance().setDeviceName(newDeviceName, innerListener);
    }

    /**
     * Loads the stored code from the callback's directory. If none is stored or no callback
     * exists, a new code is generated, but it is saved only when a callback is present, so without
     * one a fresh code appears on every call.
     */
    public final void initFeatureCode() {
        AdapterManager.AdapterCallback uiCallback = this.uiCallback;
        if (uiCallback != null) {
            this.featureCode = DeviceUtils.loadFeatureCode(uiCallback.getDirectPath());
        }
        if (TextUtils.isEmpty(this.featureCode)) {
            this.featureCode = DeviceUtils.generateFeatureCode();
            AdapterManager.AdapterCallback savingCallback = this.uiCallback;
            if (savingCallback != null) {
                DeviceUtils.saveFeatureCode(this.featureCode, savingCallback.getDirectPath());
            }
        }
    }

    /**
     * Model source priority: the callback's model, then its nickname, then Build.MODEL. The result
     * becomes "A:" + model + ":" + featureCode; for example, model M and code F give "A:M:F",
     * which changeDeviceName compares against the current name.
     */
    public final void initDeviceName() {
        AdapterManager.AdapterCallback uiCallback = this.uiCallback;
        if (uiCallback != null) {
            String modelRaw = uiCallback.getDeviceModel();
            if (!TextUtils.isEmpty(modelRaw)) {
                this.modelName = DeviceUtils.formatModelName(modelRaw);
            } else {
                String wifiProductID = this.uiCallback.getUserNickName();
                if (!TextUtils.isEmpty(wifiProductID)) {
                    this.modelName = DeviceUtils.formatModelName(wifiProductID);
                } else {
                    this.modelName = DeviceUtils.formatModelName(Build.MODEL);
                }
            }
        } else {
            this.modelName = DeviceUtils.formatModelName(Build.MODEL);
        }
        this.deviceName = "A:" + this.modelName + ":" + this.featureCode;
    }

    /**
     * Returns null before initHelper or before the first local device report; the feature code on
     * the result is overwritten with this helper's own.
     */
    public DirectDevice getLocalDevice() {
        Logger2.log("WifiDirectClientHelper", "getLocalDevice");
        if (!this.hasInited) {
            return null;
        }
        WifiP2pDevice wifiP2pDevice = this.thisDevice;
        if (wifiP2pDevice == null) {
            return null;
        }
        DirectDevice wifiDevice = DeviceUtils.toLocalDevice(wifiP2pDevice);
        if (wifiDevice != null) {
            wifiDevice.featureCode = this.featureCode;
        }
        return wifiDevice;
    }

    /**
     * Ignores null devices and empty, invalid or duplicate codes; each accepted code rewrites the
     * whole slot 1 list to storage.
     */
    public void addMyAmapDevice(DirectDevice wifiDevice) {
        if (!this.hasInited) {
            return;
        }
        Logger2.log("WifiDirectClientHelper", "addMyAmapDevice device = {?}", wifiDevice);
        if (wifiDevice != null && !TextUtils.isEmpty(wifiDevice.featureCode) && DeviceUtils.isValidFeatureCode(wifiDevice.featureCode)) {
            List<String> list = this.myAmapFeatureCodes;
            if (list != null) {
                if (list.contains(wifiDevice.featureCode)) {
                    return;
                }
                this.myAmapFeatureCodes.add(wifiDevice.featureCode);
                AdapterManager.AdapterCallback uiCallback = this.uiCallback;
                if (uiCallback != null) {
                    DeviceUtils.saveFeatureCodes(this.myAmapFeatureCodes, uiCallback.getDirectPath(), 1);
                }
            }
        }
    }

    /**
     * Searches only the peers kept by the latest onPeersChanged. The first peer with the same
     * feature code becomes connectDevice and is connected as invited; otherwise state 3 is
     * reported for the requested device.
     */
    public void connectMyAmapDevice(DirectDevice wifiDevice) {
        if (wifiDevice == null) {
            return;
        }
        if (!DeviceUtils.isValidFeatureCode(wifiDevice.featureCode)) {
            return;
        }
        List<DirectDevice> list = this.peerDevices;
        if (list != null && !list.isEmpty()) {
            for (DirectDevice targetDevice : this.peerDevices) {
                if (wifiDevice.featureCode.equals(targetDevice.featureCode)) {
                    this.connectDevice = targetDevice;
                    connectToServerDevice(true);
                    return;
                }
            }
            notifyState(3, wifiDevice);
            return;
        }
        notifyState(3, wifiDevice);
    }

    /**
     * Acts only on the stored inviteDevice. Acceptance moves it to connectDevice and connects
     * through its feature code; rejection with autoOrManual 0 counts a failure against its
     * deviceName. Both paths clear the invite.
     */
    public void handleInviteResult(DirectDevice wifiDevice, boolean isResult, int autoOrManual) {
        DirectDevice invitedDevice = this.inviteDevice;
        if (invitedDevice == null) {
            return;
        }
        if (isResult) {
            this.connectDevice = invitedDevice;
            this.inviteDevice = null;
            connectMyAmapDevice(invitedDevice);
        } else {
            if (autoOrManual == 0) {
                countFailure(invitedDevice.deviceName);
            }
            this.inviteDevice = null;
        }
    }

    public void userUnbindDevice(DirectDevice wifiDevice) {
        unbindDevice(wifiDevice, true);
    }

    /**
     * Records the display name so the peer isn't re-invited right away and drops its code from the
     * recent list. The live link is touched only if this peer is the connected one and a heartbeat
     * exists.
     */
    public final void unbindDevice(DirectDevice wifiDevice, boolean fromUiSelected) {
        Logger2.log("WifiDirectClientHelper", "unbindDevice device = {?},fromUser = {?}", wifiDevice, Boolean.valueOf(fromUiSelected));
        if (wifiDevice == null || TextUtils.isEmpty(wifiDevice.featureCode)) {
            return;
        }
        this.lastUnbindName = wifiDevice.displayName;
        if (this.recentFeatureCodes.contains(wifiDevice.featureCode)) {
            this.recentFeatureCodes.remove(wifiDevice.featureCode);
            DeviceUtils.saveFeatureCodes(this.recentFeatureCodes, this.uiCallback.getDirectPath(), 0);
        }
        DirectDevice currentDevice = this.connectedDevice;
        if (currentDevice != null && wifiDevice.featureCode.equals(currentDevice.featureCode)) {
            HeartBeatInterface heartBeatInterface = this.heartBeatInterface;
            if (heartBeatInterface != null) {
                // A user unbind first tells the peer over the heartbeat and lets onCountDown
                // disconnect five ticks later; any state-3 notification before then cancels that
                // timer.
                if (fromUiSelected) {
                    this.connectedDevice.unbound = true;
                    heartBeatInterface.sendUnbind();
                    this.unbindCountDown = 5;
                    return;
                }
                disConnect(wifiDevice);
            }
        }
    }

    /**
     * Role 2 leaves the current Wi-Fi network and role 1 removes the p2p group; this method clears
     * no fields itself.
     */
    public void disConnect(DirectDevice wifiDevice) {
        Logger2.log("WifiDirectClientHelper", "disConnect: mCurrentConnectedDevice = {?}", this.connectedDevice);
        if (!this.hasInited) {
            return;
        }
        DirectDevice currentDevice = this.connectedDevice;
        if (currentDevice == null) {
            return;
        }
        int i = currentDevice.role;
        if (i == 2) {
            WifiConnectUtils.disconnectCurrentWifi(this.context);
        } else if (i == 1) {
            WifiP2pController.getInstance().removeGroup(null);
        }
    }

    /**
     * Only cancels a connect that is still pending; once connectedDevice is set it does nothing.
     * Role 1 cancels the p2p connect and any other role drops the Wi-Fi network by display name;
     * then state 3 is reported and the pending slots and timeout are cleared.
     */
    public void stopConnectToDevice() {
        Logger2.log("WifiDirectClientHelper", "stopConnectToDevice");
        if (!this.hasInited) {
            return;
        }
        if (this.connectedDevice != null) {
            return;
        }
        DirectDevice wifiDevice = this.connectDevice;
        if (wifiDevice == null) {
            return;
        }
        if (wifiDevice.role == 1) {
            WifiP2pController.getInstance().cancelConnect((WifiP2pManager.ActionListener) null);
        } else {
            WifiConnectUtils.disconnectWifi(this.context, wifiDevice.displayName);
        }
        notifyState(3, this.connectDevice);
        this.connectCountDown = -1;
        this.connectDevice = null;
        this.inviteDevice = null;
    }

    /**
     * Teardown order: stop the state monitor, drop any live link, reset the controller, detach
     * listeners and the receiver, then clear the fields and the heartbeat. uiCallback is null
     * afterwards, so initHelper must run again before notifications are sent.
     */
    public boolean unInit() {
        Logger2.log("WifiDirectClientHelper", "unInit with hasInited = {?}", Boolean.valueOf(this.hasInited));
        if (!this.hasInited) {
            return false;
        }
        P2pStateMonitor.getInstance().removeListener(this);
        P2pStateMonitor.getInstance().stop();
        DirectDevice wifiDevice = this.connectedDevice;
        if (wifiDevice != null) {
            int i = wifiDevice.role;
            if (i == 2) {
                WifiConnectUtils.disconnectCurrentWifi(this.context);
            } else if (i == 1) {
                WifiP2pController.getInstance().removeGroup(null);
            }
        }
        WifiDirectController.getInstance((AdapterManager.OnEventListener) null).reset();
        removeListeners();
        WifiConnectUtils.removeListener(this);
        WifiConnectUtils.unregisterReceiver(this.context);
        this.context = null;
        this.peersNotified = false;
        this.peersPending = false;
        this.connectedDevice = null;
        this.connectDevice = null;
        this.inviteDevice = null;
        this.featureCode = "";
        this.uiCallback = null;
        this.recentFeatureCodes.clear();
        this.blackDevices.clear();
        this.failCounts.clear();
        this.peerDevices.clear();
        stopHandShake();
        this.hasInited = false;
        return true;
    }

    public final void removeListeners() {
        WifiP2pController.getInstance().stopPeerDiscovery(null);
        WifiP2pController.getInstance().removeListener(this);
        WifiP2pController.getInstance().release();
    }

    /**
     * Each local device update retries the rename, which also sets nameChanged when the name
     * already matches.
     */
    @Override
    public void onThisDeviceChanged(WifiP2pDevice device) {
        Logger2.log("WifiDirectClientHelper", "onThisDeviceChangedAction {?}", device);
        this.thisDevice = device;
        renameDevice(null);
    }

    /**
     * Ignored while anything is pending or connected, or while the local device's status is not 3
     * (AVAILABLE). With no local device known yet, the list is still processed.
     */
    @Override
    public void onPeersChanged(WifiP2pDeviceList list) {
        Logger2.log("WifiDirectClientHelper", "onPeersChangedAction peers = {?}", list);
        if (this.inviteDevice != null || this.connectDevice != null || this.connectedDevice != null) {
            return;
        }
        WifiP2pDevice localP2pDevice = this.thisDevice;
        if (localP2pDevice != null && localP2pDevice.status != 3) {
            return;
        }
        List<WifiP2pDevice> deviceList = new ArrayList<>();
        if (list != null) {
            deviceList.addAll(list.getDeviceList());
        }
        Logger2.log("WifiDirectClientHelper", "start check p2plist and mLastUnbindDisplayName = {?}", this.lastUnbindName);
        this.inviteDevice = null;
        this.connectDevice = null;
        // The list is rebuilt from scratch each time, and both candidate slots are cleared, so
        // only peers in this list can be chosen.
        this.peerDevices.clear();
        int recentFeatureCodeIndex = -1;
        DirectDevice myAmapPeerDevice = null;
        for (WifiP2pDevice device : deviceList) {
            DirectDevice wifiDevice = DeviceUtils.toPeerDevice(device);
            Logger2.log("WifiDirectClientHelper", "start check p2plist device = {?},wifiDirectDevice = {?}", device, wifiDevice);
            if (wifiDevice == null) {
                continue;
            }
            // Only roles 1 and 2 pass. Role 1 peers must themselves be AVAILABLE, and role 2 peers
            // must end their deviceName with a supported flag character.
            if ((wifiDevice.role != 1 && wifiDevice.role != 2) || (wifiDevice.role == 1 && device.status != 3)) {
                continue;
            }
            if (wifiDevice.role == 2) {
                String name = wifiDevice.deviceName;
                if (!DeviceUtils.isSupportedDeviceFlag(name.charAt(name.length() - 1))) {
                    continue;
                }
            }
            Logger2.log("WifiDirectClientHelper", "on peers change wifiDirectDevice = {?}", wifiDevice);
            Logger2.log("WifiDirectClientHelper", "on peers change mBlackDevices = {?}", this.blackDevices);
            if (this.blackDevices.contains(wifiDevice.deviceName)) {
                continue;
            }
            // the most recently connected device wins
            int currentFeatureCodeIndex = this.recentFeatureCodes.indexOf(wifiDevice.featureCode);
            // Among recent devices, the one with the smallest index in recentFeatureCodes is
            // chosen. Codes not in the list give -1 and are never chosen.
            if (currentFeatureCodeIndex != -1 && (recentFeatureCodeIndex == -1 || currentFeatureCodeIndex < recentFeatureCodeIndex)) {
                // Example: recent codes [B, A] with peers seen as A then B; A is picked first with
                // index 1, then B replaces it with index 0.
                this.connectDevice = wifiDevice;
                recentFeatureCodeIndex = currentFeatureCodeIndex;
            }
            // A peer carrying this device's own feature code becomes the invite unless it was just
            // unbound; later matches overwrite earlier ones.
            if (wifiDevice.featureCode.equals(this.featureCode) && !this.lastUnbindName.equals(wifiDevice.displayName)) {
                Logger2.log("WifiDirectClientHelper", "new inviteDevice = {?}", wifiDevice);
                this.inviteDevice = wifiDevice;
            }
            this.peerDevices.add(wifiDevice);
            // Only the first peer whose code is in the my-device list is remembered.
            if (myAmapPeerDevice == null && this.myAmapFeatureCodes.indexOf(wifiDevice.featureCode) != -1) {
                myAmapPeerDevice = wifiDevice;
            }
        }
        // Outcome priority: a recent peer is connected automatically and the invite dropped.
        // Otherwise an own-code peer is offered as an invite, else a my-device peer is stored as
        // the invite and announced, else the full list goes to the UI if peersPending.
        DirectDevice bestDevice = this.connectDevice;
        if (bestDevice != null) {
            this.inviteDevice = null;
            connectToServerDevice(false);
        } else if (this.inviteDevice != null) {
            Logger2.log("WifiDirectClientHelper", "on peers change mInviteDevice = {?}", this.inviteDevice);
            AdapterManager.AdapterCallback uiCallback = this.uiCallback;
            if (uiCallback != null) {
                uiCallback.onInvitedWithDevice(this.inviteDevice);
            }
        } else if (myAmapPeerDevice != null) {
            Logger2.log("WifiDirectClientHelper", "on peers change myAmapPeerDevice = {?}", myAmapPeerDevice);
            this.inviteDevice = myAmapPeerDevice;
            AdapterManager.AdapterCallback uiCallback = this.uiCallback;
            if (uiCallback != null) {
                uiCallback.onFoundMyAmapDevice(myAmapPeerDevice);
            }
        } else if (this.peersPending && this.uiCallback != null) {
            this.peersNotified = true;
            this.uiCallback.onDeviceListUpdated(this.peerDevices);
        }
    }

    /**
     * On connect, a pending role 1 peer is promoted; with none, a new empty DirectDevice with role
     * 1 is recorded, and the heartbeat starts either way. If a link already exists, only the
     * pending slot is cleared.
     */
    @Override
    public void onConnectionChanged(NetworkInfo networkInfo) {
        Logger2.log("WifiDirectClientHelper", "onConnectionInfoChangedAction = {?}", networkInfo);
        if (networkInfo.isConnected()) {
            if (this.connectedDevice != null) {
                this.connectDevice = null;
            } else {
                DirectDevice wifiDevice = this.connectDevice;
                if (wifiDevice != null && wifiDevice.role == 1) {
                    this.connectedDevice = wifiDevice;
                    this.connectDevice = null;
                } else {
                    DirectDevice newDevice = new DirectDevice();
                    this.connectedDevice = newDevice;
                    newDevice.role = 1;
                }
                startHandShake();
            }
        } else {
            // On loss, a live role 1 link reports state 3 and is dropped, while a pending connect
            // is abandoned through stopConnectToDevice.
            DirectDevice currentDevice = this.connectedDevice;
            if (currentDevice != null && currentDevice.role == 1) {
                this.connectDevice = null;
                notifyState(3, this.connectedDevice);
                this.connectedDevice = null;
            } else if (this.connectDevice != null) {
                stopConnectToDevice();
            }
        }
        // When nothing is left pending or connected, discovery restarts, or Wi-Fi is reconnected
        // instead while scan errors block discovery.
        if (this.inviteDevice != null || this.connectDevice != null || this.connectedDevice != null) {
            return;
        }
        if (!isScanErrorBlocked()) {
            startDiscoverPeers();
        } else {
            WifiConnectUtils.reconnectWifi(this.context);
        }
    }

    /**
     * Only state 1 is acted on, and only when the helper is idle, the local device is AVAILABLE
     * and no scan error blocks; in that case discovery is restarted.
     */
    @Override
    public void onP2pDiscoveryChanged(int discoveryState) {
        Logger2.log("WifiDirectClientHelper", "onP2pDiscoveryChangedAction {?}", Integer.valueOf(discoveryState));
        if (discoveryState != 1) {
            return;
        }
        WifiP2pDevice wifiP2pDevice = this.thisDevice;
        if (wifiP2pDevice != null && wifiP2pDevice.status == 3 && this.inviteDevice == null && this.connectDevice == null && this.connectedDevice == null) {
            if (!isScanErrorBlocked()) {
                startDiscoverPeers();
            }
        }
    }

    /**
     * Success promotes a pending role 2 peer, or records a new role 2 device named by msg, then
     * starts the heartbeat; it is ignored when a link already exists. Failure matters only for a
     * live role 2 link: the network is also dropped by name if the user unbound it, state 3 is
     * reported and discovery resumes unless blocked.
     */
    @Override
    public void onWifiResult(boolean isSuccess, String msg) {
        Logger2.log("WifiDirectClientHelper", "onWifiDirectConnectChanged isConnected = {?},ssid = {?}，mConnectDevice = {?},mCurrentConnectedDevice = {?}", Boolean.valueOf(isSuccess), msg, this.connectDevice, this.connectedDevice);
        if (isSuccess) {
            if (this.connectedDevice == null) {
                DirectDevice wifiDevice = this.connectDevice;
                if (wifiDevice != null && wifiDevice.role == 2) {
                    this.connectedDevice = wifiDevice;
                    this.connectDevice = null;
                }
                if (this.connectedDevice == null) {
                    DirectDevice newDevice = new DirectDevice();
                    this.connectedDevice = newDevice;
                    newDevice.role = 2;
                    newDevice.displayName = msg;
                    this.connectDevice = null;
                }
                startHandShake();
                return;
            }
            return;
        }
        DirectDevice currentDevice = this.connectedDevice;
        if (currentDevice != null && currentDevice.role == 2) {
            if (this.connectedDevice.unbound && !TextUtils.isEmpty(this.connectedDevice.displayName)) {
                WifiConnectUtils.disconnectWifi(this.context, this.connectedDevice.displayName);
            }
            this.connectDevice = null;
            notifyState(3, this.connectedDevice);
            this.connectedDevice = null;
            if (!isScanErrorBlocked()) {
                startDiscoverPeers();
            }
        }
    }

    @Override
    public void onInviteReceived(DirectDevice wifiDevice) {
    }

    @Override
    public void onDeviceSelected(DirectDevice wifiDevice) {
        unbindDevice(wifiDevice, false);
    }

    /**
     * Any state other than 2 ends a live role 1 link with state 3; role 2 links are left alone
     * here.
     */
    @Override
    public void onP2pStateChanged(int wifiDirectEnableState) {
        Logger2.log("WifiDirectClientHelper", "onP2pStateChangedAction {?}", Integer.valueOf(wifiDirectEnableState));
        if (wifiDirectEnableState != 2) {
            DirectDevice wifiDevice = this.connectedDevice;
            if (wifiDevice != null && wifiDevice.role == 1) {
                notifyState(3, wifiDevice);
                this.connectedDevice = null;
            }
        }
    }

    /**
     * Runs before each new heartbeat starts and on every state-3 notification, so at most one
     * heartbeat is held at a time.
     */
    public final void stopHandShake() {
        Logger2.log("WifiDirectClientHelper", "stopHandShake with mHeartBeatControlInterface = {?}", this.heartBeatInterface);
        if (this.heartBeatInterface != null) {
            this.heartBeatInterface.stop();
            this.heartBeatInterface = null;
        }
    }

    /**
     * The local identity comes from the last device report, or is built from featureCode,
     * modelName and deviceName when that yields null. Role 2 starts a heartbeat with false; role 1
     * asks for group info first.
     */
    public final void startHandShake() {
        Logger2.log("WifiDirectClientHelper", "startHandShake with mCurrentConnectedDevice = {?}", this.connectedDevice);
        stopHandShake();
        if (this.connectedDevice == null) {
            return;
        }
        DirectDevice localDevice = DeviceUtils.toLocalDevice(this.thisDevice);
        if (localDevice == null) {
            localDevice = new DirectDevice();
            localDevice.featureCode = this.featureCode;
            localDevice.displayName = this.modelName;
            localDevice.deviceName = this.deviceName;
        }
        int i = this.connectedDevice.role;
        if (i == 2) {
            this.heartBeatInterface = DeviceUtils.startHeartBeat(this, localDevice, false);
        } else if (i == 1) {
            final DirectDevice handShakeDevice = localDevice;
            // the heart beat side depends on whether this device owns the p2p group
            WifiP2pController.getInstance().requestGroupInfo(new WifiP2pManager.GroupInfoListener() {
                @Override
                public void onGroupInfoAvailable(WifiP2pGroup groupInfo) {
                    // The heartbeat is assigned asynchronously, so heartBeatInterface stays null
                    // until this runs, and a null group leaves no heartbeat at all.
                    if (groupInfo != null) {
                        if (groupInfo.isGroupOwner()) {
                            WifiDirectClientHelper.this.heartBeatInterface = DeviceUtils.startHeartBeat(WifiDirectClientHelper.this, handShakeDevice, true);
                            return;
                        }
                        WifiDirectClientHelper.this.heartBeatInterface = DeviceUtils.startHeartBeat(WifiDirectClientHelper.this, handShakeDevice, false);
                    }
                }
            });
        }
    }

    /**
     * Copies the peer's identity from the received packet onto connectedDevice and stores newName
     * as its host address. The state-0 report is dropped if connectToServerDevice already sent 0;
     * the heartbeat then starts if one has been assigned.
     */
    @Override
    public void onConnectStart(String newName, DirectDevice deviceInfoPacket) {
        DirectDevice wifiDevice = this.connectedDevice;
        if (wifiDevice != null) {
            wifiDevice.displayName = deviceInfoPacket.displayName;
            this.connectedDevice.featureCode = deviceInfoPacket.featureCode;
            this.connectedDevice.hostAddress = newName;
            this.connectedDevice.extraInfo = deviceInfoPacket.extraInfo;
            this.connectedDevice.appInfo = deviceInfoPacket.appInfo;
            Logger2.log("WifiDirectClientHelper", "onConnectStart receive real featureCode = {?},version = {?}", deviceInfoPacket.featureCode, deviceInfoPacket.appInfo);
        }
        notifyState(0, this.connectedDevice);
        HeartBeatInterface heartBeatInterface = this.heartBeatInterface;
        if (heartBeatInterface != null) {
            heartBeatInterface.start();
        }
    }

    /**
     * Precondition: connectDevice is non-null. State 0 is reported first; role 1 connects over p2p
     * by hostAddress, and role 2 joins the Wi-Fi network with display name and password. Both arm
     * a 60-tick timeout checked in onCountDown.
     */
    public final void connectToServerDevice(boolean isInvited) {
        Logger2.log("WifiDirectClientHelper", "connectToServerDevice device = {?},isInvited = {?}", this.connectDevice, Boolean.valueOf(isInvited));
        notifyState(0, this.connectDevice);
        int i = this.connectDevice.role;
        if (i == 1) {
            this.connectCountDown = 60;
            WifiP2pController.getInstance().connect(this.connectDevice.hostAddress, 0, new WifiP2pManager.ActionListener() {
                @Override
                public void onSuccess() {
                    Logger2.log("WifiDirectClientHelper", "normal connect device success");
                }

                @Override
                public void onFailure(int reason) {
                    Logger2.log("WifiDirectClientHelper", "normal connect device failure reason = {?}", Integer.valueOf(reason));
                    WifiDirectClientHelper.this.notifyState(3, WifiDirectClientHelper.this.connectDevice);
                    WifiDirectClientHelper.this.connectDevice = null;
                }
            });
        } else if (i == 2) {
            int wifiState = WifiConnectUtils.getWifiState(this.context);
            if (wifiState == 3) {
                WifiP2pController.getInstance().stopPeerDiscovery(null);
                this.connectCountDown = 60;
                // A false return clears the attempt at once without reporting state 3.
                if (!WifiConnectUtils.connectWifi(this.context, this.connectDevice.displayName, this.connectDevice.password)) {
                    this.connectCountDown = -1;
                    this.connectDevice = null;
                    return;
                }
                return;
            }
            // without Wi-Fi the device is reached over Wi-Fi Direct instead
            DirectDevice wifiDevice = this.connectDevice;
            // Switching the role to 1 makes the recursive call take the p2p branch, so it recurses
            // at most once, and its repeated state-0 report is dropped as a duplicate.
            wifiDevice.role = 1;
            connectToServerDevice(isInvited);
        }
    }

    /**
     * Blacklists the peer by deviceName, reports state 3 with code 4, then drops the link. An
     * empty DirectDevice is used when nothing is connected, so the state-3 report still carries a
     * device.
     */
    @Override
    public void onDisconnect() {
        Logger2.log("WifiDirectClientHelper", "onDisconnect add BlackDevices with {?}", this.connectedDevice);
        if (this.connectedDevice != null && !TextUtils.isEmpty(this.connectedDevice.deviceName)) {
            Logger2.log("WifiDirectClientHelper", "onDisconnect add BlackDevices with {?}", this.connectedDevice.deviceName);
            this.blackDevices.add(this.connectedDevice.deviceName);
        }
        DirectDevice wifiDevice = this.connectedDevice;
        if (wifiDevice == null) {
            notifyConnectState(3, new DirectDevice(), 4);
        } else {
            notifyConnectState(3, wifiDevice, 4);
        }
        disConnect(this.connectedDevice);
    }

    /**
     * Status 0 reports state 2, which saves the recent code and prunes the blacklist. Status 3
     * forgets the peer's recent code and status 2 blacklists its deviceName; both then report
     * state 3 with the status as error code and disconnect. Other statuses do nothing.
     */
    @Override
    public void onConnectStatus(int status) {
        if (status == 0) {
            notifyState(2, this.connectedDevice);
        } else if (status == 3) {
            DirectDevice wifiDevice = this.connectedDevice;
            if (wifiDevice == null || TextUtils.isEmpty(wifiDevice.featureCode)) {
                return;
            }
            if (this.recentFeatureCodes.contains(this.connectedDevice.featureCode)) {
                this.recentFeatureCodes.remove(this.connectedDevice.featureCode);
                DeviceUtils.saveFeatureCodes(this.recentFeatureCodes, this.uiCallback.getDirectPath(), 0);
            }
            notifyConnectState(3, this.connectedDevice, status);
            disConnect(this.connectedDevice);
        } else if (status == 2) {
            DirectDevice currentDevice = this.connectedDevice;
            if (currentDevice == null || TextUtils.isEmpty(currentDevice.deviceName)) {
                return;
            }
            this.blackDevices.add(this.connectedDevice.deviceName);
            notifyConnectState(3, this.connectedDevice, status);
            disConnect(this.connectedDevice);
        }
    }

    /**
     * Loads the recent codes from slot 0 into the existing list, then removes this device's own
     * code so onPeersChanged cannot pick it as a recent peer.
     */
    public final void removeLocalFeatureCode() {
        AdapterManager.AdapterCallback uiCallback = this.uiCallback;
        if (uiCallback != null) {
            DeviceUtils.loadFeatureCodes(this.recentFeatureCodes, uiCallback.getDirectPath(), 0);
            List<String> list = this.recentFeatureCodes;
            if (list != null) {
                list.remove(this.featureCode);
            }
        }
    }

    /**
     * Moves the connected peer's code to the front of the recent list and persists it; for
     * example, [A, B, C] becomes [B, A, C] after connecting to B. Empty codes and this device's
     * own code are skipped.
     */
    public final void saveConnectFeatureCode() {
        Logger2.log("WifiDirectClientHelper", "saveConnectFeatureCode device = {?}", this.connectedDevice);
        DirectDevice wifiDevice = this.connectedDevice;
        if (wifiDevice == null || TextUtils.isEmpty(wifiDevice.featureCode)) {
            return;
        }
        if (this.connectedDevice.featureCode.equals(this.featureCode)) {
            return;
        }
        if (this.recentFeatureCodes.contains(this.connectedDevice.featureCode)) {
            this.recentFeatureCodes.remove(this.connectedDevice.featureCode);
        }
        // the latest connected device goes first
        this.recentFeatureCodes.add(0, this.connectedDevice.featureCode);
        DeviceUtils.saveFeatureCodes(this.recentFeatureCodes, this.uiCallback.getDirectPath(), 0);
    }

    /**
     * Unblocks a peer that just connected. An entry is removed when it contains the display name,
     * or when its text after the last ':' contains the feature code; for example, entry "x:y:F1"
     * with code F1 is removed. An empty display name matches every entry and empties the set.
     */
    public final void updateBlackListWithConnectDevice() {
        Logger2.log("WifiDirectClientHelper", "updateBlackListWithConnectDevice device = {?}", this.connectedDevice);
        DirectDevice wifiDevice = this.connectedDevice;
        if (wifiDevice == null || TextUtils.isEmpty(wifiDevice.featureCode)) {
            return;
        }
        String connectedFeatureCode = this.connectedDevice.featureCode;
        String connectedName = this.connectedDevice.displayName;
        Logger2.log("WifiDirectClientHelper", "updateBlackListWithConnectDevice start mBlackDevices = {?}", this.blackDevices);
        if (this.blackDevices != null && !this.blackDevices.isEmpty()) {
            for (Iterator<String> it = this.blackDevices.iterator(); it.hasNext(); ) {
                String blackDevice = it.next();
                if (blackDevice.contains(connectedName)) {
                    it.remove();
                } else {
                    String blackFeatureCode = blackDevice.substring(blackDevice.lastIndexOf(":") + 1);
                    if (blackFeatureCode.contains(connectedFeatureCode)) {
                        it.remove();
                    }
                }
            }
        }
        Logger2.log("WifiDirectClientHelper", "updateBlackListWithConnectDevice end mBlackDevices = {?}", this.blackDevices);
    }

    public final void loadMyAmapCodes() {
        AdapterManager.AdapterCallback uiCallback = this.uiCallback;
        if (uiCallback != null) {
            DeviceUtils.loadFeatureCodes(this.myAmapFeatureCodes, uiCallback.getDirectPath(), 1);
        }
    }

    public void sendHeartBeatState(int state) {
        if (!this.hasInited) {
            return;
        }
        HeartBeatInterface heartBeatInterface = this.heartBeatInterface;
        if (heartBeatInterface == null) {
            return;
        }
        heartBeatInterface.sendState(state);
    }

    /**
     * The first failure stores 1, the second 2, and the third adds the name to blackDevices; the
     * count stays at 2, so every later failure adds it again.
     */
    public final void countFailure(String deviceName) {
        Integer counter = this.failCounts.get(deviceName);
        if (counter == null) {
            this.failCounts.put(deviceName, 1);
        } else if (counter.intValue() == 2) {
            this.blackDevices.add(deviceName);
        } else {
            this.failCounts.put(deviceName, Integer.valueOf(counter.intValue() + 1));
        }
    }

    /**
     * Uses -1 as the error code for ordinary transitions.
     */
    public final void notifyState(int state, DirectDevice wifiDevice) {
        notifyConnectState(state, wifiDevice, -1);
    }

    /**
     * Repeats of the current state are dropped before any side effect. State 2 records the recent
     * code and prunes the blacklist, which is why it runs while connectedDevice is set; state 3
     * stops the heartbeat and cancels a pending unbind.
     */
    public final void notifyConnectState(int state, DirectDevice wifiDevice, int errorCode) {
        Logger2.log("WifiDirectClientHelper", "notifyConnectState oldState = {?},newState = {?},device = {?}", Integer.valueOf(this.connectState), Integer.valueOf(state), wifiDevice);
        if (state == this.connectState) {
            return;
        }
        if (state == 2) {
            saveConnectFeatureCode();
            updateBlackListWithConnectDevice();
        } else if (state == 3) {
            stopHandShake();
            this.unbindCountDown = -1;
        }
        DirectDevice device = DirectDevice.copy(wifiDevice);
        // Role 2 display names longer than 10 characters lose their first 10; for example, a
        // 14-character name reaches the UI as its last 4 characters.
        if (device != null && device.role == 2 && !TextUtils.isEmpty(device.displayName) && device.displayName.length() > 10) {
            device.displayName = device.displayName.substring(10);
        }
        // For state 3 the error code is attached and featureCode is replaced with a status from
        // WifiConnectUtils or DeviceUtils depending on role, so this report does not carry the
        // peer's own feature code.
        if (state == 3) {
            device.stateCode = errorCode;
            if (device.role == 2) {
                device.featureCode = WifiConnectUtils.getOperateStatus();
            } else {
                device.featureCode = DeviceUtils.getP2pFeatureCode();
            }
        }
        this.uiCallback.onConnectStateChanged(state, device);
        // connectState is updated only after the callback returns, so a notification made during
        // the callback still compares against the old state.
        this.connectState = state;
    }
}
