/*
 * Implements ServiceInterface for the default channel. Integer-keyed queries are answered with
 * fixed values or with values read from FuncConfig, ChannelManager and other singletons. Audio,
 * permission, broadcast and activity lifecycle calls are forwarded to AutoAudioManager,
 * GAdaAndroid, ImmersiveHelper and the Context held by JniContext. Most other callbacks do nothing
 * or return null, false, 0 or -1. The only per-instance state is mLastOffset: isValidValue stores
 * each non-negative value it accepts, and getSmoothedValue returns the latest one, so it reports
 * -1 until isValidValue has accepted a value.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.autonavi.amapauto.jni.AutoCarAppFocusManager;
import com.autonavi.amapauto.jni.GAdaAndroid;
import com.autonavi.amapauto.jni.protocol.data.ALResponeData;
import com.autonavi.amapauto.jni.protocol.data.CarEnterpriseUserInfoData;
import com.autonavi.amapauto.jni.protocol.data.EnergyPredictionSysData;
import com.autonavi.amapauto.jni.protocol.data.GuideInfoProtocolData;
import com.autonavi.amapauto.jni.protocol.data.HttpRequestParam;
import com.autonavi.amapauto.jni.protocol.data.JsonHeader;
import com.autonavi.amapauto.jni.protocol.data.LastOneKmInfoData;
import com.autonavi.amapauto.jni.protocol.data.NzpRouteLinkInfoData;
import com.autonavi.amapauto.jni.protocol.data.PassingPointItem;
import com.autonavi.amapauto.jni.protocol.data.PowerInfoData;
import com.autonavi.amapauto.jni.protocol.data.PowerPredictionSysData;
import com.autonavi.amapauto.location.model.LocDrPos;
import com.autonavi.amapauto.location.model.LocMMFeedbackInfo;
import com.autonavi.amapauto.location.model.LocMountAngle;
import com.autonavi.amapauto.protocol.model.client.user.UnionLoginUserInfoModel;
import com.autonavi.amapauto.protocol.model.service.user.RequestUnionLoginInfoModel;
import com.autonavi.amapauto.user.UserPhone;
import com.autonavi.amapauto.widget.jni.LaneInfo;
import com.autonavi.extscreen.dto.PresentationConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Default channel implementation
 */
public class DefaultChannelImpl implements ServiceInterface {
    private static final String TAG = "DefalutChannelImpl";
    /**
     * Latest non-negative value accepted by isValidValue. The initial -1 means none has been
     * accepted yet, and getSmoothedValue returns it as is.
     */
    private float mLastOffset = -1;

    @Override
    public List<UserPhone> getUserPhones() {
        Logger.log(TAG, "[getTravelSharePhoneAddress]");
        // fixed test contacts, only when the travel share phone address item is enabled
        if (ChannelManager.getSharedInstance().hasValue(10015)) {
            // A new list is built on every call, so a caller can change it without affecting later
            // calls. Every entry passes false as the third constructor argument, and several
            // entries share one number.
            List<UserPhone> userPhones = new ArrayList<>();
            userPhones.add(new UserPhone("阿路", "18811111111", false));
            userPhones.add(new UserPhone("正在", "18800000001", false));
            userPhones.add(new UserPhone("存储", "18833333333", false));
            userPhones.add(new UserPhone("拉了", "18811223344", false));
            userPhones.add(new UserPhone("方法", "18866666666", false));
            userPhones.add(new UserPhone("慢慢", "18822334455", false));
            userPhones.add(new UserPhone("请求", "18866778899", false));
            userPhones.add(new UserPhone("弹条", "18800000002", false));
            userPhones.add(new UserPhone("谢谢", "18800000003", false));
            userPhones.add(new UserPhone("原因", "18800000004", false));
            userPhones.add(new UserPhone("人日", "18800000005", false));
            userPhones.add(new UserPhone("搜索", "18800000007", false));
            userPhones.add(new UserPhone("匹配", "18855667788", false));
            userPhones.add(new UserPhone("问问", "18800000006", false));
            userPhones.add(new UserPhone("哦哦", "18844556677", false));
            userPhones.add(new UserPhone("牛奶", "18833445566", false));
            userPhones.add(new UserPhone("来了", "18800000000", false));
            userPhones.add(new UserPhone("给个", "18877777777", false));
            userPhones.add(new UserPhone("恩恩", "18855555555", false));
            userPhones.add(new UserPhone("嘟嘟", "18844444444", false));
            userPhones.add(new UserPhone("白白", "18822222222", false));
            userPhones.add(new UserPhone("解决", "18899999999", false));
            userPhones.add(new UserPhone("还会", "18888888888", false));
            userPhones.add(new UserPhone("&&&", "12342353451", false));
            userPhones.add(new UserPhone("***", "12312313113", false));
            userPhones.add(new UserPhone("$$$", "12312313113", false));
            userPhones.add(new UserPhone("@@@", "12312313113", false));
            userPhones.add(new UserPhone("123", "12312313113", false));
            userPhones.add(new UserPhone("333", "12312313113", false));
            userPhones.add(new UserPhone("666", "12312313113", false));
            return userPhones;
        } else {
            // Returns null rather than an empty list when key 10015 is not set, so callers must
            // check for null.
            return null;
        }
    }

