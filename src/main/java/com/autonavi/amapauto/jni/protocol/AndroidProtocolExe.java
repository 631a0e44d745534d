/*
 * Static bridge between the native navigation engine and the Java side of the app. The `native`
 * declarations are calls into the native library. The plain static methods mostly wrap incoming
 * values in event or action objects and pass them to `NewProtocolManager.sendProtocol`; some also
 * fan out to `ChannelManager`, the widget managers and the float-window manager. The class keeps
 * shared static state: the last dispatched auto status, the HMI-ready flag, caches of int and
 * float properties that can be replayed into native, and a map of pending coordinate-conversion
 * holders keyed by request id. For a conversion, `requestLocationInfoConvertNew` must register the
 * holder before native answers through `jniSendConvertedNewLocationInfo`.
 */
package com.autonavi.amapauto.jni.protocol;

import android.content.Intent;
import android.os.SystemClock;
import android.util.Base64;

import com.autonavi.amapauto.adapter.internal.widget.AutoSimilarWidgetService;
import com.autonavi.amapauto.jni.GAdaAndroid;
import com.autonavi.amapauto.jni.config.AndroidAdapterConfiger;
import com.autonavi.amapauto.jni.protocol.data.ALResponeData;
import com.autonavi.amapauto.jni.protocol.data.AreaInfoData;
import com.autonavi.amapauto.jni.protocol.data.AutoUserInfoData;
import com.autonavi.amapauto.jni.protocol.data.CarEnterpriseUserInfoData;
import com.autonavi.amapauto.jni.protocol.data.CarHWStatusData;
import com.autonavi.amapauto.jni.protocol.data.CarLocationInfo;
import com.autonavi.amapauto.jni.protocol.data.ChargingProcessInformationData;
import com.autonavi.amapauto.jni.protocol.data.CoordinateInfoData;
import com.autonavi.amapauto.jni.protocol.data.DriveWayData;
import com.autonavi.amapauto.jni.protocol.data.EnergyPredictionData;
import com.autonavi.amapauto.jni.protocol.data.ExtScreenControlData;
import com.autonavi.amapauto.jni.protocol.data.GuideInfoProtocolData;
import com.autonavi.amapauto.jni.protocol.data.HomeCompanyDispatchData;
import com.autonavi.amapauto.jni.protocol.data.IntervalCameraData;
import com.autonavi.amapauto.jni.protocol.data.JsonParam;
import com.autonavi.amapauto.jni.protocol.data.LocNmeaInfo;
import com.autonavi.amapauto.jni.protocol.data.LocationInfo;
import com.autonavi.amapauto.jni.protocol.data.ManeuverIconData;
import com.autonavi.amapauto.jni.protocol.data.MessageCompentData;
import com.autonavi.amapauto.jni.protocol.data.MidPoiData;
import com.autonavi.amapauto.jni.protocol.data.NaviParkingData;
import com.autonavi.amapauto.jni.protocol.data.PoiData;
import com.autonavi.amapauto.jni.protocol.data.PowerInfoData;
import com.autonavi.amapauto.jni.protocol.data.PowerPredictionData;
import com.autonavi.amapauto.jni.protocol.data.RouteRequestData;
import com.autonavi.amapauto.jni.protocol.data.RouteResultData;
import com.autonavi.amapauto.jni.protocol.data.SearchData;
import com.autonavi.amapauto.jni.protocol.data.SpecialPoiNaviData;
import com.autonavi.amapauto.jni.protocol.data.TSRInfo;
import com.autonavi.amapauto.jni.protocol.data.TmcSegmentData;
import com.autonavi.amapauto.jni.protocol.data.TripReportData;
import com.autonavi.amapauto.protocol.model.service.RspGpsStatusNotifyModel;
import com.autonavi.amapauto.settings.AndroidSystemSetting;
import com.autonavi.amapauto.widget.jni.AndroidWidgetCruise;
import com.autonavi.amapauto.widget.jni.AndroidWidgetMap;
import com.autonavi.amapauto.widget.jni.AndroidWidgetNavi;
import com.autonavi.autofloat.FloatWindowManagerNative;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;

import unnamed.Logger;
import unnamed.AccountSyncLoginStateDisAction;
import unnamed.AndroidTtsPlayer;
import unnamed.JniContext;
import unnamed.AppInitializer;
import unnamed.ArHudArrivePointOutputDisAction;
import unnamed.ArHudChangeLineEvent;
import unnamed.ArStatusAction;
import unnamed.AreaInfoEvent;
import unnamed.AudioDelayObserver;
import unnamed.AutoBackgroundWorker;
import unnamed.AutoHook;
import unnamed.AutoStatusDisAction;
import unnamed.AutoWidgetManager;
import unnamed.AvoidJamAction;
import unnamed.AvoidJamOperateStatusDispatchAction;
import unnamed.BaseResultAction;
import unnamed.CameraStatusRequestEvent;
import unnamed.CarBindUserDispatchAction;
import unnamed.CarCompanyLoginEvent;
import unnamed.CarLocationEvent;
import unnamed.ChannelManager;
import unnamed.ContextIntentEvent;
import unnamed.ContinueNaviMessageAction;
import unnamed.ConvertedLocationEvent;
import unnamed.CounterHolder;
import unnamed.DrLocationInfoAction;
import unnamed.DriveGasAction;
import unnamed.DriveWayInfoDisAction;
import unnamed.ExScreenRenderAction;
import unnamed.ExtScreen;
import unnamed.ExtScreenControlEvent;
import unnamed.ExternalAlcInfoAction;
import unnamed.FactoryDataClearEvent;
import unnamed.FavInfoUpdateEvent;
import unnamed.FeatureChecker;
import unnamed.FloatWindowEvent;
import unnamed.FloatWindowManager;
import unnamed.AutoVersion;
import unnamed.FuncConfig;
import unnamed.GpsStatusEvent;
import unnamed.GuideInfoAction;
import unnamed.HeadingDirectionAction;
import unnamed.HomeCompanyAction;
import unnamed.IntervalCameraEvent;
import unnamed.LastMileEvent;
import unnamed.ListenerHolder;
import unnamed.LocationConvertHolder;
import unnamed.LocationStateMonitor;
import unnamed.LogoutEvent;
import unnamed.ManeuverIconDispatchAction;
import unnamed.MapOperateResultAction;
import unnamed.MapZoomAction;
import unnamed.MessageComponentDispatchAction;
import unnamed.MessageDisappearDispatchAction;
import unnamed.MidPoiInfoDispatchAction;
import unnamed.MultiScreenManager;
import unnamed.MultiScreenType;
import unnamed.NaviFacilityEvent;
import unnamed.NaviRerouteResultAction;
import unnamed.NaviViaPassAction;
import unnamed.NewProtocolManager;
import unnamed.ParkingInfoDispatchAction;
import unnamed.PhotoAction;
import unnamed.PlaceholderHolder;
import unnamed.PlaceholderStub;
import unnamed.PlaySettingStatusDisAction;
import unnamed.PoiInfoShareAction;
import unnamed.PowerInfoRequestEvent;
import unnamed.ProtocolDistributeManager;
import unnamed.ProtocolJsonUtils;
import unnamed.RemoteControlLink;
import unnamed.RequestAutoThemeAction;
import unnamed.RequestCarHWStatusAction;
import unnamed.SystemDayNightModeAction;
import unnamed.RequestSystemFontAction;
import unnamed.ResponseDispatcher;
import unnamed.ResultHolder;
import unnamed.RouteInfoAction;
import unnamed.ScaleLevelAction;
import unnamed.ScreenshotPathAction;
import unnamed.SearchResultListAction;
import unnamed.SensorDataHandler;
import unnamed.ShowDialogAction;
import unnamed.SimulationPlayer;
import unnamed.TextPlayTracker;
import unnamed.ThreadUtil;
import unnamed.TmcDispatchHelper;
import unnamed.TmcSegmentDispatchAction;
import unnamed.TrafficReportAction;
import unnamed.TripReportDispatchAction;
import unnamed.ValueHolder;
import unnamed.VehicleInfoRequestEvent;
import unnamed.VehicleStateAction;
import unnamed.VersionInfoEvent;
import unnamed.VoiceControlEvent;
import unnamed.VoiceSpeaker;
import unnamed.VolumeMuteStateDispatchAction;

public class AndroidProtocolExe {
    public static final String TAG = "AndroidProtocolExe";
    /**
     * Set to true by auto status 412 and to false by 413 in `sendAutoStatus`, and read back by
     * `getReadyStatus`. It starts false, so the class reports not-ready until status 412 has been
     * seen at least once.
     */
    public static boolean isHmiSwtichReady = false;
    /**
     * Last status passed to `dispatchAutoStatus`. It stays -1 until the first dispatch.
     * `getLastAutoStatus()` replays it. `sendExScreenStatus` sends `AutoStatusDisAction` directly,
     * so the statuses it produces never update this field.
     */
    public static int mAutoStatus = -1;
    /**
     * Passed as all three int arguments of `ChannelManager.onChargeStateChanged`, together with
     * false, whenever `sendAutoStatus` clears charge state (statuses 9, 12, 34, 39, 104 and 308).
     */
    public static int DEFAULT_VALID_VALUE = -99;
    /**
     * Pending conversions keyed by `requestId`. `requestLocationInfoConvertNew` puts a holder here
     * and `jniSendConvertedNewLocationInfo` looks it up to deliver the converted coordinates. A
     * second request with the same id replaces the earlier holder.
     */
    public static HashMap<Integer, LocationConvertHolder> locationConvertLatchHolderHashMap = new HashMap<>();
    /**
     * Asset file that `getEhpVersion` opens with `java.util.Properties`; only its `version` key is
     * read.
     */
    public static final String EHP_CONFIG_FILE = "ehp_config_version.properties";
    /**
     * Lazy cache for `getEhpVersion`. Null means not loaded yet. It is set to an empty string
     * before the load, so a failed read is cached as empty and is not retried.
     */
    public static String EHP_VERSION = null;
    /**
     * Every value passed through `notifyIntProperty` is stored here by property id, so
     * `jniIntPropertyRegistering` can push the whole set into native again. A later value for the
     * same id overwrites the earlier one.
     */
    public static Map<Integer, Integer> integerPropertyMap = new HashMap<>();
    /**
     * Float counterpart of `integerPropertyMap`, filled by `notifyFloatProperty` and replayed by
     * `jniFloatPropertyRegistering`.
     */
    public static Map<Integer, Float> floatPropertyMap = new HashMap<>();

