/*
 * Holds the loaded device adaptation data and drives everything that depends on it. loadAdapter
 * hands a callback to AdapterInfoLoader, and when data arrives the callback stores it and
 * recomputes the empty flag and timestamp. For adapted devices the callback then calls
 * startAdapter, which registers a broadcast receiver for the actions of the functions listed in
 * ROUTE_TABLE, starts DynamicFuncManager and, for business type 0, answers native adaptation-state
 * queries. Lookups such as getFunction, and the notify and dispatch helpers built on it, return
 * nothing until data is loaded and only hand out enabled functions. release undoes startAdapter,
 * so an update runs release before starting again.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import com.autonavi.amapauto.business.deviceadapter.dynamicfunction.DynamicFuncManager;
import com.autonavi.amapauto.framework.TurboConfig;
import com.autonavi.amapauto.jni.deviceadapter.DeviceAdapterNative;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 设备适配的入口类
 */
public class DeviceAdapterManager {
    private static final String TAG = "DeviceAdapterManager";

    /**
     * Pairs of {routeId, funcId} that are looked up with getFunction. The order matters:
     * registerBroadcast collects actions in this order, and the receiver offers each broadcast to
     * these functions in this order, stopping at the first one that handles it.
     */
    public static final int[][] ROUTE_TABLE = {
            {7, 0},
            {0, 2},
            {7, 1},
            {1, 2},
            {3, 0},
    };

    /**
     * Null until the loader callback runs with non-null data. isAdapterLoaded and every lookup
     * test this field, so it also serves as the loaded flag.
     */
    public AdapterInfo2 mAdapterData;
    /**
     * Starts true and is recomputed by updateEmptyState each time mAdapterData changes.
     * isAdaptiveDevice, needsAdaptation and the load statistics all read it.
     */
    public boolean mIsEmpty = true;
    public final AdapterInfoLoader mAdapterInfoLoader;
    /**
     * Set only when registerBroadcast found at least one action. unregisterBroadcast treats null
     * as nothing registered.
     */
    public DeviceBroadcastReceiver mBroadcastReceiver = null;
    /**
     * The loader's timestamp as a decimal string, passed along with each statistics record.
     */
    public String mLastUpdateTime;

    public DeviceAdapterManager() {
        this.mAdapterInfoLoader = new AdapterInfoLoader();
    }

    /**
     *  获取实例
     */
    public static DeviceAdapterManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     *  更新标志位，查询配置是否有值
     */
    public final void updateEmptyState() {
        // Reset first so that missing data, or data with no config entries and no function
        // indexes, leaves the flag true. Example: a config group with 0 entries and two function
        // groups, the second holding 1 index, gives false. When the config group has entries, the
        // function groups are not examined.
        mIsEmpty = true;
        AdapterInfo2 adapterInfo2 = this.mAdapterData;
        if (adapterInfo2 != null) {
            AdapterConfigGroup adapterConfigGroup = adapterInfo2.configGroup;
            if (adapterConfigGroup != null && adapterConfigGroup.getEntries().size() > 0) {
                mIsEmpty = false;
            } else if (adapterInfo2.funcGroups != null) {
                for (int i = 0; i < adapterInfo2.funcGroups.size(); i++) {
                    if (adapterInfo2.funcGroups.valueAt(i).getFuncIndexes().size() > 0) {
                        mIsEmpty = false;
                        return;
                    }
                }
            }
        }
    }

    /**
     * 是否为空
     */
    public boolean isEmpty() {
        return mIsEmpty;
    }

    /**
     * 注册广播
     */
    public final void registerBroadcast() {
        Logger.log(TAG, "registerBroadcast", new Object[0]);
        List<String> actions = new ArrayList<>();
        // Only functions that exist and are enabled contribute, because getFunction returns null
        // otherwise. Each one must be a FuncImplBase for the cast below to succeed.
        for (int[] routeTableItem : ROUTE_TABLE) {
            FuncItem funcItem = getFunction(routeTableItem[0], routeTableItem[1]);
            if (funcItem != null) {
                actions.addAll(((FuncItem.FuncImplBase) funcItem).getActions());
            }
        }
        // With no actions no receiver is created, which keeps mBroadcastReceiver null so that
        // unregisterBroadcast does nothing later.
        if (!actions.isEmpty()) {
            IntentFilter intentFilter = new IntentFilter();
            for (String str : actions) {
                Logger.log(TAG, "register broadcast, action:{?}", new Object[]{str});
                intentFilter.addAction(str);
            }
            mBroadcastReceiver = new DeviceBroadcastReceiver();
            // Registered on the application context, so it outlives any single activity and has to
            // be removed through unregisterBroadcast.
            JniContext.getInstance().getApplication().registerReceiver(mBroadcastReceiver, intentFilter);
        }
    }

