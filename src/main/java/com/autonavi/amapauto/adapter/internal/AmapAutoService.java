/*
 * Bound service that trades binder interfaces with a client. onBind returns the ICarService
 * binder, from which the client fetches eventStub to push values in and dataStub to read values,
 * and hands back its own ISetter callback and IGetter provider. String values pushed for a fixed
 * set of event IDs go to SensorDataHandler, and a true boolean for one event ID starts the
 * speed-limit service. The static instance is set in onCreate and cleared in onDestroy.
 * getStringData and sendEvent call into the client only while a provider or callback is
 * registered, and they swallow exceptions from it.
 */
package com.autonavi.amapauto.adapter.internal;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.autonavi.amapauto.jni.GAdaAndroid;

import unnamed.AutoStatusDisAction;
import unnamed.JniContext;
import unnamed.ICarService;
import unnamed.IGetter;
import unnamed.ISetter;
import unnamed.Logger;
import unnamed.NewProtocolManager;
import unnamed.SensorDataHandler;

/**
 * @brief Car service
 * the main interface which comm with the car,
 * receive the car data and send auto info to the car.
 */
public class AmapAutoService extends Service {

    /**
     * Non-null only between onCreate and onDestroy; other code reads it through
     * getRunningInstance.
     */
    public static AmapAutoService instance;
    /**
     * True from onBind until onUnbind; getStringData also requires it.
     */
    public boolean connected = false;

    /**
     * Client callback that sendEvent pushes strings into; set through setEventCallback and not
     * cleared by onUnbind.
     */
    public ISetter eventCallback;
    public ISetter eventStub = new ISetter.Stub() {
        @Override
        public void setBooleanValue(int eventID, boolean val) {
            // Only this one event ID acts, and only while the service instance exists; false
            // values and other IDs are ignored.
            if (eventID == 0x3000000c && AmapAutoService.getRunningInstance()!= null) {
                if(val) {
                    startSpeedLimitService();
                }
            }
        }

        @Override
        public void setIntValue(int eventID, int val) {
        }

        @Override
        public void setFloatValue(int eventID, float val) {
        }

        @Override
        public void setStringValue(int eventID, String val) {

            // Each listed ID is passed with its string to SensorDataHandler; every other ID falls
            // to default and is ignored.
            switch (eventID) {
                case 0x40000005:
                case 0x40000006:
                case 0x40000007:
                case 0x40000008:
                case 0x40000009:

                case 0x4000000c:
                case 0x4000000d:
                case 0x4000000e:
                case 0x4000000f:
                case 0x40000010:
                case 0x40000011:
                case 0x40000014: {
                    // Wall-clock times taken around the dispatch give the cost logged in
                    // milliseconds.
                    long startTime = System.currentTimeMillis();
                    SensorDataHandler.getInstance().dispatchMessage(eventID, val);
                    Logger.log("Location&DR", "processDrData cost " + (System.currentTimeMillis() - startTime));
                    break;
                }
                default:
                    break;
            }
        }

        @Override
        public boolean isEnabled(int eventID) {
            // Reports every event ID as disabled.
            return false;
        }

        @Override
        public void setIntArray(int eventID, int[] val) {
        }

        @Override
        public void setFloatArray(int eventID, float[] val) {
        }
    };

    public IGetter dataProvider;
    /**
     * Data side offered to the client; every getter returns a fixed value (empty array, zero,
     * false or null) whatever property is asked for.
     */
    public IGetter dataStub = new IGetter.Stub() {

        @Override
        public int[] getIntArray(int property) {
            return new int[0];
        }

        @Override
        public float[] getFloatArray(int property) {
            return new float[0];
        }

        @Override
        public boolean isEnabled(int flags) {
            return false;
        }

        @Override
        public int getIntProperty(int property) {
            return 0;
        }

        @Override
        public boolean checkFlag(int flag) {
            return false;
        }

        @Override
        public float getFloatProperty(int property) {

            return 0.0F;
        }

        @Override
        public String getStringProperty(int property) {
            return null;
        }
    };

