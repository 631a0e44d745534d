/*
 * Keeps one shared instance that links an Alink client implementation, the native layer and the
 * registered listeners. initAlinkClient may swap the no-op client for one loaded by reflection
 * when the config flag is on, initializes it, and on Lollipop or later creates an H264Decoder
 * wired to the video listener. Incoming callbacks are routed from here: events go to the event
 * listener and then become native running-state and camera-status codes, AV data goes to the
 * decoder, and sensor data goes to the sensor listener. uninit undoes all of this, so
 * initAlinkClient can run again afterwards.
 */
package com.autonavi.amapauto.alink;

import android.os.Build;

import com.autonavi.amapauto.alink.data.EventReceivedData;
import com.autonavi.amapauto.alink.data.ServiceNameData;
import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;

import java.util.List;

import unnamed.FuncConfig;
import unnamed.Logger;

/**
 * Alink客户端管理类
 */
public class AlinkClientManager {
    public static final String TAG = "AlinkClientManager";
    /**
     * Starts as a no-op client, so calls made before initAlinkClient or after uninit still have a
     * target.
     */
    public IAlinkClient iAlinkClient = new EmptyAlientClientImpl();
    public IAlinkEventListener mAlinkEventListener;
    public IAlinkAVListener mAlinkVideoListener;
    public IAlinkSencorListener mAlinkSencorListener;
    public boolean isInited = false;
    public H264Decoder mH264Decoder;

    /**
     * Holder idiom: INSTANCE is built the first time getInstance touches this class, and JVM class
     * initialization ensures that happens once.
     */
    public static class SingletonHolder {
        public static final AlinkClientManager INSTANCE = new AlinkClientManager();
    }

    private AlinkClientManager() {
    }

    public static final AlinkClientManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public IAlinkClient getAlinkClient() {
        Logger.log(TAG, "getAlinkClient:{?}", iAlinkClient);
        return iAlinkClient;
    }

