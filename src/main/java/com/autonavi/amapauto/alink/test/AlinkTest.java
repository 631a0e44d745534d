/*
 * Drives the Alink client from one shared instance. init sets up the client and registers
 * listeners that only log what arrives and return 0. Each other method issues a single command:
 * connect, projection status, camera open or probe. The only state kept is the codec size recorded
 * by openCamera.
 */
package com.autonavi.amapauto.alink.test;

import android.media.Image;

import com.autonavi.amapauto.alink.AlinkClientManager;
import com.autonavi.amapauto.alink.AlinkNative;
import com.autonavi.amapauto.alink.IAlinkAVListener;
import com.autonavi.amapauto.alink.IAlinkEventListener;
import com.autonavi.amapauto.alink.IAlinkSencorListener;
import com.autonavi.amapauto.alink.data.EventReceivedData;

import unnamed.JniContext;
import unnamed.DensityUtil;
import unnamed.Logger;

public class AlinkTest {
    public static final String TAG = "AlinkTest";

    /**
     * The holder class is loaded on the first call, so the instance is created lazily and only
     * once, and JVM class initialization makes this thread-safe.
     */
    public static final AlinkTest getInstance() {
        return AlinkTest.SingletonHolder.INSTANCE;
    }

    public static class SingletonHolder {
        public static final AlinkTest INSTANCE = new AlinkTest();
    }

    /**
     * Width last passed to openCamera; it stays zero until openCamera runs.
     */
    public int codecWidth;

    public int codecHeight;

    public IAlinkAVListener iAlinkAVListener = new IAlinkAVListener() {
        @Override
        public int onAVDataReceived(Image image) {
            Logger.log(TAG, "onAVDataReceived");
            return 0;
        }

        @Override
        public int notifyCameraState(int status) {
            Logger.log(TAG, "notifyCameraState status:{?}", status);
            return 0;
        }
    };

    public IAlinkSencorListener iAlinkSencorListener = new IAlinkSencorListener() {

        @Override
        public int onSensorDataReceived(int sensorType, long timestamp, double[] sensorData, int sensorCount) {
            Logger.log(TAG, "onSensorDataReceived category:{?}", sensorType);
            return 0;
        }
    };

    public IAlinkEventListener iAlinkEventListener = new IAlinkEventListener() {
        @Override
        public void onEventReceived(EventReceivedData eventReceivedData) {
            Logger.log(TAG, "onSensorDataReceived receivedData:{?}", eventReceivedData.toJsonString());
        }
    };

    private AlinkTest() {

    }

    public void init() {
        Logger.log(TAG, "init");

        // The client is initialized before the video, sensor and event listeners are registered,
        // all on the AlinkClientManager singleton.
        AlinkClientManager.getInstance().initAlinkClient();

        AlinkClientManager.getInstance().registerVideoListener(iAlinkAVListener);
        AlinkClientManager.getInstance().registerSensorListener(iAlinkSencorListener);
        AlinkClientManager.getInstance().registerEventListener(iAlinkEventListener);
    }

    public void connectProjection(int tipsType) {
        // The int becomes its decimal string (for example, 2 becomes "2") and is sent with false
        // as the second argument.
        AlinkNative.sendConnect("" + tipsType, false);
    }

    public void startProjection() {

        AlinkClientManager.getInstance().getAlinkClient().updateProjectionStatus(0);
    }

    public void openCamera(int serviceId) {
        // Density is looked up once per dimension from the JniContext context. Both values are
        // stored in the fields and then passed to openCamera.
        codecWidth = DensityUtil.getDensity(JniContext.getInstance().getContext()).getWidth();
        codecHeight = DensityUtil.getDensity(JniContext.getInstance().getContext()).getHeight();
        Logger.log(TAG, "openCamera serviceId:{?} codecWidth:{?} codecHeight:{?}",serviceId,codecWidth,codecHeight);
        AlinkClientManager.getInstance().getAlinkClient().openCamera(serviceId, codecWidth, codecHeight);
    }

    public void asyncProbe() {
        AlinkClientManager.getInstance().getAlinkClient().asyncProbe("*");
    }
}