    /**
     * Returned from onBind; lets the client swap stubs in both directions and forward events to
     * onEvent.
     */
    public final ICarService.Stub binder = new ICarService.Stub() {

        @Override
        public ISetter getEventStub() {
            return eventStub;
        }

        @Override
        public void setEventCallback(ISetter callback) {
            eventCallback = callback;
        }

        @Override
        public IGetter getDataStub() {
            return dataStub;
        }

        @Override
        public void setDataProvider(IGetter provider) {
            dataProvider = provider;
        }

        @Override
        public void dispatchEvent(int eventID) {
            onEvent(eventID);
        }
    };

    public static AmapAutoService getRunningInstance() {
        return instance;
    }

    public AmapAutoService() {
    }

    /**
     * 启动智能限速引擎
     */
    public final void startSpeedLimitService() {
        final Intent intent = new Intent();
        // The target is named by its class within this package, so the intent is explicit.
        intent.setClassName(getPackageName(),"com.autonavi.auto.autostart.IntelligentSpeedLimitService");
        // 0x1a is API level 26, from which startForegroundService is used, and the started service
        // must then call startForeground within the platform's time limit; older levels use
        // startService.
        if (0x1a <= Build.VERSION.SDK_INT) {
            Logger.log("AmapAutoService", "startISLEngine startForegroundService");
            startForegroundService(intent);
        }else{
            Logger.log("AmapAutoService", "startISLEngine startService");
            startService(intent);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        Logger.log("AmapAutoService", "AmapAutoService onBind");
        connected = true;
        // State 2 is logged as having entered the main map; in that state each bind sends status
        // protocols 49 and 118 before the binder is returned.
        if (JniContext.getInstance().getServiceState() == 2) {
            Logger.log("AmapAutoService", "AmapAutoService onBind isEnterMainMap");
            AutoStatusDisAction action = new AutoStatusDisAction(49);
            NewProtocolManager.getInstance().sendProtocol(action);
            AutoStatusDisAction actionMapType = new AutoStatusDisAction(118);
            NewProtocolManager.getInstance().sendProtocol(actionMapType);
        }
        return binder;
    }

    @Override
    public void onCreate() {
        Logger.log("AmapAutoService", "AmapAutoService onCreate");
        super.onCreate();
        instance = this;
        // GAdaAndroid.isBindService stays true from onCreate until onDestroy resets it.
        GAdaAndroid.isBindService = true;
    }

    @Override
    public void onDestroy() {
        Logger.log("AmapAutoService", "AmapAutoService onDestroy");
        // Cleared before super.onDestroy, so getRunningInstance already returns null during
        // teardown.
        instance = null;
        super.onDestroy();
        GAdaAndroid.isBindService = false;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Logger.log("AmapAutoService", "AmapAutoService onUnbind");
        connected = false;
        // Only the provider is dropped here; eventCallback keeps the previous client's callback.
        dataProvider = null;
        return super.onUnbind(intent);
    }

    public boolean hasDataProvider() {
        return (dataProvider != null);
    }

    public boolean hasEventCallback() {
        return (eventCallback != null);
    }

    public String getStringData(int property) {
        // Returns null when not bound, when no provider is set, or when the remote call throws.
        if (!isConnected() || !hasDataProvider()) {
            return null;
        }

        try {
            return dataProvider.getStringProperty(property);
        } catch (Exception e) {
            return null;
        }
    }

    public final void onEvent(int eventID) {
    }

    public boolean isConnected() {
        return connected;
    }

    public void sendEvent(int eventID, String val) {
        // Does nothing when no callback is set; exceptions from the client, such as a dead binder,
        // are swallowed.
        if (!hasEventCallback()) {
            return;
        }

        try {
            eventCallback.setStringValue(eventID, val);
        } catch (Exception e) {
        }
    }
}