    /**
     * Pushes one int property into native. It is called both for a single new value and for each
     * cached entry during a replay.
     */
    public static native void nativeIntProperty(int i, int i2);

    /**
     * Pushes one float property into native, both for a single update and during a full replay
     * from `floatPropertyMap`.
     */
    public static native void nativeFloatProperty(int i, float f);

    public static native void answerPowerPrediction(PowerPredictionData powerPredictionData);

    public static native void answerEnergyPrediction(EnergyPredictionData energyPredictionData);

    public static native void publishChargingProcessInformation(ChargingProcessInformationData chargingProcessInformationData);

    public static native void nativePlaySound(String str);

    public static native void nativeShutdown();

    /**
     * Deprecated variant that takes a request int, eight strings and a trailing int;
     * `bindAutoUser` below takes the same leading int and eight strings without the trailing int.
     */
    @Deprecated
    public static native void carBindUser(int i, String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, int i2);

    public static native void bindAutoUser(int i, String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8);

    public static native void logoutAutoAccount(int i, String str, String str2, String str3, String str4);

    /**
     * Native variant that takes a request int. The no-argument Java `getLastAutoStatus` below does
     * not call it and answers from the cached `mAutoStatus` instead.
     */
    public static native void getLastAutoStatus(int i);

    public static native void getLastGuideInfo(int i);

    public static native void nativeSetVoice(int i);

    public static native void nativePowerOn(int i, boolean z);

    /**
     * Four-argument native form. The three-argument Java overload further down forwards here with
     * 0 as the fourth argument.
     */
    public static native void doOperaMap(int i, int i2, int i3, int i4);

    public static native void nativeGoToHomeOrCopType(int i, int i2);

    public static native void nativeShowMyLocation(int i, int i2);

    public static native void nativeSearch(SearchData searchData);

    public static native void requestRoute(RouteRequestData routeRequestData);

    public static native void testRequest(int i);

    public static native void startPage(int i, int i2);

    public static native void requestFrequentPois(int i, int i2);

    public static native void openFavorite(int i);

    public static native void nativeMoveMap(int i, int i2, int i3);

    public static native void nativeNaviOpera(int i, int i2);

    public static native void nativeSetSetting(int i, int i2, boolean z);

    public static native boolean nativeIsExitApp();

    public static native void nativeRequestNaviExitInfo(int i, int i2);

    public static native void launchAuto(int i, String str);

    public static native void nativeSetNaviType(int i, int i2);

    public static native void nativeShareRoute(int i, String str);

    public static native void nativeTrafficReport(int i, int i2, int i3, int i4, int i5);

    public static native void nativeRefreshRoute(int i);

    public static native void nativeStopGuide(int i);

    public static native void nativePageControl(int i, int i2, int i3);

    public static native void nativeSetLocationEnable(boolean z);

    public static native void nativeBackToMap(int i, int i2);

    public static native void nativeFactoryReset();

    public static native void getAreaInfoAction(int i, double d, double d2);

    public static native void onDriveModeChanged(int i);

    public static native void onChargeStateChanged(int i, int i2);

    public static native void getFavoriteInfo(int i, int i2);

    public static native void getProviderFavoriteInfo(int i, double d, double d2, int i2);

    public static native boolean providerIsInit();

    public static native void setExternalScreenCrossType(int i, int i2, boolean z);

    public static native void setExternalScreenCrossControl(int i, boolean z);

    public static native void setExternalScreenDynamicLevelLock(int i, boolean z);

    public static native void setExternalScreenMapStatus(int i, int i2, int i3, int i4);

    public static native void nativeAvoidJam(int i, boolean z);

    public static native void setExtScreenMapStatus(ExtScreenControlData extScreenControlData);

    public static native void setVehicleInfo(String str, String str2, String str3, String str4, double d, double d2, int i, int i2);

    public static native void setPowerInfo(PowerInfoData powerInfoData);

    public static native void setCoordinateInfo(CoordinateInfoData coordinateInfoData);

    public static native void nativeCarCompanyLoginSuccess(int i);

    public static native void nativeSetSystemFont(int i, List<String> list);

    public static native void nativeCruiseReportPolicy(int i);

    public static native void nativeRequestSetting(int i, int i2);

    public static native void nativeControlMessageCard(int i, boolean z);

    public static native void nativeHomeOrCompanyNavi(SpecialPoiNaviData specialPoiNaviData);

    public static native void nativeOperaHomeCompanyTip(int i, int i2);

    public static native void nativePageJumpOperate(int i, int i2);

    public static native void nativeGetRouteInfo(int i, int i2);

    public static native void nativeSelectRoute(int i, int i2, boolean z);

    public static native void nativeNaviPreview(int i, boolean z);

    public static native void nativeSearchResultOperate(int i, int i2, int i3, int i4);

    public static native void nativeAlongWaySearch(int i, int i2, int i3);

    public static native void nativePassViaPoiControl(int i, int i2);

    public static native void nativeEnduranceChoose(int i, boolean z);

    public static native void nativeGetPathConfigInfo(int i);

    public static native void nativeNaviViaModify(int i, int i2, String str, int i3, double d, double d2, int i4);

    public static native void nativeNaviRoutePrefer(int i, int i2);

    public static native void nativeSearchTrafficCondition(int i, String str, int i2);

    public static native void nativeSearchLocationTrafficInfo(int i, int i2, int i3);

    public static native void nativeZoomMapTimes(int i, int i2, int i3);

    public static native void nativeMapLabel(String str, String str2, double d, double d2, int i, int i2, int i3);

    public static native void nativeGetTrafficRestrictInfo(int i, String str, double d, double d2, String str2);

    public static native int nativeRouteAvoidLimit(int i, String str, double d, double d2);

    public static native void nativeSwitchAvoidLimit(int i, int i2);

    public static native void onAdditionalPowerUsageNotified(int i, int i2, int i3);

    public static native void onOperateExscreenNotified(int i, int i2, int i3);

    public static native void nativeSetReportNaviType(int i, int i2);

    public static native void nativeGetActiveState(int i);

    public static native void nativeTestMapParameter(int i, String str, int i2, int i3, int i4, int i5);

    /**
     * Older conversion call with no request id. Its result comes back through
     * `jniSendConvertedLocationInfo` and is only sent on as an event, never matched to a waiting
     * caller.
     */
    public static native void nativeRequestLocationInfoConvert(int i, double d, double d2);

    /**
     * Conversion call that carries a request id, which native echoes back to
     * `jniSendConvertedNewLocationInfo` so the reply can find its holder in
     * `locationConvertLatchHolderHashMap`.
     */
    public static native void nativeRequestLocationInfoConvertNew(int i, double d, double d2, int i2);

    public static native void nativeCloseGuideInfo(int i, boolean z);

    public static native void nativeSetSideRoadSwitch(int i, boolean z);

    public static native void nativeThemeStyleNotify(int i, int i2);

    public static native void nativeSwitchAutoTheme(int i, String str);

    public static native void nativeRequestSilentAutoLogin(CarEnterpriseUserInfoData carEnterpriseUserInfoData);

    public static native void nativeCameraStatusNotify(int i, int i2);

    /**
     * Raw native entry point. Java callers go through `nativeAccOn`, which logs the arguments
     * before calling this.
     */
    public static native void rawNativeAccOn(int i, boolean z);

    public static native void nativeDayNightMode(int i, int i2);

    public static native void nativeRepeatLastVoice();

    public static native void nativeTestCardShow(int i, String str);

    public static native void nativeSelectParking(int i, int i2);

    public static native void nativeCarPlateSet(String str);

    public static native void nativeVoiceControlReq(int i, boolean z, boolean z2);

    public static native void nativeAddFavoriteCurPoi(int i);

    public static native void nativeNavGuidanceControl(int i, String str);

    public static native void nativeGetMuteState(int i);

    public static native void nativeQREnable(int i, boolean z);

    public static native void nativeSetPhotoResult(int i, String str);

    public static native void nativeFactoryDataClear(int i);

    public static native void nativeSetHomeOrCompany(int i, String str, double d, double d2, double d3, double d4, String str2, int i2, int i3, String str3, String str4);

    public static native void nativeSetHudEnabled(int i, boolean z);

    public static native void nativeSetWipeState(int i, int i2);

    public static native void nativeRequestDayNightMode(int i);

    public static native void nativeSetDrivingTalk(int i, int i2, int i3);

    public static native void nativeOilStatusNotify(int i, float f, float f2);

    public static native void nativeOilLowRemindOpera(int i, int i2, int i3, int i4);

    public static native void nativeSetHeadLampStatus(int i, int i2);

    public static native void nativeNotifyTSRInfo(TSRInfo tSRInfo);

    /**
     * Hands a JSON parameter object to native without waiting for a reply; `nativeRecvJsonSync`
     * returns native's answer instead. Traffic in the other direction enters through
     * `sendJsonAsync` and `sendJsonSync` and goes to `ProtocolDistributeManager`.
     */
    public static native void nativeRecvJsonAsync(JsonParam jsonParam);

    public static native JsonParam nativeRecvJsonSync(JsonParam jsonParam);

    public static void requestCameraStatus() {
        // `SystemClock.elapsedRealtime()` counts milliseconds since boot, including deep sleep, so
        // the logged value orders requests even if wall-clock time changes.
        Logger.d("AndroidProtocolExe", "requestCameraStatus elapsedRealtime:{?}", Long.valueOf(SystemClock.elapsedRealtime()));
        NewProtocolManager.getInstance().sendProtocol(new CameraStatusRequestEvent());
    }