    /**
     * 初始化
     */
    public void initAlinkClient() {
        Logger.log(TAG, "initAlinkClient, isInited:{?}", isInited);
        showToast("初始化Alink服务");
        //配置开关
        boolean isSupportAlink = FuncConfig.getInstance().getBoolean(FuncConfig.KEY_IS_SUPPORT_ALINK_FUNCTION, false);
        Logger.log(TAG, "channel startup isSupportAlink={?}", isSupportAlink);
        // When the flag is off, or loading fails with an exception or NoClassDefFoundError,
        // iAlinkClient keeps its current value, so init() below runs on the no-op client or the
        // one already set.
        if (isSupportAlink) {
            try {
                iAlinkClient = (IAlinkClient) Class.forName("com.autonavi.amapauto.business.SDKAlinkClientImpl")
                        .newInstance();
            } catch (Exception e) {
                Logger.log(TAG, "[initAlinkClient]", e);
            } catch (NoClassDefFoundError e) {
                Logger.log(TAG, "[initAlinkClient NoClassDefFoundError]", e);
            }
        }
        iAlinkClient.init();
        // Set even when only the no-op client was initialized.
        isInited = true;
        //硬解处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Kept across repeated init calls; initDecoder runs only when the decoder is created.
            // Passing 0,0 keeps the default 854x480 size.
            if (null == mH264Decoder) {
                mH264Decoder = new H264Decoder();
                mH264Decoder.setAlinkAVListener(mAlinkVideoListener);
                mH264Decoder.initDecoder(0, 0);
            }
        }
    }


    /**
     * 设置Alink当前通讯状态
     *
     * @param projectionResponseStatus 状态
     */
    public void notifyProjectionStatus(int projectionResponseStatus) {
        Logger.log(TAG, "projectionResponseStatus:{?}", projectionResponseStatus);
        showToast("接收Alink通知状态变化：" + projectionResponseStatus);
        AlinkNative.notifyState(projectionResponseStatus);
    }

    /**
     * 注册视频监听
     */
    public void registerVideoListener(IAlinkAVListener listener) {
        Logger.log(TAG, "registerVideoListener:{?}", mAlinkVideoListener);
        mAlinkVideoListener = listener;
        // Without a decoder the listener is only stored here; initAlinkClient hands it to the
        // decoder that it creates.
        if (mH264Decoder!=null){
            mH264Decoder.setAlinkAVListener(listener);
        }
    }

    /**
     * 注册事件监听
     */
    public void registerEventListener(IAlinkEventListener listener) {
        this.mAlinkEventListener = listener;
    }

    /**
     * 注册传感器监听
     */
    public void registerSensorListener(IAlinkSencorListener listener){
        this.mAlinkSencorListener = listener;
    }

    /**
     *  处理事件数据
     */
    public int onEventReceived(EventReceivedData receivedData) {
        // The listener sees every call, including a null receivedData, before the built-in
        // handling below.
        if (mAlinkEventListener != null) {
            mAlinkEventListener.onEventReceived(receivedData);
        }
        if (null != receivedData) {
            Logger.log(TAG, "onEventReceived receivedData:{?}", receivedData.toJsonString());
            // Event 0 with status 0 sends running state 3 and camera status (0, 1); any other
            // status sends 4 and (0, 0). Event 1 sends 5 on status 0, else 6.
            switch (receivedData.event) {
                case 0://处理视频变化事件或状态
                    if (null != mAlinkVideoListener) {//接收视频状态
                        mAlinkVideoListener.notifyCameraState(receivedData.status);
                    }
                    if (0 == receivedData.status) {
                        showToast("接收Alink返回wrapper连接成功");
                        AlinkNative.nativeNotifyRunningState(3);
                        AndroidProtocolExe.nativeCameraStatusNotify(0, 1);
                    } else {
                        AlinkNative.nativeNotifyRunningState(4);
                        AndroidProtocolExe.nativeCameraStatusNotify(0, 0);
                    }
                    break;
                case 1://处理打开通讯事件或状态
                    if (0 == receivedData.status) {
                        showToast("接收Alink返回video连接成功");
                        AlinkNative.nativeNotifyRunningState(5);
                    } else {
                        AlinkNative.nativeNotifyRunningState(6);
                    }
                    break;
                case 11://处理服务数据
                    ServiceNameData serviceNameData = receivedData.names;
                    // Passed to native even when null; the checks after it only log.
                    AlinkNative.onEventReceived(serviceNameData);
                    if (null == serviceNameData) {
                        showToast("接收Alink返回探索数据为空");
                        Logger.log(TAG, "serviceNameData is null");
                    } else {
                        List serverDataList = serviceNameData.servers;
                        if (null == serverDataList || serverDataList.isEmpty()) {
                            showToast("接收Alink返回探索数据为空");
                            Logger.log(TAG, "List<ServerData> is null");
                        } else {
                            showToast("接收Alink返回探索数据个数：" + serverDataList.size());
                            Logger.log(TAG, "List<ServerData> size:{?}", serverDataList.size());
                            }
                    }
                    break;
                default:
                    break;
            }
        }
        // Returns 1 on every path.
        return 1;
    }

    /**
     * 反初始化
     */
    public void uninit() {
        Logger.log(TAG, "uninit, isInited:{?}", isInited);
        // The current client is uninitialized before it is replaced by a fresh no-op client at the
        // end.
        iAlinkClient.uninit();
        isInited = false;
        mAlinkEventListener = null;
        mAlinkVideoListener = null;
        mAlinkSencorListener = null;
        // Also detaches the decoder's listener and nulls mH264Decoder, so the next initAlinkClient
        // builds a new decoder.
        releaseDecoderHandler();
        iAlinkClient = new EmptyAlientClientImpl();
    }

    /**
     * 处理数据
     */
    public int onAVDataReceived(byte[] buffer, int size, int timeStamp, boolean isMediaVideo) {
        Logger.log(TAG, "onAVDataReceived size{?}", size);
        // Frames are dropped when no video listener is registered, even if a decoder exists.
        if (null != mAlinkVideoListener) {
            if (null != mH264Decoder) {//视频数据处理
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mH264Decoder.addVideoBuffer(buffer, size, timeStamp, isMediaVideo);
                }
            }

        }
        return 1;
    }

    /**
     * 处理传感器数据
     */
    public int onSensorDataReceived(int type, long currentTimeMillis, double[] values, int num) {
        // 1 is returned when no sensor listener is registered; otherwise the listener's result is
        // returned.
        int result = 1;
        if (null != mAlinkSencorListener){
            result = mAlinkSencorListener.onSensorDataReceived(type,currentTimeMillis,values,num);
        Logger.log(TAG, "onSensorDataReceived IAlinkSencorListener result{?}",result);
        }
        return result;
    }

    /**
     * Empty body, so every showToast call in this class has no effect.
     */
    public static void showToast(String value) {
    }

    private void releaseDecoderHandler() {
        if (null != mH264Decoder){
            // Detached first so images decoded during shutdown are not passed to the old listener.
            mH264Decoder.setAlinkAVListener(null);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mH264Decoder.uninitDecoder();
            }
            mH264Decoder = null;
        }
    }
}