    /**
     * 请求跳转主屏
     */
    public void launchHomeScreen() {
        try {
            // Logs the current stack trace so the log records which caller asked for the home
            // screen.
            Logger.log("callSystemLauncher", Log.getStackTraceString(new Throwable()));
            Intent home = new Intent();
            home.setAction(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            // NEW_TASK is needed because the activity is started from the JniContext Context
            // rather than from an Activity.
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            JniContext.getInstance().getContext().startActivity(home);
        } catch (Exception e) {
            // Any failure, including a null Context, is only printed, so callers get no signal
            // that the launcher did not open.
            e.printStackTrace();
        }
    }

    @Override
    public void dispatchIntent(Intent intent) {
        // The intent is broadcast only when JniContext has a Context; otherwise it is dropped and
        // only logged.
        if (JniContext.getInstance().getContext() != null) {
            JniContext.getInstance().getContext().sendBroadcast(intent);
        } else {
            Logger.log(TAG, "Error sendBroadcast mContext == null, intent={?}", intent);
        }
    }

    @Override
    public boolean isValidValue(float param1) {
        // Only non-negative values are stored, so a rejected value keeps the previous offset. For
        // example, isValidValue(2.5f) stores 2.5 and returns true; a later isValidValue(-1f)
        // returns false and getSmoothedValue still gives 2.5.
        if (param1 >= 0.0f) {
            mLastOffset = param1;
        }
        return param1 >= 0.0f;
    }

    @Override
    public void setStreamType(int newFocuses) {
        Logger.log(TAG, "abandomFocus new audioType:{?}", newFocuses);
        // Focus release is handed entirely to AutoAudioManager.abandonByOrigin for the given type;
        // this class keeps no focus state.
        AutoAudioManager.getInstance().abandonByOrigin(newFocuses);
    }

    @Override
    public boolean cleanup() {
        Logger.log(TAG, "unInit");
        // Returns true without releasing anything, because startup also acquires nothing.
        return true;
    }

    @Override
    public int getPriority(int audioType) {
        // The audio type is ignored: every type gets the same AudioType.DEFAULT priority.
        return AudioType.DEFAULT;
    }

    /**
     * The appId is ignored; the current activity from JniContext is returned for every id.
     */
    @Override
    public Activity getActivity(int appId) {
        // Returns whatever activity JniContext currently holds, which may differ between calls.
        return JniContext.getInstance().getActivity();
    }

    @Override
    public int getSystemMaxVolume() {
        return AutoAudioManager.getInstance().getStreamMaxVolume();
    }

    @Override
    public int getSystemVolume() {
        return AutoAudioManager.getInstance().getStreamVolume();
    }

    @Override
    public ServiceInterface.ValueHolder getValueHolder(int value) {
        // Only key 60007 yields a holder wrapping Boolean.FALSE. Every other key yields a holder
        // wrapping null, so the method itself never returns null.
        if (value != 60007) {
            return new ServiceInterface.ValueHolder<>(null);
        }
        return new ServiceInterface.ValueHolder<>(Boolean.FALSE);
    }

    @Override
    public boolean hasValue(int arg1) {
        // Some keys only answer a question, but 10001 and 10013 also start an activity before
        // returning true. Any key not listed returns false.
        switch (arg1) {
            case 10001:
                // 打开网络设置页
                try {
                    Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    JniContext.getInstance().getContext().startActivity(intent);
                } catch (Exception e) {
                    Logger.log(TAG, "SHOW_NETWORK_SETTING Exception ", new Object[]{e});
                }
                // Returns true even when startActivity threw, because the exception is only
                // logged.
                return true;
            case 10002:
                // The answer comes from the info object held by DysmorphismInfoProvider at the
                // time of the call.
                return DysmorphismInfoProvider.getInstance().getInfo().hasDysmorphism();
            case 10003:
            case 10006:
            case 10016:
            case 10018:
            case 10043:
                return true;
            case 10007:
                Logger.log(TAG, "[DefalutChannelImpl]SHOW_CAR_PLATE_NUMBER:true");
                return true;
            case 10008:
                Logger.log(TAG, "[DefalutChannelImpl]SHOW_CAR_LOGIN:true");
                return true;
            case 10013: {
                // 需要返回主屏
                launchHomeScreen();
                return true;
            }
            case 10029:
                Logger.log(TAG, "[DefalutChannelImpl]SHOW_SHARE_TRIP:false");
                return false;
            case 10033: {
                // 动态权限控制录音权限
                int isNeedAudioPermission = FuncConfig.getInstance().getInt(FuncConfig.KEY_IS_NEED_AUDIO_PERMISSION, 1);
                Logger.log(TAG, "[DefalutChannelImpl]audioPermission = {?}", isNeedAudioPermission);
                return isNeedAudioPermission == 1;
            }
            case 10041: {
                // 动态权限控制电话权限
                int isNeedPhonePermission = FuncConfig.getInstance().getInt(FuncConfig.KEY_IS_NEED_PHONE_PERMISSION, 1);
                Logger.log(TAG, "[DefalutChannelImpl]phonePermission = {?}", isNeedPhonePermission);
                return isNeedPhonePermission == 1;
            }
            default:
                return false;
        }
    }

    @Override
    public int getIntValue(int arg1) {
        // The listed keys return -1. Every other key returns 0, including 10011, whose case only
        // adds a log line.
        switch (arg1) {
            case -30032:
            case 10012:
            case 10049:
            case 30005:
            case 30007:
            case 30010:
            case 30011:
            case 30012:
            case 30013:
            case 30014:
            case 30015:
            case 30021:
            case 30022:
            case 30023:
            case 30024:
            case 30030:
            case 30035:
                return -1;
            case 10011:
                Logger.log(TAG, "[DefalutChannelImpl]IS_NEED_OPEN_AGROUP:0");
                return 0;
            default:
                return 0;
        }
    }

    @Override
    public String getStringValue(int arg1) {
        // Only these two keys have string values; any other key returns null.
        switch (arg1) {
            case 15111:
                // 获取渠道号
                return ChannelManager.getSharedInstance().getChannelId();
            case 40003:
                // 获取uuid
                return DeviceIdMethods.getInstance().getDefaultUuid();
            default:
                return null;
        }
    }

    @Override
    public CarEnterpriseUserInfoData getUserInfo() {
        Logger.log(TAG, "[getCarEnterpriseUserInfo]" + JniContext.getInstance().getClass().getSimpleName());
        RequestUnionLoginInfoModel requestUnionLoginInfoModel = new RequestUnionLoginInfoModel();
        try {
            // Requests the login info synchronously through NewProtocolManager and casts the
            // result. A null response or any exception falls through to the null return at the
            // end.
            UnionLoginUserInfoModel responseModel = (UnionLoginUserInfoModel) NewProtocolManager.getInstance().getSystemData(requestUnionLoginInfoModel, UnionLoginUserInfoModel.class);
            if (responseModel != null) {
                CarEnterpriseUserInfoData data = new CarEnterpriseUserInfoData();
                data.sourceApp = responseModel.getSourceApp();
                data.sourceAppName = responseModel.getSourceAppName();
                // A login status of 0 maps to true; any other status maps to false.
                data.isAccountLoginStatus = responseModel.getAccoundLoginStatus() == 0 ? true : false;
                data.sourceAccountToken = responseModel.getSourceAccountToken();
                // The remaining fields are copied one by one; sourceTokenId takes the value
                // returned by getSourceAccount.
                data.sourceTokenId = responseModel.getSourceAccount();
                data.sourceAccountId = responseModel.getSourceAccountId();
                data.sourceAccountName = responseModel.getSourceAccountName();
                data.sourceAccountAvatar = responseModel.getSourceAccountAvatar();
                data.sourceAutoAccount = responseModel.getSourceAutoAccount();
                data.deviceId = responseModel.getDeviceId();
                data.deviceNo = responseModel.getDeviceNo();
                data.userRequestTime = responseModel.getUserRequestTime();
                data.bindingId = responseModel.getBindingId();
                data.bingingAck = responseModel.getBingingAck();
                data.carLoginEnvironment = responseModel.getCarLoginEnvironment();
                Logger.log(TAG, "[getCarEnterpriseUserInfo]CarEnterpriseUserInfoData:{?}", data.toString());
                return data;
            }
        } catch (Exception e) {
            Logger.log(TAG, e.getMessage(), e);
        }
        Logger.log(TAG, "[getCarEnterpriseUserInfo]CarEnterpriseUserInfoData == null");
        return null;
    }

    @Override
    public ArCameraController getConfig() {
        Logger.log(TAG, "[getArCamera]");
        // The camera type defaults to 1 when it is not configured. 0 builds Camera1Controller, 1
        // builds Camera2Controller, 2 builds ArServiceConfig from configured services, and any
        // other value picks Camera2 or Camera1 by API level.
        int arCameraType = FuncConfig.getInstance().getInt(FuncConfig.KEY_GET_AR_CAMERA_TYPE, 1);
        Logger.log(TAG, "getArCamera arCameraType = {?}", arCameraType);
        ArCameraController arCameraController = null;
        ArCameraBase arCameraBase = null;
        if (arCameraType == 0) {
            arCameraBase = new Camera1Controller();
        } else if (arCameraType == 1) {
            // Camera2 needs API 21 (Lollipop). For type 1 on an older device nothing is built and
            // the method returns null; the final else branch instead falls back to Camera1.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                arCameraBase = new Camera2Controller();
            } else {
                Logger.log(TAG, "getArCamera SDK_INT < LOLLIPOP");
            }
        } else if (arCameraType == 2) {
            // Type 2 reads two '#'-separated lists and pairs them by index after trimming. For
            // example, packages "a.pkg # b.pkg" and actions "ACT1#ACT2" give two entries: (a.pkg,
            // ACT1) and (b.pkg, ACT2).
            ArrayList<ArServiceConfig.ApkServiceInfo> packageNameAndServiceActionArrayList =
                    new ArrayList<>();
            String gdArCameraServiceAppPackageList = FuncConfig.getInstance().getString(FuncConfig.KEY_GD_AR_CAMERA_SERVICE_APP_PACKAGE, "");
            Logger.log(TAG, "getArCamera gdArCameraServiceAppPackageList = {?}", gdArCameraServiceAppPackageList);
            String gdArCameraServiceActionNameList = FuncConfig.getInstance().getString(FuncConfig.KEY_GD_AR_CAMERA_SERVICE_ACTION_NAME, "");
            Logger.log(TAG, "getArCamera gdArCameraServiceActionNameList = {?}", gdArCameraServiceActionNameList);
            String[] gdArCameraServiceAppPackageArray = null;
            String[] gdArCameraServiceActionNameArray = null;
            if (!TextUtils.isEmpty(gdArCameraServiceAppPackageList)) {
                Logger.log(TAG, "getArCamera !TextUtils.isEmpty(gdArCameraServiceAppPackageList)");
                gdArCameraServiceAppPackageArray = gdArCameraServiceAppPackageList.split("#");
            }
            if (!TextUtils.isEmpty(gdArCameraServiceActionNameList)) {
                Logger.log(TAG, "getArCamera !TextUtils.isEmpty(gdArCameraServiceActionNameList)");
                gdArCameraServiceActionNameArray = gdArCameraServiceActionNameList.split("#");
            }

            if (gdArCameraServiceAppPackageArray != null && gdArCameraServiceActionNameArray != null) {
                int gdArCameraServiceAppPackageArrayLength = gdArCameraServiceAppPackageArray.length;
                int gdArCameraServiceActionNameArrayLength = gdArCameraServiceActionNameArray.length;
                Logger.log(TAG, "getArCamera gdArCameraServiceAppPackageArrayLength = {?},gdArCameraServiceActionNameArrayLength = {?}", gdArCameraServiceAppPackageArrayLength, gdArCameraServiceActionNameArrayLength);
                // Pairing happens only when both lists have the same length; otherwise no entry is
                // added.
                if (gdArCameraServiceAppPackageArrayLength == gdArCameraServiceActionNameArrayLength) {
                    for (int i = 0; i < gdArCameraServiceAppPackageArrayLength; i++) {
                        String gdArCameraServiceAppPackage = gdArCameraServiceAppPackageArray[i].trim();
                        String gdArCameraServiceActionName = gdArCameraServiceActionNameArray[i].trim();
                        Logger.log(TAG, "getArCamera gdArCameraServiceAppPackage = {?},gdArCameraServiceActionName = {?}", gdArCameraServiceAppPackage, gdArCameraServiceActionName);
                        packageNameAndServiceActionArrayList.add(new ArServiceConfig.ApkServiceInfo(gdArCameraServiceAppPackage, gdArCameraServiceActionName));
                    }
                    Logger.log(TAG, "getArCamera packageNameAndServiceActionArrayList = {?}}", packageNameAndServiceActionArrayList.toString());
                } else {
                    Logger.log(TAG, "getArCamera 女娲上配置出错，包名和服务Action未成对");
                }
            } else {
                Logger.log(TAG, "getArCamera gdArCameraServiceAppPackageArray == null || gdArCameraServiceActionNameArray == null");
            }
            // ArServiceConfig is built even when the list stayed empty because a setting was
            // missing or the lists did not pair up, so type 2 never returns null.
            arCameraBase = new ArServiceConfig(packageNameAndServiceActionArrayList);
        } else {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                arCameraBase = new Camera2Controller();
            } else {
                Logger.log(TAG, "getArCamera SDK_INT < LOLLIPOP so use Camera1");
                arCameraBase = new Camera1Controller();
            }
        }
        // Each branch's ArCameraBase is returned directly as the ArCameraController result.
        arCameraController = arCameraBase;
        return arCameraController;
    }

    @Override
    public void setSystemVolume(int parma1, int param2) {
        // Both arguments go to AutoAudioManager.setStreamVolume unchanged and in the same order.
        AutoAudioManager.getInstance().setStreamVolume(parma1, param2);
    }

    @Override
    public boolean startup() {
        Logger.log(TAG, "startup");
        return true;
    }

    /**
     * 播放点击音效
     */
    @Override
    public boolean isFocused() {
        // Plays the system key-click sound effect. Returns true only when playSoundEffect was
        // reached; it returns false when there is no Context, no AudioManager, or an exception.
        Logger.log(TAG, "playClickSound");
        Context mContext = JniContext.getInstance().getContext();
        boolean isSuccess = false;
        if (mContext != null) {
            try {
                AudioManager mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
                if (null == mAudioManager) {
                    return isSuccess;
                }
                mAudioManager.playSoundEffect(AudioManager.FX_KEY_CLICK);
                isSuccess = true;

                // Holds the effect constant only for logging, because playSoundEffect returns
                // nothing.
                int result = AudioManager.FX_KEY_CLICK;
                Logger.log(TAG, "AudioManager playSoundEffect Click:{?}", result);
                return isSuccess;
            } catch (Exception e) {
                Logger.log(TAG, e.getMessage(), e);
            }
        }
        return isSuccess;
    }

    @Override
    public void onStop() {
        Logger.log(TAG, "stopWakeUp");
        // The cancel is forwarded only when a protocol listener is registered; without one the
        // call does nothing.
        if (JniContext.getInstance().getProtocolListener() != null) {
            JniContext.getInstance().getProtocolListener().onCancel();
        }
    }

    @Override
    public void onStart() {
        Logger.log(TAG, "initWakeUp");
        // Like onStop, this does nothing unless JniContext has a protocol listener.
        if (JniContext.getInstance().getProtocolListener() != null) {
            JniContext.getInstance().getProtocolListener().onStart();
        }
    }

    @Override
    public int getUserType() {
        return -1;
    }

    @Override
    public boolean isUserVerified() {
        return true;
    }

    @Override
    public boolean isReady3() {
        Logger.log(TAG, "getSocolEnabled from FuncConfig!");
        // A missing key reads as false.
        return FuncConfig.getInstance().getBoolean(FuncConfig.KEY_IS_SOCOL_ENABLE,
                false);
    }

    @Override
    public int getCorrectedValue(int type) {
        // Maps type ranges: 1–64 gives LOW_RANGE, 65–96 gives MID_RANGE and 201–235 gives
        // HIGH_RANGE. Zero, negatives, 97–200 and values above 235 give OTHER; for example, 64
        // gives LOW_RANGE and 100 gives OTHER.
        if (type > 0 && type <= 64) {
            return AudioType.LOW_RANGE;
        } else if (type >= 65 && type <= 96) {
            return AudioType.MID_RANGE;
        } else if (type >= 201 && type <= 235) {
            return AudioType.HIGH_RANGE;
        } else {
            return AudioType.OTHER;
        }
    }

    @Override
    public float getSmoothedValue(float input) {
        // Ignores the input and returns the latest offset accepted by isValidValue, or -1 if none
        // has been accepted.
        return mLastOffset;
    }

    @Override
    public void setEnabled(boolean param1) {
    }

    @Override
    public int getMode() {
        return 0;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public int getStatusCode(int statusCode) {
        // Identity mapping: every status code is returned unchanged.
        return statusCode;
    }

    @Override
    public void onActivityStateChanged(final Activity activity, final int state) {
        Logger.log(TAG, "onActivityLifecycleChanged: {?}-->{?}", activity, state);
        // Lifecycle changes are only logged and passed to ImmersiveHelper.
        ImmersiveHelper.getInstance().onActivityLifecycleChanged(activity, state);
    }

    @Override
    public int requestAudioFocus(int newFocuses, int durationHint, int streamType, AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener) {
        Logger.log(TAG, "requestFocus new streamType:{?} durationHint:{?};audioType:{?};listener:{?}", newFocuses, durationHint, streamType, onAudioFocusChangeListener);
        // Delegates to AutoAudioManager's default focus request and returns its result code
        // unchanged.
        return AutoAudioManager.getInstance().requestFocusDefaultImpl(newFocuses, durationHint, streamType, onAudioFocusChangeListener);
    }

    @Override
    public ExtScreen getScreen(PresentationConfig presentationConfig) {
        // No external screen is provided for any configuration.
        return null;
    }

    @Override
    public int getPresentationCode(PresentationConfig presentationConfig) {
        return 0;
    }

    @Override
    public int getCurrentMode() {
        return 0;
    }

    @Override
    public int getUserId() {
        return -1;
    }

    @Override
    public int getUserLevel() {
        return -1;
    }

    @Override
    public void prepare() {
    }

    @Override
    public Object getResult() {
        return null;
    }

    @Override
    public void reset() {
    }

    @Override
    public void onActivityFocus(final Activity activity, final boolean hasFocus) {
        Logger.log(TAG, "onWindowFocusChanged: activity:{?}-->hasFocus:{?}", activity, hasFocus);
        // Focus changes are only logged and passed to ImmersiveHelper.
        ImmersiveHelper.getInstance().onWindowFocusChanged(activity, hasFocus);
    }

    @Override
    public void onText(String param1, int param2) {
    }

    @Override
    public PowerInfoData getPowerInfo() {
        return null;
    }

    @Override
    public void unregisterFocusListener(AutoCarAppFocusManager.AppFocusChangeListener listener) {

    }

    @Override
    public boolean isStreamActive(int streamType) {
        return false;
    }

    @Override
    public void registerFocusListener(int streamId, AutoCarAppFocusManager.AppFocusChangeListener listener) {

    }

    @Override
    public void registerFocusObserver(int streamId, AutoCarAppFocusManager.AutoAppFocusOwnershipCallback autoAppFocusOwnershipCallback) {
    }

    @Override
    public HttpRequestParam buildLastOneKmRequest(int type, LastOneKmInfoData lastOneKmInfoData) {
        // Logs the request, printing null when the data is null, and builds no request.
        Logger.log(TAG, "[getLastOneKmParams]type:{?};lastOneKmInfoData:{?}", type, lastOneKmInfoData != null ? lastOneKmInfoData.toString() : null);
        return null;
    }

    @Override
    public void notifyState(int type, String dataJson) {
        Logger.log(TAG, "[handleLastOneKmResponse]type:{?};dataJson:{?}", type, dataJson);
    }

    @Override
    public DysmorphismInfo getCarInfo() {
        return null;
    }

    @Override
    public void onValuesUpdated(int[] values) {
    }

    @Override
    public StatusListener3 getVolumeController() {
        Logger.log(TAG, "getWavPlayer ");
        // Creates a new AutoWavPlayer on every call; nothing is cached.
        return new AutoWavPlayer();
    }

    @Override
    public boolean isPlaying() {
        return false;
    }

    @Override
    public boolean isScreenAvailable() {
        return false;
    }

    @Override
    public void onGuideFinished() {
    }

    @Override
    public void onGuideInfoUpdate(GuideInfoProtocolData data) {
    }

    @Override
    public void onLaneInfoUpdate(LaneInfo arg) {
    }

    @Override
    public boolean isSupported(String param1) {
        return false;
    }

    @Override
    public int computeValue(int value, float alpha) {
        // Ignores value and truncates alpha toward zero. For example, computeValue(10, 2.9f)
        // returns 2 and alpha -2.9f gives -2.
        return (int) alpha;
    }

    @Override
    public int dispatchTouch(MotionEvent param1) {
        return -1;
    }

    @Override
    public AudioAttributes configureAttributes(int audioType, AudioAttributes attributes) {
        // The attributes are returned untouched, whatever the audio type.
        return attributes;
    }

    @Override
    public void onPowerChanged(int param1, int param2) {
    }

    @Override
    public JSONObject applyJson(JSONObject param1) {
        // Returns the same object unchanged; mergeJson and packJson behave the same way.
        return param1;
    }

    @Override
    public boolean onKeyDown(int param1, KeyEvent param2) {
        return false;
    }

    @Override
    public int getStreamVolume(int param1) {
        // Returns its argument, not a volume read from the system.
        return param1;
    }

    @Override
    public JSONObject mergeJson(JSONObject param1) {
        return param1;
    }

    @Override
    public JSONObject packJson(JSONObject param1) {
        return param1;
    }

    @Override
    public void onChargeStateChanged(int param1, int param2, int param3, boolean param4) {
    }

    @Override
    public LocDrPos toDrPos(Location param1) {
        return null;
    }

    @Override
    public void onCoordinate(double param1, double param2, int param3) {
    }

    @Override
    public void onCoordinateRange(double param1, double param2, int param3, int param4) {
    }

    @Override
    public String formatFeedback(LocMMFeedbackInfo param1) {
        return null;
    }

    @Override
    public LocMountAngle getMountAngle() {
        return null;
    }

    @Override
    public void handleExternalRequest(Context astyle_type, String astyle_guid, String astyle_hmid, String astyle_point_type, String astyle_disable_ubtest) {
        Logger.log(TAG, "sendNotifcation");
        // Forwards the five arguments in order, with null inserted as the fifth argument of
        // sendNotification.
        Send2CarUtils.sendNotification(astyle_type, astyle_guid, astyle_hmid, astyle_point_type, null, astyle_disable_ubtest);
    }

    @Override
    public Map<String, String> getExtras() {
        return null;
    }

    @Override
    public String getDeviceId2() {
        return null;
    }

    @Override
    public ChannelController getController() {
        return null;
    }

    @Override
    public boolean canHandle(PresentationConfig presentationConfig) {
        return false;
    }

    @Override
    public void onContextReady(Context context) {
    }

    @Override
    public void handleIntent(Context context, Intent intent) {
    }

    @Override
    public void onGuideCleared() {

    }

    @Override
    public void release(int userId) {

    }

    @Override
    public void dismiss(int userId) {

    }

    @Override
    public void onGuideReset() {

    }

    @Override
    public boolean setFlag(int flags, boolean flag) {
        // Only logs the request and returns false; no system UI mode is changed.
        Logger.log(TAG, "setSystemUiLightMode, uiType={?}, isLight={?}", flags, flag);
        return false;
    }

    @Override
    public void requestPermissions(String[] permissions) {
        Logger.log(TAG, "requestPermissions");
        // Permission handling is delegated to GAdaAndroid; this class keeps no permission state.
        GAdaAndroid.requestPermissionsByAdaptor(permissions);
    }

    @Override
    public void onPermissionsResult(String[] permissions, int[] grantResults) {
        Logger.log(TAG, "requestPermissionsResult");
        // Results go back to GAdaAndroid in the same order they arrive.
        GAdaAndroid.requestPermissionsResult(permissions, grantResults);
    }

    @Override
    public boolean setMuted(boolean param1) {
        return false;
    }

    @Override
    public void removeValue(int param1) {
    }

    @Override
    public void onEnergyPrediction(EnergyPredictionSysData arg1) {
    }

    @Override
    public void bindValue(int param1, ValueHolder param2) {
    }

    @Override
    public void clearValue(int param1) {
    }

    @Override
    public float getFloatValue(int arg1) {
        // Returns 0 for every key; no float values are provided.
        return 0;
    }

    @Override
    public boolean onData(ALResponeData param1) {
        return false;
    }

    @Override
    public void onResponse(int param1, ALResponeData param2) {
    }

    @Override
    public void onJsonResult(JsonHeader arg1, String arg2) {
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public boolean setNzpRouteLinkInfo(NzpRouteLinkInfoData data) {
        return false;
    }

    @Override
    public boolean setPassingPoint(PassingPointItem data) {
        return false;
    }

    @Override
    public void onPowerPrediction(final PowerPredictionSysData powerPredictionSysData) {
    }

    @Override
    public List<String> getUsbUpdataPath() {
        return null;
    }

    @Override
    public void onGuideInfoChanged(GuideInfoProtocolData guideInfoProtocolData) {
    }

    @Override
    public Object getData() {
        return null;
    }

    @Override
    public boolean isReady2() {
        return false;
    }

    @Override
    public AutoConfig getModel() {
        return null;
    }

    @Override
    public void notifyMessage(int type, String message) {
    }

    @Override
    public void abandonAppFocus(AutoCarAppFocusManager.AutoAppFocusOwnershipCallback callback) {
    }

    @Override
    public ChannelAdapter getAdapter() {
        return null;
    }

    @Override
    public int getNetworkType() {
        // Returns -1 for every call, as getCruisingDistance and getOilStatus do.
        return -1;
    }

    @Override
    public String getMacAddress2() {
        return null;
    }

    @Override
    public int getCruisingDistance() {
        return -1;
    }

    @Override
    public int getOilStatus() {
        return -1;
    }

    @Override
    public void setNightMode(boolean night) {
    }

    @Override
    public boolean playSystemClick() {
        return false;
    }
}