    public static native void nativeNotifyCarHWStatus(int i, CarHWStatusData carHWStatusData);

    public static native void setNaviMuteModel(int i, int i2, boolean z);

    public static void sendVoiceControl() {
        Logger.d("AndroidProtocolExe", "sendVoiceControl");
        NewProtocolManager.getInstance().sendProtocol(new VoiceControlEvent());
    }

    /**
     * Maps its inputs onto the event as follows: `version` becomes the data version, the app
     * version read from `JniContext` becomes the version number, and `buildInfo` becomes the
     * channel number.
     */
    public static void sendVersionInfo(String version, String buildInfo) {
        Logger.d("AndroidProtocolExe", "sendVersionInfo");
        String appVersion = JniContext.getInstance().getAppVersion();
        VersionInfoEvent versionInfoEvent = new VersionInfoEvent();
        versionInfoEvent.setDataVersion(version);
        versionInfoEvent.setVersionNum(appVersion);
        versionInfoEvent.setChannelNum(buildInfo);
        NewProtocolManager.getInstance().sendProtocol(versionInfoEvent);
    }

    public static void setHeadLampStatus(int requestId, int status) {
        Logger.d("AndroidProtocolExe", "setHeadLampStatus requestId:{?} status:{?}", Integer.valueOf(requestId), Integer.valueOf(status));
        nativeSetHeadLampStatus(requestId, status);
    }

    /**
     * Re-sends the cached status through `dispatchAutoStatus` with details -1, so listeners
     * receive it again, and then returns it. Before any dispatch it sends and returns -1. The
     * dispatch writes the same value back into `mAutoStatus`, so the returned value equals the one
     * sent.
     */
    public static int getLastAutoStatus() {
        dispatchAutoStatus(mAutoStatus);
        return mAutoStatus;
    }

    public static boolean getReadyStatus() {
        return isHmiSwtichReady;
    }

    /**
     * Convenience overload that calls the native four-argument `doOperaMap` with 0 as the last
     * argument.
     */
    public static void doOperaMap(int i, int i2, int i3) {
        doOperaMap(i, i2, i3, 0);
    }

    /**
     * Delegates to `ProtocolJsonUtils`; this method only adds a log line.
     */
    public static CarEnterpriseUserInfoData getUnionUserInfo() {
        Logger.d("AndroidProtocolExe", "[getUnionUserInfo]");
        return ProtocolJsonUtils.getUnionUserInfo();
    }