    /**
     * 是否完成加载配置操作
     */
    public boolean isAdapterLoaded() {
        return mAdapterData != null;
    }

    /**
     * 啟動適配
     */
    public final void startAdapter() {
        // Each call creates and registers a new receiver and replaces the field. A restart
        // therefore runs release first to unregister the previous receiver, as onAdapterUpdated
        // does.
        registerBroadcast();
        DynamicFuncManager.getInstance().onStartup();
        // The native query interface is installed only for business type 0. getBusinessType
        // returns -1 when nothing is loaded, so no interface is set then.
        if (getBusinessType() == 0) {
            DeviceAdapterNative.setAdapterStateRequestInterface(new DeviceAdapterNative.AdapterStateRequestInterface() {
                @Override
                public boolean isAdaptiveDevice() {
                    // Reports true exactly when the loaded data has a config entry or a function
                    // index. isEmpty is read at query time, so later updates are reflected.
                    Logger.log(DeviceAdapterManager.TAG, "isAdaptiveDevice:{?}", new Object[]{Boolean.valueOf(DeviceAdapterManager.this.isEmpty() ^ true)});
                    return !DeviceAdapterManager.this.isEmpty();
                }
            });
        }
    }

    /**
     * 解绑广播
     */
    public final void unregisterBroadcast() {
        Logger.log(TAG, "unRegisterBroadcast", new Object[0]);
        DeviceBroadcastReceiver deviceBroadcastReceiver = mBroadcastReceiver;
        if (deviceBroadcastReceiver != null) {
            // Cleared after unregistering so that a second call does not unregister the same
            // receiver again, which the platform rejects with an exception.
            JniContext.getInstance().getApplication().unregisterReceiver(mBroadcastReceiver);
            mBroadcastReceiver = null;
        }
    }

    /**
     * 获取定制属性
     */
    public AdapterConfigGroup getAdapterInfo() {
        // Returns null both when nothing is loaded and when the loaded data has no config group.
        if (this.isAdapterLoaded()) {
            return mAdapterData.configGroup;
        }
        return null;
    }

    /**
     * 获取定制信息的business
     */
    public int getBusinessType() {
        AdapterInfo2 adapterInfo2 = mAdapterData;
        if (adapterInfo2 != null) {
            return adapterInfo2.businessType;
        }
        // -1 marks not loaded, which keeps it apart from data values such as the 0 that
        // startAdapter checks.
        return -1;
    }

    /**
     * 获取最后更新时间
     */
    public String getLastUpdateTime() {
        return this.mLastUpdateTime;
    }

    /**
     * 獲取是否適配
     */
    public final boolean isAdaptive() {
        // A missing key yields the empty default, which counts as adaptive. Only "0" or any casing
        // of "false" turns adaptation off: "FALSE" gives false, while "" or "1" give true.
        String result = TurboConfig.getInstance().getString("isAdaptive", "");
        return !("0".equals(result) || "false".equalsIgnoreCase(result));
    }

    /**
     * 是否需要适配
     */
    public boolean needsAdaptation() {
        // An empty configuration never needs adaptation. Otherwise, versions that pass
        // AutoVersion.isAtLeast490 defer to the isAdaptive setting, and older ones always adapt.
        if (this.isEmpty()) {
            return false;
        }
        if (AutoVersion.isAtLeast490()) {
            return this.isAdaptive();
        }
        return true;
    }

    /**
     * 是否是支持的设备
     */
    public static boolean isSupportedDevice(String productCid) {
        // The literal comes first in each comparison, so a null id returns false without an
        // exception.
        return ("C04010001001".equals(productCid) || "C08010001001".equals(productCid));
    }

    /**
     * 加载定制数据信息
     */
    public boolean loadAdapter(final Context context, boolean async) {
        // The return value is whatever the loader reports. The loaded data itself only becomes
        // visible when one of the callbacks below runs.
        return this.mAdapterInfoLoader.loadAdapterData(context, async, new AdapterInfoLoader.LoadCallback() {
            @Override
            public void onAdapterLoaded(boolean isAdapted, boolean isCloudControl, AdapterInfo2 data, long timestamp) {
                Logger.log(TAG, "onLoaded, isAdapted={?}, isCloudControl={?}, data.id={?}",
                        new Object[]{Boolean.valueOf(isAdapted), Boolean.valueOf(isCloudControl),
                                ((data != null) ? data.id : "")});
                // Stored before the null check, so a null result clears previously loaded data and
                // makes isAdapterLoaded false.
                DeviceAdapterManager.this.mAdapterData = data;
                DeviceAdapterManager.this.updateEmptyState();
                DeviceAdapterManager.this.mLastUpdateTime = String.valueOf(timestamp);
                if (data == null) {
                    Logger.log(TAG, "onLoaded, data == null", new Object[0]);
                    return;
                }
                // Only adapted devices start the adapter and are reported. A non-adapted result
                // keeps the data for lookups but registers no receiver.
                if (isAdapted) {
                    DynamicFuncManager.getInstance().init(context);
                    DeviceAdapterManager.this.startAdapter();
                    String logInfo = "id=" + data.id + ",brand=" + Build.BRAND + ",isEmpty=" + (DeviceAdapterManager.this.isEmpty() ? 1 : 0) + ",businessType=" + DeviceAdapterManager.this.getBusinessType() + ",isCloudControl=" + isCloudControl;
                    StatisticsReporter.recordResult(0, 0, 1, 2, DeviceAdapterManager.this.getLastUpdateTime(), logInfo);
                }
            }

            @Override
            public void onAdapterUpdated(AdapterInfo2 data, long timestamp) {
                Logger.log(TAG, "onUpdated, data={?}", new Object[]{data.id});
                // Unlike onAdapterLoaded, this path does not check isAdapted and always restarts.
                // release tears down the receiver, dynamic functions and native interface built
                // for the old data, then startAdapter builds them again for the new data.
                DeviceAdapterManager.this.mAdapterData = data;
                DeviceAdapterManager.this.updateEmptyState();
                DeviceAdapterManager.this.mLastUpdateTime = String.valueOf(timestamp);
                DeviceAdapterManager.this.release();
                DeviceAdapterManager.this.startAdapter();
            }

        });
    }

    /**
     * Returns the whole group for routeId from the loaded data, or null before loading.
     */
    public FuncGroup getRouteModule(int routeId) {
        if (this.isAdapterLoaded()) {
            return this.mAdapterData.funcGroups.get(routeId);
        }
        return null;
    }

    /**
     * 获取对应的功能集实现类
     */
    public FuncItem getFunction(int routeId, int funcId) {
        if (this.isAdapterLoaded()) {
            // A missing group for routeId is treated as an absent function.
            FuncGroup funcGroup = this.mAdapterData.funcGroups.get(routeId);
            // Disabled functions are treated like missing ones, so every caller below only ever
            // receives enabled items.
            FuncItem funcItem = (funcGroup != null) ? funcGroup.getFunc(funcId) : null;
            if ((funcItem != null) && funcItem.isEnabled()) {
                return funcItem;
            }
        }
        return null;
    }

    public void reset() {

    }

    /**
     * Reverses startAdapter, including removal of the native state interface, so native queries
     * stop reaching this instance.
     */
    public final void release() {
        unregisterBroadcast();
        DynamicFuncManager.getInstance().onCleanup();
        DeviceAdapterNative.setAdapterStateRequestInterface(null);
    }

    /**
     * Tears down the receiver and dynamic functions only when data was loaded. Unlike release, it
     * leaves the native state interface in place.
     */
    public void destroy() {
        if (isAdapterLoaded()) {
            unregisterBroadcast();
            DynamicFuncManager.getInstance().onCleanup();
        }
    }


    /**
     * 通知Activity的焦点View发生变化
     */
    public void notifyActivityVisibility(Activity activity, boolean isVisible) {
        // Function 1 of route 1 is cast to DisplayService.DysmorphismFunc. When it is absent or
        // disabled, the notification is dropped.
        DisplayService.DysmorphismFunc dysmorphismFunc = (DisplayService.DysmorphismFunc) getFunction(1, 1);
        if (dysmorphismFunc != null) {
            dysmorphismFunc.refreshDysmorphismState(activity, isVisible);
        }
    }