    /**
     * Central handler for auto status codes. Every status is first reported to `ChannelManager` as
     * message 60006, with the status as a decimal string, and to `GAdaAndroid`. The switch then
     * runs side effects for specific codes. Finally most codes are forwarded to
     * `dispatchAutoStatus`. `i2` is only logged and passed to that final dispatch.
     */
    public static void sendAutoStatus(int i, int i2) {
        ChannelManager.getSharedInstance().notifyMessage(60006, String.valueOf(i));
        GAdaAndroid.onNaviStatusChange(i);
        Logger.d("AndroidProtocolExe", "sendAutoStatus status = {?} statusDetails = {?}", Integer.valueOf(i), Integer.valueOf(i2));
        switch (i) {
            // Status 1 runs the startup sequence in a fixed order: optional speech-engine init,
            // TTS setup, protocol manager init, background work, the two car requests, the
            // time-change receiver, `AppInitializer.onAutoLoaded`, and finally the optional hook.
            case 1:
                Logger.d("AndroidProtocolExe", "BackgroudService sendAutoStatus setIsBackgroudLoaded true", new Object[0]);
                // The speech callback is initialised only when native config boolean 1013 is true.
                // When the flag is true but no callback was registered on `JniContext`, only a log
                // line is written and start-up continues.
                if (AndroidAdapterConfiger.nativeGetBooleanValue(1013)) {
                    Logger.d("AndroidProtocolExe", "EBOOL_KEY_IS_ENABLE_INIT_IFLYTEK : true ", new Object[0]);
                    JniContext.IflyCallBack iflyCallBack = JniContext.getInstance().iflyCallBack;
                    if (iflyCallBack != null) {
                        iflyCallBack.init(JniContext.getInstance().getContext());
                    } else {
                        Logger.d("AndroidProtocolExe", "iflyCallBack == null,please check!", new Object[0]);
                    }
                } else {
                    Logger.d("AndroidProtocolExe", "EBOOL_KEY_IS_ENABLE_INIT_IFLYTEK : false ", new Object[0]);
                }
                boolean isSpeakByTts = FuncConfig.getInstance().isSpeakByTts();
                Logger.d("AndroidProtocolExe", "sendAutoStatus isSpeakByTts={?}", Boolean.valueOf(isSpeakByTts));
                if (isSpeakByTts) {
                    VoiceSpeaker.getInstance().init();
                }
                // The whole system TTS check and init is wrapped in `catch (Throwable)`. An error
                // there is logged and does not stop the rest of the start-up sequence below.
                try {
                    if (AndroidTtsPlayer.getInstance().getSystemTtsEnabled()) {
                        AndroidTtsPlayer.getInstance().init();
                    }
                } catch (Throwable e) {
                    Logger.log("AndroidProtocolExe", "AndroidTTSPlayer Exception", e);
                }
                // `NewProtocolManager` is initialised here, before `sendRequestVehicleInfo` and
                // `sendDriveRestrictionStatus`, which send their requests through it.
                NewProtocolManager.getInstance().initialize();
                AutoBackgroundWorker.getInstance().doWork();
                sendRequestVehicleInfo();
                AndroidSystemSetting.registerTimeChangeReceiver();
                sendDriveRestrictionStatus();
                AppInitializer.onAutoLoaded();
                // The hook is installed only from version 650 on and when the configured flag is
                // non-zero. Its default is 0, which means no hook.
                if (AutoVersion.isAtLeastVersion(650)) {
                    int isNeedPltHook = FuncConfig.getInstance().getInt(FuncConfig.KEY_IS_NEED_PLT_HOOK, 0);
                    Logger.d("AndroidProtocolExe", "isNeedPltHook:{?}", Integer.valueOf(isNeedPltHook));
                    if (isNeedPltHook != 0) {
                        AutoHook.init();
                    }
                }
                break;
            // Statuses 12 and 34 run the same cleanup: guide finished, TMC cache cleared, and
            // charge state reset to `DEFAULT_VALID_VALUE`. Only 12 also uploads the TTS count
            // tracking, with scene type three.
            case 12:
                ChannelManager.getSharedInstance().onGuideFinished();
                AutoWidgetManager.getInstance().clearTmcCache();
                ChannelManager.getSharedInstance().onChargeStateChanged(DEFAULT_VALID_VALUE, DEFAULT_VALID_VALUE, DEFAULT_VALID_VALUE, false);
                TextPlayTracker.uploadTtsEngineTtsCountTracking(TextPlayTracker.sceneTypeThree, TextPlayTracker.playIndex);
                break;
            case 34:
                ChannelManager.getSharedInstance().onGuideFinished();
                AutoWidgetManager.getInstance().clearTmcCache();
                ChannelManager.getSharedInstance().onChargeStateChanged(DEFAULT_VALID_VALUE, DEFAULT_VALID_VALUE, DEFAULT_VALID_VALUE, false);
                break;
            case 43:
                AndroidWidgetNavi.onNaviStatusChange(1);
                break;
            case 104:
                ChannelManager.getSharedInstance().onChargeStateChanged(DEFAULT_VALID_VALUE, DEFAULT_VALID_VALUE, DEFAULT_VALID_VALUE, false);
                break;
            case 402:
                TextPlayTracker.uploadTtsEngineTtsCountTracking(TextPlayTracker.sceneTypeFour, TextPlayTracker.playIndex);
                break;
            // Status 415 tells the float window that it has lost location. It also sends a GPS
            // status event carrying 1, unless config key `KEY_IS_NEED_NOTIFY_GPS_STATE` holds a
            // value other than 1; the default is 1, so the event is sent. Because 415 lies in
            // 401–415, it is never passed to `dispatchAutoStatus`.
            case 415:
                Logger.d("AndroidProtocolExe", "悬浮窗定位丢失透出 GPS_UNLOCATED：{?}", 415);
                FloatWindowManager.getInstance().onNaviStatusChange(false);
                if (FuncConfig.getInstance().getInt(FuncConfig.KEY_IS_NEED_NOTIFY_GPS_STATE, 1) == 1) {
                    NewProtocolManager.getInstance().sendProtocol(new GpsStatusEvent(new RspGpsStatusNotifyModel(1)));
                }
                break;
            case 24:
                AndroidWidgetCruise.onCruiseStatusChange(1);
                break;
            case 25:
                AndroidWidgetCruise.onCruiseStatusChange(2);
                break;
            case 48:
                Logger.d("AndroidProtocolExe", "悬浮窗定位成功透出 GPS_LOCATED：{?}", 48);
                FloatWindowManager.getInstance().onNaviStatusChange(true);
                break;
            case 49:
                JniContext.getInstance().setServiceState(2);
                break;
            // Statuses 202 and 203 become a broadcast with `KEY_TYPE` 10019. `EXTRA_CROSS_MAP` is
            // 1 for 202 and 0 for 203. `sendCrossMapState` is one source of these two codes.
            case 202:
            case 203:
                Intent intent = new Intent();
                intent.setAction("AUTONAVI_STANDARD_BROADCAST_SEND");
                intent.putExtra("KEY_TYPE", 10019);
                intent.putExtra("EXTRA_CROSS_MAP", i == 202 ? 1 : 0);
                JniContext.getInstance().getContext().sendBroadcast(intent);
                break;
            // Statuses 412 and 413 set the ready flag and push it to
            // `NewProtocolManager.updateReadyStatus`. Both lie in 401–415, so neither is also sent
            // through `dispatchAutoStatus`.
            case 412:
                isHmiSwtichReady = true;
                notifyReadyStatus(true);
                break;
            case 413:
                isHmiSwtichReady = false;
                notifyReadyStatus(false);
                break;
            case 3024:
                JniContext.getInstance().setAttentionAgreed(false);
                break;
            case 3025:
                JniContext.getInstance().setAttentionAgreed(true);
                break;
            // Statuses 8 and 10 only end the guide and clear the TMC cache. Status 9 adds the
            // widget navi change, the charge reset and tracking upload with the camera scene code.
            case 8:
            case 10:
                ChannelManager.getSharedInstance().onGuideFinished();
                AutoWidgetManager.getInstance().clearTmcCache();
                break;
            case 9:
                ChannelManager.getSharedInstance().onGuideFinished();
                AutoWidgetManager.getInstance().clearTmcCache();
                AndroidWidgetNavi.onNaviStatusChange(2);
                ChannelManager.getSharedInstance().onChargeStateChanged(DEFAULT_VALID_VALUE, DEFAULT_VALID_VALUE, DEFAULT_VALID_VALUE, false);
                TextPlayTracker.uploadTtsEngineTtsCountTracking(TextPlayTracker.sceneCameraCode, TextPlayTracker.playIndex);
                break;
            case 37:
                GAdaAndroid.onDayNightChange(1);
                break;
            case 38:
                GAdaAndroid.onDayNightChange(2);
                break;
            // Status 39 hides the float window after a delay of 10 in the unit `hideAfterDelay`
            // uses, and resets charge state.
            case 39:
                Logger.d("AndroidProtocolExe", "悬浮窗 到达目的地透出 AUTO_NAVI_ARRIVAE_DESTINATION：{?}", 39);
                FloatWindowManager.getInstance().hideAfterDelay(10);
                ChannelManager.getSharedInstance().onChargeStateChanged(DEFAULT_VALID_VALUE, DEFAULT_VALID_VALUE, DEFAULT_VALID_VALUE, false);
                break;
            // Statuses 301–304 are forwarded unchanged inside a `VehicleStateAction`.
            case 301:
            case 302:
            case 303:
            case 304:
                NewProtocolManager.getInstance().sendProtocol(new VehicleStateAction(i));
                break;
            // Status 305 gives a reroute result of true and 306 gives false. The same boolean goes
            // to the protocol action and the float window, and only a true result clears the TMC
            // cache.
            case 305:
            case 306:
                boolean b = i == 305;
                NaviRerouteResultAction naviRerouteResultAction = new NaviRerouteResultAction(b);
                NewProtocolManager.getInstance().sendProtocol(naviRerouteResultAction);
                Logger.d("AndroidProtocolExe", "悬浮窗 偏航重算结果透出 status：{?}", Integer.valueOf(i));
                FloatWindowManager.getInstance().onRerouteResult(b);
                if (b) {
                    AutoWidgetManager.getInstance().clearTmcCache();
                }
                break;
            case 307:
                FloatWindowManager.getInstance().onRouteRecalcStart();
                Logger.d("AndroidProtocolExe", "导航途中偏航重算开始", new Object[0]);
                break;
            // Status 308 hides the float window through the native manager, clears the TMC cache
            // and resets charge state.
            case 308:
                Logger.d("AndroidProtocolExe", "悬浮窗 导航途中退出导航 隐藏悬浮窗 NAVI_GUIDE_EXIT：{?}", 308);
                FloatWindowManagerNative.hideFloatWindow();
                AutoWidgetManager.getInstance().clearTmcCache();
                ChannelManager.getSharedInstance().onChargeStateChanged(DEFAULT_VALID_VALUE, DEFAULT_VALID_VALUE, DEFAULT_VALID_VALUE, false);
                break;
            case 309:
                NewProtocolManager.getInstance().sendProtocol(new FloatWindowEvent(0));
                break;
            case 310:
                NewProtocolManager.getInstance().sendProtocol(new FloatWindowEvent(1));
                break;
            case 312:
                ChannelManager.getSharedInstance().onStart();
                break;
            case 313:
                ChannelManager.getSharedInstance().onStop();
                break;
            case 314:
                NewProtocolManager.getInstance().sendProtocol(new SystemDayNightModeAction());
                break;
            // Statuses 315 and 316 start and stop the location monitor on a `ThreadUtil` worker,
            // so the monitor call does not run on the thread that reported the status.
            case 315:
                ThreadUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        LocationStateMonitor.getInstance().startMonitor();
                    }
                });
                break;
            case 316:
                ThreadUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        LocationStateMonitor.getInstance().stopMonitor();
                    }
                });
                break;
            case 317:
                SensorDataHandler.getInstance().sendCommand(1073741842);
                break;
            case 318:
                SensorDataHandler.getInstance().sendCommand(1073741843);
                break;
            default:
                break;
        }
        // Final filter: statuses 401–415 and the codes 0, 3, 4, 49, 50 and 51 are never passed to
        // `dispatchAutoStatus`, so they neither update `mAutoStatus` nor reach protocol listeners
        // as `AutoStatusDisAction`. For example, 305 passes both checks and is dispatched; 412
        // fails the range check; 49 fails the second check even though its switch case ran.
        if (i < 401 || i > 415) {
            if (i != 4 && i != 3 && i != 50 && i != 51 && i != 49 && i != 0) {
                dispatchAutoStatus(i, i2);
            }
        }
    }

    /**
     * Incoming JSON goes to `ProtocolDistributeManager` without a return value. `sendJsonSync`
     * below returns the distributor's reply to the caller.
     */
    public static void sendJsonAsync(JsonParam jsonParam) {
        ProtocolDistributeManager.getInstance().distributeReceive(jsonParam);
    }

    public static JsonParam sendJsonSync(JsonParam jsonParam) {
        return ProtocolDistributeManager.getInstance().distributeReceiveSync(jsonParam);
    }

    /**
     * Java-side wrapper that keeps the native-style name and adds a log line before calling
     * `rawNativeAccOn` with the same arguments.
     */
    public static void nativeAccOn(int i, boolean z) {
        Logger.d("AndroidProtocolExe", "nativeAccOn requestId:{?} isOn:{?}", Integer.valueOf(i), Boolean.valueOf(z));
        rawNativeAccOn(i, z);
    }

    /**
     * The checks below are independent `if`s, so one message can trigger several sends. For
     * example, type 3 with `isShow` false sends a `MessageDisappearDispatchAction` for type 3 and
     * then a component action with status 0 and the content. A null argument throws at the first
     * log line.
     */
    public static void jniSendMessageBar(MessageCompentData messageCompentData) {
        Logger.d("AndroidProtocolExe", "jniSendMessageBar msgType = {?}, isShow={?}, isTop={?}, content={?}", Integer.valueOf(messageCompentData.msgType), Boolean.valueOf(messageCompentData.isShow), Boolean.valueOf(messageCompentData.isTop), messageCompentData.content);
        // A continue-navigation action is sent only when type 2 is being shown. Any hidden
        // message, whatever its type, produces a disappear action on the next check.
        if (2 == messageCompentData.msgType && messageCompentData.isShow) {
            NewProtocolManager.getInstance().sendProtocol(new ContinueNaviMessageAction(messageCompentData));
        }
        if (!messageCompentData.isShow) {
            NewProtocolManager.getInstance().sendProtocol(new MessageDisappearDispatchAction(messageCompentData.msgType));
        }
        if (3 == messageCompentData.msgType) {
            MessageComponentDispatchAction messageComponentDispatchAction = new MessageComponentDispatchAction();
            messageComponentDispatchAction.setStatus(messageCompentData.isShow ? 1 : 0);
            messageComponentDispatchAction.setFuelMessage(messageCompentData.content);
            NewProtocolManager.getInstance().sendProtocol(messageComponentDispatchAction);
        }
        // Hiding type 5 sends, besides the generic disappear action, a component action whose
        // message type is set to 4 and which has no status or content set here.
        if (5 == messageCompentData.msgType && !messageCompentData.isShow) {
            MessageComponentDispatchAction messageComponentDispatchAction2 = new MessageComponentDispatchAction();
            messageComponentDispatchAction2.setMessageType(4);
            NewProtocolManager.getInstance().sendProtocol(messageComponentDispatchAction2);
        }
        if (7 == messageCompentData.msgType) {
            MessageComponentDispatchAction messageComponentDispatchAction3 = new MessageComponentDispatchAction();
            messageComponentDispatchAction3.setStatus(messageCompentData.isShow ? 1 : 0);
            messageComponentDispatchAction3.setTrafficRestrictData(messageCompentData.content);
            NewProtocolManager.getInstance().sendProtocol(messageComponentDispatchAction3);
        }
        // Types 14 and 15 share one path. The type itself is passed into `setOilNotAvailableData`
        // so the receiver can tell them apart.
        if (14 == messageCompentData.msgType || 15 == messageCompentData.msgType) {
            MessageComponentDispatchAction messageComponentDispatchAction4 = new MessageComponentDispatchAction();
            messageComponentDispatchAction4.setStatus(messageCompentData.isShow ? 1 : 0);
            messageComponentDispatchAction4.setOilNotAvailableData(messageCompentData.msgType, messageCompentData.content);
            NewProtocolManager.getInstance().sendProtocol(messageComponentDispatchAction4);
        }
    }

    public static void sendMessageComponent(int status, String text) {
        MessageComponentDispatchAction messageComponentDispatchAction = new MessageComponentDispatchAction();
        messageComponentDispatchAction.setStatus(status);
        messageComponentDispatchAction.setMessage(text);
        NewProtocolManager.getInstance().sendProtocol(messageComponentDispatchAction);
    }

    /**
     * Overload that uses -1 as the status details, the same default `dispatchAutoStatus(int)`
     * uses.
     */
    public static void sendAutoStatus(int i) {
        sendAutoStatus(i, -1);
    }

    public static void dispatchAutoStatus(int i) {
        dispatchAutoStatus(i, -1);
    }

    /**
     * Stores the status before sending, so `getLastAutoStatus` can replay it later. Only status 2
     * also calls `AutoSimilarWidgetService.getStateCallback()`. Unlike `sendAutoStatus`, this
     * method applies no filter and no per-status side effects.
     */
    public static void dispatchAutoStatus(int status, int statusDetails) {
        mAutoStatus = status;
        Logger.d("AndroidProtocolExe", "dispatchAutoStatus status:{?}, statusDetails{?}", Integer.valueOf(status), Integer.valueOf(statusDetails));
        NewProtocolManager.getInstance().sendProtocol(new AutoStatusDisAction(status, statusDetails));
        if (status == 2) {
            AutoSimilarWidgetService.getStateCallback();
        }
    }

    /**
     * Replays every cached float property into native, for example after native has been set up
     * again. `HashMap` order is unspecified, so properties arrive in no particular order and each
     * id is sent once with its latest value.
     */
    public static void jniFloatPropertyRegistering() {
        Logger.d("AndroidProtocolExe", "jniFloatPropertyRegistering");
        for (Map.Entry<Integer, Float> entry : floatPropertyMap.entrySet()) {
            nativeFloatProperty(entry.getKey().intValue(), entry.getValue().floatValue());
        }
    }

    /**
     * Same replay for int properties. After `notifyIntProperty(5, 1)` and `notifyIntProperty(5,
     * 2)`, a replay sends only (5, 2).
     */
    public static void jniIntPropertyRegistering() {
        Logger.d("AndroidProtocolExe", "jniIntPropertyRegistering");
        for (Map.Entry<Integer, Integer> entry : integerPropertyMap.entrySet()) {
            nativeIntProperty(entry.getKey().intValue(), entry.getValue().intValue());
        }
    }

    public static void sendAreaInfo(AreaInfoData areaInfoData) {
        NewProtocolManager.getInstance().sendProtocol(new AreaInfoEvent(areaInfoData));
    }

    public static void sendAccountSyncLoginState(AutoUserInfoData autoUserInfoData) {
        Logger.d("AndroidProtocolExe", "sendAccountSyncLoginState ", new Object[0]);
        NewProtocolManager.getInstance().sendProtocol(new AccountSyncLoginStateDisAction(autoUserInfoData));
    }

    /**
     * Guide info is fanned out in a fixed order: `ChannelManager`, the protocol action, the widget
     * manager, the float window, `ChannelManager` again through `onGuideInfoChanged`, and the
     * audio delay observer. The action's status is taken from the data's `requestCode`.
     */
    public static void dispatchGuideInfo(GuideInfoProtocolData guideInfoProtocolData) {
        ChannelManager.getSharedInstance().onGuideInfoUpdate(guideInfoProtocolData);
        BaseResultAction guideInfoAction = new GuideInfoAction(guideInfoProtocolData);
        guideInfoAction.status = guideInfoProtocolData.requestCode;
        NewProtocolManager.getInstance().sendProtocol(guideInfoAction);
        AutoWidgetManager.getInstance().onGuideInfo(guideInfoProtocolData);
        FloatWindowManager.getInstance().onGuideInfoChange(guideInfoProtocolData);
        ChannelManager.getSharedInstance().onGuideInfoChanged(guideInfoProtocolData);
        AudioDelayObserver.getInstance().setGuideInfo(guideInfoProtocolData);
    }

    /**
     * Only updates the widget manager. `jniSendHomeCompany` is the path that also sends protocol
     * actions.
     */
    public static void homeCompanyInfoNotify(HomeCompanyDispatchData homeCompanyDispatchData) {
        Logger.d("AndroidProtocolExe", "homeCompanyInfoNotify data:{?}", homeCompanyDispatchData);
        AutoWidgetManager.getInstance().onHomeCompanyDispatch(homeCompanyDispatchData);
    }

    /**
     * The value is cached before it is pushed to native, so a later `jniIntPropertyRegistering`
     * includes it even if native was not ready to use it yet.
     */
    public static void notifyIntProperty(int propertyId, int value) {
        Logger.d("AndroidProtocolExe", "notifyIntProperty propertyId:{?}, iValue:{?}", Integer.valueOf(propertyId), Integer.valueOf(value));
        integerPropertyMap.put(Integer.valueOf(propertyId), Integer.valueOf(value));
        nativeIntProperty(propertyId, value);
    }

    /**
     * The protocol dispatch happens only when `TmcDispatchHelper` allows it. The widget manager
     * and the float window always get the segment, including a null one, which is logged as "is
     * null".
     */
    public static void sendTmcSegment(TmcSegmentData tmcSegmentData) {
        if (TmcDispatchHelper.isDispatchEnabled()) {
            NewProtocolManager.getInstance().sendProtocol(new TmcSegmentDispatchAction(tmcSegmentData));
        }
        AutoWidgetManager.getInstance().sendTmcSegment(tmcSegmentData);
        Logger.d("AndroidProtocolExe", "悬浮窗实时交通光柱图透出 segmentData：{?}", tmcSegmentData == null ? "is null" : tmcSegmentData.toString());
        FloatWindowManager.getInstance().onTmcUpdate(tmcSegmentData);
    }

    /**
     * Caches the value by id, overwriting any earlier one, and then pushes it to native. This
     * mirrors `notifyIntProperty`.
     */
    public static void notifyFloatProperty(int propertyId, float fValue) {
        Logger.d("AndroidProtocolExe", "notifyFloatProperty propertyId:{?}, fValue:{?}", Integer.valueOf(propertyId), Float.valueOf(fValue));
        floatPropertyMap.put(Integer.valueOf(propertyId), Float.valueOf(fValue));
        nativeFloatProperty(propertyId, fValue);
    }

    public static void notifyReadyStatus(boolean hasReady) {
        Logger.d("AndroidProtocolExe", "notifyReadyStatus hasReady:{?}", Boolean.valueOf(hasReady));
        NewProtocolManager.getInstance().updateReadyStatus(hasReady);
    }

    public static void jniSendRouteInfo(RouteResultData routeResultData) {
        Logger.d("AndroidProtocolExe", "jniSendRouteInfo", new Object[0]);
        NewProtocolManager.getInstance().sendProtocol(new RouteInfoAction(routeResultData));
    }

    public static void jniSendSearchList(int poiNum, int listEdge, int routeMode, int keywordType, int pageNum, int searchRange) {
        Logger.d("AndroidProtocolExe", "jniSendSearchList poiNum:{?}", Integer.valueOf(poiNum));
        NewProtocolManager.getInstance().sendProtocol(new SearchResultListAction(poiNum, listEdge, routeMode, keywordType, pageNum, searchRange));
    }

    /**
     * A `MapOperateResultAction` is always sent. Control types 3 and 4 also send a zoom action:
     * level type 0 for 3 and 1 for 4, with the flag true only when
     * `AndroidWidgetMap.getZoomMode()` returns 1. For example, type 4 with zoom mode 2 gives
     * `MapZoomAction(1, false)`.
     */
    public static void jniSendViewControlStatus(int controlType, boolean isSuccess) {
        boolean z = true;
        Logger.d("AndroidProtocolExe", "jniSendViewControlStatus type:{?} isSuccess:{?}", Integer.valueOf(controlType), Boolean.valueOf(isSuccess));
        NewProtocolManager.getInstance().sendProtocol(new MapOperateResultAction(controlType, isSuccess));
        if (3 == controlType || 4 == controlType) {
            int controlLevelType = 3 == controlType ? 0 : 1;
            int mapZoomStatus = AndroidWidgetMap.getZoomMode();
            Logger.d("AndroidProtocolExe", "AndroidWidgetMap.getZoomMode():{?}", Integer.valueOf(mapZoomStatus));
            if (mapZoomStatus != 1) {
                z = false;
            }
            NewProtocolManager.getInstance().sendProtocol(new MapZoomAction(controlLevelType, z));
        }
    }

    /**
     * Result of the id-less `nativeRequestLocationInfoConvert`. The converted GCJ coordinates are
     * only sent on as an event and no waiting holder is completed.
     */
    public static void jniSendConvertedLocationInfo(int dataType, double gcjLatitude, double gcjLongitude) {
        Logger.d("AndroidProtocolExe", "jniSendConvertedLocationInfo dataType:{?},latitude:{?},longitude:{?}", Integer.valueOf(dataType), Double.valueOf(gcjLatitude), Double.valueOf(gcjLongitude));
        NewProtocolManager.getInstance().sendProtocol(new ConvertedLocationEvent(dataType, gcjLatitude, gcjLongitude));
    }

    /**
     * Reply to `nativeRequestLocationInfoConvertNew`. An unknown `requestId` is ignored. The
     * coordinates are written before `countDown()`, and `CountDownLatch` guarantees that writes
     * before `countDown` are visible to a thread returning from `await`, so the waiting caller
     * reads the filled values. The holder stays in the map after completion.
     */
    public static void jniSendConvertedNewLocationInfo(int dataType, double gcjLatitude, double gcjLongitude, int requestId) {
        Logger.d("AndroidProtocolExe", "jniSendConvertedNewLocationInfo enter");
        LocationConvertHolder convertLatchHolder = locationConvertLatchHolderHashMap.get(Integer.valueOf(requestId));
        if (convertLatchHolder != null) {
            convertLatchHolder.latitudeGcj = gcjLatitude;
            convertLatchHolder.longitudeGcj = gcjLongitude;
            CountDownLatch latch = convertLatchHolder.latch;
            if (latch != null) {
                latch.countDown();
            }
            Logger.d("AndroidProtocolExe", "jniSendConvertedNewLocationInfo convertLatchHolder:{?}", convertLatchHolder);
        }
    }

    // The holder is completed when the native side answers through jniSendConvertedNewLocationInfo.
    public static void requestLocationInfoConvertNew(LocationConvertHolder convertLatchHolder) {
        // The holder is put into the map before the native call, so a reply that arrives during or
        // right after the call can find it by `requestId`.
        locationConvertLatchHolderHashMap.put(convertLatchHolder.requestId, convertLatchHolder);
        nativeRequestLocationInfoConvertNew(convertLatchHolder.dataType, convertLatchHolder.latitudeWgs, convertLatchHolder.longitudeWgs, convertLatchHolder.requestId);
    }

    public static void sendDriveWayInfo(DriveWayData driveWayData) {
        Logger.d("AndroidProtocolExe", "sendDriveWayInfo ", new Object[0]);
        NewProtocolManager.getInstance().sendProtocol(new DriveWayInfoDisAction(driveWayData));
    }

    /**
     * The icon data is dereferenced in the log call, so a null argument throws before anything is
     * sent.
     */
    public static void jniSendManeuverIconData(ManeuverIconData maneuverIconData) {
        Logger.d("AndroidProtocolExe", "jniSendManeuverIconData iconId:{?} aroundNum:{?}", Integer.valueOf(maneuverIconData.getIconId()), Integer.valueOf(maneuverIconData.getAroundNum()));
        NewProtocolManager.getInstance().sendProtocol(new ManeuverIconDispatchAction(maneuverIconData));
    }

    /**
     * The null checks only log a message. The action is still built and sent with the same data,
     * even when that data is null.
     */
    public static void jniSendMidPoiInfo(MidPoiData midPoiData) {
        Logger.d("AndroidProtocolExe", "jniSendMidPoiInfo ", new Object[0]);
        if (midPoiData == null || midPoiData.getMidPoiList() == null) {
            Logger.d("AndroidProtocolExe", "jniSendMidPoiInfo midPoiData == null || midPoiData.getMidPoiList() == null", new Object[0]);
        }
        NewProtocolManager.getInstance().sendProtocol(new MidPoiInfoDispatchAction(midPoiData));
    }

    public static void jniDispatchPoiInfo(PoiData poiData) {
        Logger.d("AndroidProtocolExe", "jniDispatchPoiInfo", new Object[0]);
        NewProtocolManager.getInstance().sendProtocol(new PoiInfoShareAction(poiData));
    }

    public static void jniSendNaviParkingInfo(NaviParkingData naviParkingData) {
        NewProtocolManager.getInstance().sendProtocol(new ParkingInfoDispatchAction(naviParkingData));
    }

    /**
     * Only `dataPath` is forwarded; `dataType` plays no part in the event.
     */
    public static void jniSendDataPathState(int dataType, String dataPath) {
        NewProtocolManager.getInstance().sendProtocol(new ContextIntentEvent(dataPath));
    }

    /**
     * Requests car hardware status with the fixed id 1. `sendGetHeadLampStatus` uses 0, and
     * `jniRequestCarHWStatus` passes the caller's id through.
     */
    public static void sendDriveRestrictionStatus() {
        NewProtocolManager.getInstance().sendProtocol(new RequestCarHWStatusAction(1));
    }

    public static void sendGetHeadLampStatus() {
        NewProtocolManager.getInstance().sendProtocol(new RequestCarHWStatusAction(0));
    }

    /**
     * A null location is dropped silently. Otherwise the info is turned into JSON by
     * `ProtocolJsonUtils` before it is wrapped in the event.
     */
    public static void sendCarLocationInfo(CarLocationInfo carLocationInfo) {
        if (carLocationInfo != null) {
            NewProtocolManager.getInstance().sendProtocol(new CarLocationEvent(ProtocolJsonUtils.carLocationToJson(carLocationInfo)));
        }
    }

    /**
     * Like `sendCarLocationInfo`, but the JSON is wrapped in a `HeadingDirectionAction`.
     */
    public static void sendLocationInfo(LocationInfo locationInfo) {
        if (locationInfo != null) {
            NewProtocolManager.getInstance().sendProtocol(new HeadingDirectionAction(ProtocolJsonUtils.locationToJson(locationInfo)));
        }
    }

    public static void jniNotifyFavInfoUpdate(int type, PoiData poiData) {
        Logger.d("AndroidProtocolExe", "jniNotifyFavInfoUpdate editType:{?}", Integer.valueOf(type));
        NewProtocolManager.getInstance().sendProtocol(new FavInfoUpdateEvent(type, poiData));
    }

    /**
     * Besides sending the login event, this calls `AndroidSystemSetting.callSystemApp(2)`.
     */
    public static void jniNotifyCarCompanyLogin() {
        Logger.d("AndroidProtocolExe", "jniNotifyCarCompanyLogin", new Object[0]);
        NewProtocolManager.getInstance().sendProtocol(new CarCompanyLoginEvent());
        AndroidSystemSetting.callSystemApp(2);
    }

    public static void jniRequestSystemFont() {
        Logger.d("AndroidProtocolExe", "jniRequestSystemFont", new Object[0]);
        NewProtocolManager.getInstance().sendProtocol(new RequestSystemFontAction());
    }

    public static void jniRequestCarHWStatus(int requestId) {
        Logger.d("AndroidProtocolExe", "jniRequestCarHWStatus", new Object[0]);
        NewProtocolManager.getInstance().sendProtocol(new RequestCarHWStatusAction(requestId));
    }

    public static void jniDispatchArStatus(int arStatus) {
        Logger.d("AndroidProtocolExe", "jniDispatchArStatus", new Object[0]);
        NewProtocolManager.getInstance().sendProtocol(new ArStatusAction(arStatus));
    }

    public static void jniDispatchExtScreenMapLevel(int engineId, float mapLevel) {
        Logger.d("AndroidProtocolExe", "dispatchExtScreenMapLevel engineId:{?}, mapLevel:{?}", Integer.valueOf(engineId), Float.valueOf(mapLevel));
        NewProtocolManager.getInstance().sendProtocol(new ScaleLevelAction(engineId, mapLevel));
    }

    public static void jniDispatchVolumeMuteState(int state) {
        Logger.d("AndroidProtocolExe", "jniDispatchVolumeMuteState", new Object[0]);
        NewProtocolManager.getInstance().sendProtocol(new VolumeMuteStateDispatchAction(state));
    }

    /**
     * When the version argument equals the fixed string below, the content is Base64-decoded
     * first, using flag 2, which is `Base64.NO_WRAP`. The decoded bytes become a `String` in the
     * platform default charset. An encoding error only logs and leaves the content as it was.
     * Invalid Base64 makes `decode` throw `IllegalArgumentException`, which is not caught here.
     */
    public static void jniALSimulatePlayback(int i, String str, String str2, String str3) {
        Logger.d("AndroidProtocolExe", "[ALSimulate]\u00a0jniALSimulatePlayback protocolType = {?} protocolContent = {?} protocolId = {?} version = {?}", Integer.valueOf(i), str, str2, str3);
        if ("202012101229".equals(str3)) {
            try {
                str = new String(Base64.decode(str.getBytes("UTF-8"), 2));
                Logger.d("AndroidProtocolExe", "[ALSimulate]\u00a0jniALSimulatePlayback base64 decode protocolContent = {?} ", str);
            } catch (UnsupportedEncodingException e) {
                Logger.d("AndroidProtocolExe", e.toString(), new Object[0]);
            }
        }
        SimulationPlayer.getInstance().play(i, str, str2, str3);
    }

    /**
     * A null report is logged as an error and nothing is sent.
     */
    public static void jniDispatchTripReport(TripReportData reportData) {
        if (reportData != null) {
            Logger.d("AndroidProtocolExe", "jniDispatchTripReport driveDistance:{?} driveTime:{?} aveSpeed:{?}", reportData.driveDistance, reportData.driveTime, reportData.aveSpeed);
            NewProtocolManager.getInstance().sendProtocol(new TripReportDispatchAction(reportData));
            return;
        }
        Logger.log("AndroidProtocolExe", "jniDispatchTripReport:reportData must not be null", (Throwable) null);
    }

    /**
     * When `ChannelManager` holds value 10028, 1000 is subtracted from the window id before it is
     * used, both in the render action and in the screen lookup; for example, 1001 becomes 1.
     * Status 0 also releases the matching screen.
     */
    public static void sendExScreenStatus(int status, int window, int mode) {
        boolean isAdjust = ChannelManager.getSharedInstance().hasValue(10028);
        Logger.d("AndroidProtocolExe", "sendExScreenStatus status:{?},window:{?},mode:{?},adjust:{?}", Integer.valueOf(status), Integer.valueOf(window), Integer.valueOf(mode), Boolean.valueOf(isAdjust));
        if (isAdjust) {
            window -= 1000;
        }
        NewProtocolManager.getInstance().sendProtocol(new ExScreenRenderAction(window, mode, status));
        ExtScreen extScreen = MultiScreenManager.getInstance().getScreenByDeviceId(window);
        if (status == 0 && extScreen != null) {
            extScreen.onRelease();
        }
        // The extra auto status depends on the renderer, and statuses other than 0 and 1 produce
        // none. Widget renderers map 0 to 3026 and 1 to 3029. Presentation, video-stream and
        // auxiliary-activity renderers map 0 to 200 and 1 to 3028. Any other renderer produces
        // none. These are sent as `AutoStatusDisAction` directly, so `mAutoStatus` is not updated.
        if (extScreen != null) {
            if (extScreen.getRenderer() != MultiScreenType.AIDL_EXTERNAL_WIDGET && extScreen.getRenderer() != MultiScreenType.AIDL_INTERNAL_WIDGET) {
                if ((extScreen.getRenderer() == MultiScreenType.SYSTEM_PRESENTATION || extScreen.getRenderer() == MultiScreenType.VIDEO_STREAM
                        || extScreen.getRenderer() == MultiScreenType.AUXILIARY_NAVIGATION_ACTIVITY) && (status == 0 || status == 1)) {
                    int autoStatus = status == 0 ? 200 : 3028;
                    Logger.d("AndroidProtocolExe", "sendExScreenStatus dispatchAutoStatus status:{?}", Integer.valueOf(autoStatus));
                    NewProtocolManager.getInstance().sendProtocol(new AutoStatusDisAction(autoStatus));
                }
            } else if (status == 0 || status == 1) {
                int autoStatus = status == 0 ? 3026 : 3029;
                Logger.d("AndroidProtocolExe", "sendExScreenStatus dispatchAutoStatus status:{?}", Integer.valueOf(autoStatus));
                NewProtocolManager.getInstance().sendProtocol(new AutoStatusDisAction(autoStatus));
            }
        }
        Logger.d("AndroidProtocolExe", "sendExScreenStatus extScreen:{?}", extScreen == null ? "null" : extScreen.getRenderer());
        if (extScreen != null && (extScreen.getRenderer() == MultiScreenType.AIDL_EXTERNAL_WIDGET || extScreen.getRenderer() == MultiScreenType.AIDL_INTERNAL_WIDGET)) {
            // The map counts as stopped only for status 0. Any other status, not only 1, marks it started,
            // but only status 1 tells the widget client that its first frame is drawn.
            AutoSimilarWidgetService.isMapStart.set(status != 0);
            if (status == 0) {
                AutoSimilarWidgetService.getStateCallback().onWidgetRenderPause();
            } else if (status == 1) {
                AutoSimilarWidgetService.getStateCallback().onWidgetFirstFrameDrawn();
            }
        }
    }

    public static void jniAvoidJamMessageShow(String avoidJamInfo, int overTime) {
        NewProtocolManager.getInstance().sendProtocol(new AvoidJamAction(avoidJamInfo, overTime));
    }

    public static void jniAvoidJamOperateStatus(boolean isAvoid) {
        Logger.d("AndroidProtocolExe", "jniAvoidJamOperateStatus isAvoid = {?}", Boolean.valueOf(isAvoid));
        NewProtocolManager.getInstance().sendProtocol(new AvoidJamOperateStatusDispatchAction(isAvoid));
    }

    public static void jniDispatchPassViaPoi(String passViaData, int viaType) {
        Logger.d("AndroidProtocolExe", "jniDispatchPassViaPoi viaPoiInfo :{?} passControl:{?}", passViaData, Integer.valueOf(viaType));
        NewProtocolManager.getInstance().sendProtocol(new NaviViaPassAction(passViaData, viaType));
    }

    /**
     * Answers with `ChannelManager` readiness and does not ask native.
     */
    public static boolean jniAcquireQREnable() {
        return ChannelManager.getSharedInstance().isReady();
    }

    public static void jniGetPhotoReq(long time, int keyCode) {
        Logger.d("AndroidProtocolExe", "jniGetPhotoReq time:{?} requestcode:{?}", Long.valueOf(time), Integer.valueOf(keyCode));
        PhotoAction photoAction = new PhotoAction();
        photoAction.setPictureTime(time);
        photoAction.setKeyCode(keyCode);
        NewProtocolManager.getInstance().sendProtocol(photoAction);
    }

    public static void jniDispatchLocNmeaInfo(LocNmeaInfo locNmeaInfo) {
        Logger.d("AndroidProtocolExe", "jniDispatchLocNmeaInfo LocNmeaInfo: timestamp={?}, gpgga={?}, gpgll={?}, gpgsa={?}, gpgsv={?}, gprmc={?}, gpvtg={?}, course={?}, drStatus={?}, ew={?}, lat={?}, lon={?}, matchLat={?}, matchLon={?}, ns={?}, posAcc={?}", Long.valueOf(locNmeaInfo.timestamp), locNmeaInfo.gpgga, locNmeaInfo.gpgll, locNmeaInfo.gpgsa, locNmeaInfo.gpgsv, locNmeaInfo.gprmc, locNmeaInfo.gpvtg, Float.valueOf(locNmeaInfo.course), Integer.valueOf(locNmeaInfo.drStatus), locNmeaInfo.ew, Double.valueOf(locNmeaInfo.lat), Double.valueOf(locNmeaInfo.lon), Double.valueOf(locNmeaInfo.matchLat), Double.valueOf(locNmeaInfo.matchLon), locNmeaInfo.ns, Float.valueOf(locNmeaInfo.posAcc));
        NewProtocolManager.getInstance().sendProtocol(new DrLocationInfoAction(locNmeaInfo));
    }

    public static void jniSendDriveGasInfo(int status) {
        Logger.d("AndroidProtocolExe", "jniSendDriveGasInfo type:{?}", Integer.valueOf(status));
        NewProtocolManager.getInstance().sendProtocol(new DriveGasAction(status));
    }

    public static void jniSendTrafficReportResult(int status) {
        Logger.d("AndroidProtocolExe", "jniSendTrafficReportResult type = %d", Integer.valueOf(status));
        NewProtocolManager.getInstance().sendProtocol(new TrafficReportAction(status));
    }

    public static void jniPlaySettingStatus(int status) {
        Logger.d("AndroidProtocolExe", "jniPlaySettingStatus openBtnStatus={?}", Integer.valueOf(status));
        NewProtocolManager.getInstance().sendProtocol(new PlaySettingStatusDisAction(status));
    }

    /**
     * Nothing is sent when the data is null or its type is -1. Otherwise a `HomeCompanyAction` is
     * sent, and, only when native config boolean 1005 is true, also a message component action
     * with status 1 carrying the same data.
     */
    public static void jniSendHomeCompany(HomeCompanyDispatchData homeCompanyDispatchData) {
        Logger.d("AndroidProtocolExe", "jniSendHomeCompany data:{?}", homeCompanyDispatchData);
        if (homeCompanyDispatchData != null && -1 != homeCompanyDispatchData.type) {
            NewProtocolManager.getInstance().sendProtocol(new HomeCompanyAction(homeCompanyDispatchData));
            if (AndroidAdapterConfiger.nativeGetBooleanValue(1005)) {
                MessageComponentDispatchAction messageComponentDispatchAction = new MessageComponentDispatchAction();
                messageComponentDispatchAction.setStatus(1);
                messageComponentDispatchAction.setHomeCompanyDispatch(homeCompanyDispatchData);
                NewProtocolManager.getInstance().sendProtocol(messageComponentDispatchAction);
            }
        }
    }

    public static void jniRequestAutoTheme() {
        Logger.d("AndroidProtocolExe", "jniRequestAutoTheme", new Object[0]);
        NewProtocolManager.getInstance().sendProtocol(new RequestAutoThemeAction());
    }

    /**
     * Routing order: an `ALResponeData` that `ChannelManager.onData` accepts goes to
     * `ChannelManager.onResponse` and stops there. Request ids 5102, 5103 and 5104 go to
     * `ResponseDispatcher`. Everything else, including any object that is not `ALResponeData`,
     * ends at `NewProtocolManager.onALResponse`. For logging only, a non-`ALResponeData` gets id
     * -1.
     */
    public static void jniResponseCallback(Object resultData) {
        boolean isResponseData = resultData instanceof ALResponeData;
        Logger.d("AndroidProtocolExe", "jniResponseCallback requestId:{?}, resultData:{?}", isResponseData ? ((ALResponeData) resultData).requestALId : -1, resultData);
        if (isResponseData) {
            ALResponeData responeData = (ALResponeData) resultData;
            int requestALId = responeData.requestALId;
            if (ChannelManager.getSharedInstance().onData(responeData)) {
                ChannelManager.getSharedInstance().onResponse(requestALId, responeData);
                return;
            }
            if (requestALId == 5102 || requestALId == 5103 || requestALId == 5104) {
                ResponseDispatcher.getInstance().dispatchResult(resultData);
                return;
            }
        }
        NewProtocolManager.getInstance().onALResponse(resultData);
    }

    public static void jniReturnIfly(int status, String iflyStatus) {
        Logger.d("AndroidProtocolExe", "jniReturnIfly state:{?},str:{?}", Integer.valueOf(status), iflyStatus);
        // Priority order: system TTS first, then VoiceSpeaker if it is in use, and otherwise the
        // text is handed to JniContext as a protocol event. Exactly one of the three runs.
        if (AndroidTtsPlayer.getInstance().getUseSystemTts()) {
            AndroidTtsPlayer.getInstance().playText(iflyStatus);
        } else if (FuncConfig.getInstance().isSpeakByTts()) {
            VoiceSpeaker.getInstance().speak(iflyStatus);
        } else {
            JniContext.getInstance().dispatchProtocolEvent(status, iflyStatus);
        }
    }

    public static void dispatchALCConfigInfo(String configJson) {
        Logger.d("AndroidProtocolExe", "dispatchALCConfigInfo configJson:{?}", configJson);
        NewProtocolManager.getInstance().sendProtocol(new ExternalAlcInfoAction(configJson));
    }

    public static void jniSendFactoryDataClearResult(int clearResult) {
        NewProtocolManager.getInstance().sendProtocol(new FactoryDataClearEvent(clearResult));
    }

    public static void jniSendDialogInfo(int dialogType, String title, String content, String leftButton, String rightButton, String buttonId) {
        NewProtocolManager.getInstance().sendProtocol(new ShowDialogAction(dialogType, title, content, leftButton, rightButton, buttonId));
    }

    /**
     * System TTS is stopped only when it is enabled. `VoiceSpeaker` is cancelled on every call,
     * whether or not it was used for the current speech.
     */
    public static void jniStopSpeak() {
        Logger.d("AndroidProtocolExe", "jniStopSpeak", new Object[0]);
        if (AndroidTtsPlayer.getInstance().getSystemTtsEnabled()) {
            AndroidTtsPlayer.getInstance().stopSpeaking();
        }
        VoiceSpeaker.getInstance().cancel();
    }

    public static void jniTinyAppReq() {
        if (ChannelManager.getSharedInstance().hasValue(10048)) {
            Logger.d("AndroidProtocolExe", "jniTinyAppReq start Tiny App!", new Object[0]);
            return;
        }
        Logger.d("AndroidProtocolExe", "jniTinyAppReq do nothing!", new Object[0]);
    }

    /**
     * Status changes from native map zooming go to the single listener in `ListenerHolder`. With
     * no listener set, the status is dropped.
     */
    public static void jniZoomMapTimesCallback(int status) {
        if (ListenerHolder.getInstance().getListener() != null) {
            ListenerHolder.getInstance().getListener().onStatusChanged(status);
        }
    }

    public static void jniSetLinksdkLog(boolean isOpen) {
        Logger.d("AndroidProtocolExe", "jniSetLinksdkLog isOpen:{?}", Boolean.valueOf(isOpen));
        RemoteControlLink.getInstance().setLinksdkLog(isOpen);
    }

    /**
     * Unlike the other log calls here, the data is joined into the message with `+`, so its
     * `toString` runs even when debug logging is off.
     */
    public static void jniSendIntervalCameraInfo(IntervalCameraData intervalCameraData) {
        Logger.d("AndroidProtocolExe", "jniSendIntervalCameraInfo data:" + intervalCameraData, new Object[0]);
        NewProtocolManager.getInstance().sendProtocol(new IntervalCameraEvent(intervalCameraData));
    }

    /**
     * The event copies its fields from the control data through `fillFromControlData` before it is
     * sent.
     */
    public static void jniSendExtScreenStatus(ExtScreenControlData extScreenControlData) {
        Logger.d("AndroidProtocolExe", "jniSendExtScreenStatus controlData={?}", extScreenControlData);
        ExtScreenControlEvent extScreenControlEvent = new ExtScreenControlEvent();
        extScreenControlEvent.fillFromControlData(extScreenControlData);
        NewProtocolManager.getInstance().sendProtocol(extScreenControlEvent);
    }

    /**
     * The holder's `count` is logged as the change-line flag. The holder itself is wrapped in the
     * event unchanged.
     */
    public static void jniSendArHudChangeLineData(ResultHolder resultHolder) {
        Logger.d("AndroidProtocolExe", "jniSendArHudChangeLineData changeLineExist:{?}", Integer.valueOf(resultHolder.count));
        NewProtocolManager.getInstance().sendProtocol(new ArHudChangeLineEvent(resultHolder));
    }

    public static void jniSendArHudArrivePoint(CounterHolder counterHolder) {
        Logger.d("AndroidProtocolExe", "jniSendArHudArrivePoint viaPointType:{?}", Integer.valueOf(counterHolder.count));
        NewProtocolManager.getInstance().sendProtocol(new ArHudArrivePointOutputDisAction(counterHolder));
    }

    public static void jniSendArHudTbtData(PlaceholderStub tbtDataHolder) {
        tbtDataHolder.getValue();
        throw null;
    }

    public static void jniSendArHudRouteInfoData(PlaceholderHolder twoPointStatusHolder) {
        twoPointStatusHolder.getPlaceholderValue();
        throw null;
    }

    public static void jniSendArHudGuideLineData(ValueHolder nextGuideHolder) {
        nextGuideHolder.getValue();
        throw null;
    }

    /**
     * Both ints go unchanged to `ChannelManager.onPowerChanged`; no protocol event is sent.
     */
    public static void wirteChargingStationInfo(int startTime, int chargeSoc) {
        Logger.d("AndroidProtocolExe", "writeChargingStationInfo() energy:{?}, power:{?}", Integer.valueOf(startTime), Integer.valueOf(chargeSoc));
        ChannelManager.getSharedInstance().onPowerChanged(startTime, chargeSoc);
    }

    /**
     * The four values go straight to `ChannelManager.onChargeStateChanged`. `sendAutoStatus` calls
     * the same method with `DEFAULT_VALID_VALUE` and false to reset charge state.
     */
    public static void wirteEnergyAtDistance(int maxDistance, int destChargeSoc, int endSoc, boolean isSuggested) {
        Logger.d("AndroidProtocolExe", "writeEnergyAtDistance() energy:{?}, distance:{?}, seconds:{?}, inStationInfo:{?}", Integer.valueOf(maxDistance), Integer.valueOf(destChargeSoc), Integer.valueOf(endSoc), Boolean.valueOf(isSuggested));
        ChannelManager.getSharedInstance().onChargeStateChanged(maxDistance, destChargeSoc, endSoc, isSuggested);
    }

    public static void sendBindUserResult(String uid, String uname, String uavatar, boolean isSuccess) {
        Logger.d("AndroidProtocolExe", "sendBindUserResult uid:{?} uname:{?} uavater:{?} isSuccess:{?}", uid, uname, uavatar, Boolean.valueOf(isSuccess));
        CarBindUserDispatchAction carBindUserDispatchAction = new CarBindUserDispatchAction(uid, uname, uavatar);
        carBindUserDispatchAction.setBindSuccess(Boolean.valueOf(isSuccess));
        NewProtocolManager.getInstance().sendProtocol(carBindUserDispatchAction);
    }

    /**
     * Same as `sendBindUserResult` with `isSuccess` true, except that it logs only the name.
     */
    public static void sendCarBindSuccess(String uid, String uname, String uavatar) {
        Logger.d("AndroidProtocolExe", "sendCarBindSuccess uname:{?}", uname);
        CarBindUserDispatchAction carBindUserDispatchAction = new CarBindUserDispatchAction(uid, uname, uavatar);
        carBindUserDispatchAction.setBindSuccess(Boolean.valueOf(true));
        NewProtocolManager.getInstance().sendProtocol(carBindUserDispatchAction);
    }

    /**
     * Routes the show flag through `sendAutoStatus`: true gives 202 and false gives 203. That full
     * path applies, so the cross-map broadcast is sent and, since neither code is filtered,
     * `dispatchAutoStatus` runs as well. `type` is only logged, and nothing happens when
     * `FeatureChecker` says cross-map state is ignored.
     */
    public static void sendCrossMapState(int type, boolean isShow) {
        Logger.d("AndroidProtocolExe", "sendCrossMapState type={?}, isShow={?}", Integer.valueOf(type), Boolean.valueOf(isShow));
        if (!FeatureChecker.isCrossMapStateIgnored()) {
            if (isShow) {
                sendAutoStatus(202);
            } else {
                sendAutoStatus(203);
            }
        }
    }

    public static void sendLastMile(double lat, double lon, String name, String address) {
        Logger.d("AndroidProtocolExe", "sendLastMile lat={?},lon={?},name={?},addr={?}", Double.valueOf(lat), Double.valueOf(lon), name, address);
        LastMileEvent lastMileEvent = new LastMileEvent();
        lastMileEvent.setEntryLat(lat);
        lastMileEvent.setEntryLon(lon);
        lastMileEvent.setName(name);
        lastMileEvent.setAddress(address);
        NewProtocolManager.getInstance().sendProtocol(lastMileEvent);
    }

    public static void sendLogoutResult(boolean isSuccess) {
        NewProtocolManager.getInstance().sendProtocol(new LogoutEvent(isSuccess));
    }

    /**
     * `isShow` and `type` become the event's safe-driving display flag and type.
     */
    public static void sendNaviFacility(boolean isShow, int type) {
        Logger.d("AndroidProtocolExe", "sendNaviFacility isShow={?},type={?}", Boolean.valueOf(isShow), Integer.valueOf(type));
        NaviFacilityEvent naviFacilityEvent = new NaviFacilityEvent();
        naviFacilityEvent.setSafeDrivingDisplay(isShow);
        naviFacilityEvent.setSafeDrivingType(type);
        NewProtocolManager.getInstance().sendProtocol(naviFacilityEvent);
    }

    /**
     * Two independent steps. A request event is sent, and, without waiting for any reply to it, a
     * `ThreadUtil` worker reads the power info `ChannelManager` already holds and pushes it to
     * native with `setPowerInfo`. A null result skips that push.
     */
    public static void sendRequestPowerInfo() {
        Logger.d("AndroidProtocolExe", "sendRequestPowerInfo", new Object[0]);
        NewProtocolManager.getInstance().sendProtocol(new PowerInfoRequestEvent());
        ThreadUtil.submit(new Runnable() {
            @Override
            public void run() {
                PowerInfoData powerInfoData = ChannelManager.getSharedInstance().getPowerInfo();
                if (powerInfoData != null) {
                    Logger.d("AndroidProtocolExe", "ChannelManager getPowertrainLoss to setPowerInfo:{?}", powerInfoData.toString());
                    AndroidProtocolExe.setPowerInfo(powerInfoData);
                }
            }
        });
    }

    public static void sendRequestVehicleInfo() {
        Logger.d("AndroidProtocolExe", "sendRequestVehicleInfo", new Object[0]);
        NewProtocolManager.getInstance().sendProtocol(new VehicleInfoRequestEvent());
    }

    /**
     * The answer is broadcast with `KEY_TYPE` 20202 and the test id and result as extras; no
     * protocol event is sent.
     */
    public static void sendTestNumResponse(int testNum, String result) {
        Logger.d("AndroidProtocolExe", "sendTestNumResponse testNum={?}, result={?}", Integer.valueOf(testNum), result);
        Intent intent = new Intent();
        intent.setAction("AUTONAVI_STANDARD_BROADCAST_SEND");
        intent.putExtra("KEY_TYPE", 20202);
        intent.putExtra("EXTRA_TEST_ID", testNum);
        intent.putExtra("EXTRA_TEST_RESULT", result);
        JniContext.getInstance().getContext().sendBroadcast(intent);
    }

    public static void sendWidgetScreenShowPath(String path) {
        Logger.d("AndroidProtocolExe", "sendWidgetScreenShowPath path={?}", path);
        ScreenshotPathAction screenshotPathAction = new ScreenshotPathAction();
        screenshotPathAction.setScreenshotPath(path);
        NewProtocolManager.getInstance().sendProtocol(screenshotPathAction);
    }

    /**
     * Loaded once and then cached. On `IOException` the stream is closed, the error is logged and
     * the empty string stays cached. If the file has no `version` key, `getProperty` returns null,
     * so the field is null again and the next call retries the load.
     */
    public static String getEhpVersion() {
        if (EHP_VERSION == null) {
            EHP_VERSION = "";
            InputStream inputStream = null;
            try {
                inputStream = JniContext.getInstance().getContext().getResources().getAssets().open(EHP_CONFIG_FILE);
                Properties properties = new Properties();
                properties.load(inputStream);
                EHP_VERSION = properties.getProperty("version");
                inputStream.close();
            } catch (IOException e) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                        Logger.log("AndroidProtocolExe", "getEhpVersion ocuur a Exception:{?}", e1);
                    }
                }
                Logger.log("AndroidProtocolExe", "getEhpVersion ocuur a Exception:{?}", e);
            }
        }
        Logger.d("AndroidProtocolExe", "getEhpVersion EHP_VERSION:{?}", EHP_VERSION);
        return EHP_VERSION;
    }
}