    /**
     * 通知Activity的显示模式发生变化
     */
    public void notifyActivityMode(Activity activity, int funcId) {
        DisplayService.DysmorphismFunc dysmorphismFunc = (DisplayService.DysmorphismFunc) getFunction(1, 1);
        if (dysmorphismFunc == null) {
            return;
        }
        // Only two values have an effect: funcId 3 sets the state to true and 4 sets it to false.
        // Every other value returns without a call.
        if (funcId != 3) {
            if (funcId == 4) {
                dysmorphismFunc.setDysmorphismState(activity, false);
                return;
            }
            return;
        }
        dysmorphismFunc.setDysmorphismState(activity, true);
    }

    /**
     * 分发系统Intent
     */
    public void dispatchIntent(Intent intent) {
        // Intents without extras are ignored. The type comes from the KEY_TYPE int extra and
        // defaults to 0 when that extra is absent.
        if (intent == null || intent.getExtras() == null) {
            return;
        }
        VehicleModuleFuncGroup.IntentFunc intentFunc = (VehicleModuleFuncGroup.IntentFunc) getInstance().getFunction(7, 2);
        if (intentFunc != null) {
            intentFunc.dispatchIntent(intent.getIntExtra("KEY_TYPE", 0), intent);
        }
    }

    /**
     * Holder idiom: the JVM creates the instance when this class is first initialized, which is
     * thread-safe without locking. The public constructor still allows other instances to be made.
     */
    public static class InstanceHolder {
        public static final DeviceAdapterManager instance = new DeviceAdapterManager();

        public static DeviceAdapterManager getInstance() {
            return instance;
        }
    }


    /**
     * 广播接收
     */
    public class DeviceBroadcastReceiver extends BroadcastReceiver {
        public DeviceBroadcastReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.log(TAG, "onReceive intent={?}", new Object[]{intent});
            if (intent != null && intent.getAction() != null) {
                String action = intent.getAction();
                Logger.log(TAG, "onReceive action={?}", new Object[]{action});
                if (intent.getExtras() != null) {
                    Set<String> extraKeys = intent.getExtras().keySet();
                    for (String key : extraKeys) {
                        Logger.log(TAG, "onReceive, extra: {?}={?}", new Object[]{key, intent.getExtras().get(key)});
                    }
                }
                // Each route entry is tried in table order. An entry whose actions include this
                // action gets handleAction, and the loop stops at the first that returns true; a
                // false result lets later entries try the same broadcast.
                for (int[] item : DeviceAdapterManager.getRouteTable()) {
                    FuncItem funcItem = DeviceAdapterManager.this.getFunction(item[0], item[1]);
                    if (funcItem != null) {
                        FuncItem.FuncImplBase funcImplBase = (FuncItem.FuncImplBase) funcItem;
                        if (funcImplBase.getActions() != null && funcImplBase.getActions().contains(action)) {
                            boolean ret = funcImplBase.handleAction(action, intent);
                            // A USB handler's path is forwarded to function 1 of route 0 whenever
                            // it is non-empty, whether or not handleAction returned true.
                            if (funcItem instanceof LauncherService.UsbReceiverHandler) {
                                String udiskPath = ((LauncherService.UsbReceiverHandler) funcItem).getPath();
                                if (!TextUtils.isEmpty(udiskPath)) {
                                    LauncherService.UsbUpdateFunc usbUpdateFunc = (LauncherService.UsbUpdateFunc) DeviceAdapterManager.getInstance().getFunction(0, 1);
                                    if (usbUpdateFunc != null) {
                                        Logger.log(TAG, "setUsbDiskPath, udiskPath={?}", new Object[]{udiskPath});
                                        usbUpdateFunc.setPaths(udiskPath);
                                    }
                                }
                            }
                            // Only a handled broadcast is recorded. The route id is mapped by
                            // StatisticsReporter.mapStatusCode, and the func id is passed
                            // unchanged.
                            if (ret) {
                                StatisticsReporter.recordResult(StatisticsReporter.mapStatusCode(item[0]),
                                        item[1], 2, 1, DeviceAdapterManager.this.getLastUpdateTime(),
                                        "onReceive:" + action);
                                return;
                            }
                        }
                    }
                }
                return;
            }
            Logger.log(TAG, "onReceive intent=null || action=null", new Object[0]);
        }
    }

    /**
     * Returns the shared array itself rather than a copy, so changes made by a caller affect both
     * registration and dispatch.
     */
    public static int[][] getRouteTable() {
        return ROUTE_TABLE;
    }
}
