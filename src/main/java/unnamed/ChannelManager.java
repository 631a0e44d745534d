/*
 * Process-wide front for the active channel's ServiceInterface implementation: nearly every call
 * is handed unchanged to the object in delegate, and its result is returned. delegate starts as
 * DefaultChannelImpl and is replaced in initChannelId by the object ModuleFactory creates for the
 * resolved channel id, so calls made earlier reach the default. initChannel is the entry point: it
 * takes the channel id from FuncConfig, fixes it through initChannelId, resets FuncConfig for that
 * id, then runs startup. startup and cleanup also register and unregister AutoAudioManager's
 * volume and phone-state listeners and record in started whether the delegate started.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.autonavi.amapauto.jni.AutoCarAppFocusManager.AppFocusChangeListener;
import com.autonavi.amapauto.jni.AutoCarAppFocusManager.AutoAppFocusOwnershipCallback;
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
import com.autonavi.amapauto.user.UserPhone;
import com.autonavi.amapauto.widget.jni.LaneInfo;
import com.autonavi.extscreen.dto.PresentationConfig;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ChannelManager implements ServiceInterface {

    /**
     * Read through getDelegate on every forwarded call, so a replacement takes effect on the next
     * call. Field initializers run before the constructor body, so this is already set when the
     * instance is handed to ActivityTracker.
     */
    public ServiceInterface delegate = new DefaultChannelImpl();

    /**
     * Empty until initChannelId stores a non-empty id; after that it no longer changes.
     */
    public String channelId;
    /**
     * True only after a startup whose delegate returned true, and false again after cleanup.
     */
    public boolean started = false;
    /**
     * Read only inside initChannelId, so it affects the id only if set before the first call there
     * that stores a non-empty id.
     */
    public ChannelConfigProvider channelProvider;

    /**
     * The holder class creates the instance once, when it is first initialized, under the JVM's
     * class-initialization lock.
     */
    public static final ChannelManager getSharedInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Like every override below with no extra code, passes the arguments unchanged to the current
     * delegate and returns its result; nothing here checks or converts them.
     */
    @Override
    public AudioAttributes configureAttributes(int i, AudioAttributes audioAttributes) {
        return this.getDelegate().configureAttributes(i, audioAttributes);
    }

    @Override
    public ChannelAdapter getAdapter() {
        return this.getDelegate().getAdapter();
    }

    @Override
    public LocDrPos toDrPos(Location location) {
        return this.getDelegate().toDrPos(location);
    }

    @Override
    public float getSmoothedValue(float f) {
        return this.getDelegate().getSmoothedValue(f);
    }

    @Override
    public int computeValue(int i, float f) {
        return this.getDelegate().computeValue(i, f);
    }

    @Override
    public HttpRequestParam buildLastOneKmRequest(int i, LastOneKmInfoData lastOneKmInfoData) {
        return this.getDelegate().buildLastOneKmRequest(i, lastOneKmInfoData);
    }

    /**
     * The power and charge codes are neither checked nor logged here.
     */
    @Override
    public void onPowerChanged(int i, int i1) {
        this.getDelegate().onPowerChanged(i, i1);
    }

    @Override
    public void notifyMessage(int i, String str) {
        this.getDelegate().notifyMessage(i, str);
    }

    @Override
    public void onChargeStateChanged(int i, int i1, int i2, boolean z) {
        this.getDelegate().onChargeStateChanged(i, i1, i2, z);
    }

    @Override
    public void onResponse(int i, ALResponeData aLResponeData) {
        this.getDelegate().onResponse(i, aLResponeData);
    }

    /**
     * onContextReady, handleIntent and handleExternalRequest pass the Context through without
     * keeping it in this class.
     */
    @Override
    public void onContextReady(Context context) {
        this.getDelegate().onContextReady(context);
    }

    @Override
    public void handleIntent(Context context, Intent intent) {
        this.getDelegate().handleIntent(context, intent);
    }

    @Override
    public void handleExternalRequest(Context context, String str, String str2, String str3, String str4) {
        this.getDelegate().handleExternalRequest(context, str, str2, str3, str4);
    }

    @Override
    public void onEnergyPrediction(EnergyPredictionSysData energyPredictionSysData) {
        this.getDelegate().onEnergyPrediction(energyPredictionSysData);
    }

    @Override
    public void onJsonResult(JsonHeader jsonHeader, String str) {
        this.getDelegate().onJsonResult(jsonHeader, str);
    }

    @Override
    public void onPowerPrediction(PowerPredictionSysData powerPredictionSysData) {
        this.getDelegate().onPowerPrediction(powerPredictionSysData);
    }

    @Override
    public void onText(String str, int i) {
        this.getDelegate().onText(str, i);
    }

    /**
     * requestPermissions and onPermissionsResult each reach the delegate current at their own
     * call; if initChannelId swaps the delegate between them, the result goes to the new object.
     */
    @Override
    public void requestPermissions(String[] strArr) {
        this.getDelegate().requestPermissions(strArr);
    }

    @Override
    public void onPermissionsResult(String[] strArr, int[] iArr) {
        this.getDelegate().onPermissionsResult(strArr, iArr);
    }

    @Override
    public void onCoordinate(double d2, double d3, int i) {
        this.getDelegate().onCoordinate(d2, d3, i);
    }

    @Override
    public void onCoordinateRange(double d2, double d3, int i, int i2) {
        this.getDelegate().onCoordinateRange(d2, d3, i, i2);
    }

    /**
     * bindValue, getValueHolder, hasValue, removeValue and clearValue all key on an int that only
     * the delegate interprets.
     */
    @Override
    public void bindValue(int i, ServiceInterface.ValueHolder valueHolder) {
        this.getDelegate().bindValue(i, valueHolder);
    }

    /**
     * Unlike initChannelId this is not synchronized. It switches the target of all forwarded calls
     * at once and does not call startup or cleanup on either the old or the new delegate.
     */
    public void setDelegate(ServiceInterface serviceInterface) {
        this.delegate = serviceInterface;
    }

    /**
     * Uses the same monitor as initChannelId, startup and getChannelId.
     */
    public synchronized void setChannelProvider(ChannelConfigProvider channelConfigProvider) {
        this.channelProvider = channelConfigProvider;
    }

    /**
     * The only lifecycle callback here that logs the activity and its state code before
     * forwarding.
     */
    @Override
    public void onActivityStateChanged(Activity activity, int i) {
        Logger.debug("ChannelManager", "onActivityLifecycleChanged:{?}-->{?}", new Object[]{activity, Integer.valueOf(i)});
        this.getDelegate().onActivityStateChanged(activity, i);
    }

    @Override
    public void dispatchIntent(Intent intent) {
        this.getDelegate().dispatchIntent(intent);
    }

    /**
     * applyJson, mergeJson and packJson each return whatever JSONObject the delegate returns.
     */
    @Override
    public JSONObject applyJson(JSONObject jSONObject) {
        return this.getDelegate().applyJson(jSONObject);
    }

    @Override
    public boolean onData(ALResponeData aLResponeData) {
        return this.getDelegate().onData(aLResponeData);
    }

    @Override
    public boolean setNzpRouteLinkInfo(NzpRouteLinkInfoData nzpRouteLinkInfoData) {
        return this.getDelegate().setNzpRouteLinkInfo(nzpRouteLinkInfoData);
    }

    @Override
    public boolean setPassingPoint(PassingPointItem passingPointItem) {
        return this.getDelegate().setPassingPoint(passingPointItem);
    }

    /**
     * canHandle, getScreen and getPresentationCode each receive the PresentationConfig unchanged.
     */
    @Override
    public boolean canHandle(PresentationConfig presentationConfig) {
        return this.getDelegate().canHandle(presentationConfig);
    }

    @Override
    public boolean isSupported(String str) {
        return this.getDelegate().isSupported(str);
    }

    /**
     * Touches neither started nor the AutoAudioManager registrations.
     */
    @Override
    public boolean setMuted(boolean z) {
        return this.getDelegate().setMuted(z);
    }

    @Override
    public int getPriority(int i) {
        return this.getDelegate().getPriority(i);
    }

    @Override
    public ExtScreen getScreen(PresentationConfig presentationConfig) {
        return this.getDelegate().getScreen(presentationConfig);
    }

    @Override
    public JSONObject mergeJson(JSONObject jSONObject) {
        return this.getDelegate().mergeJson(jSONObject);
    }

    @Override
    public void setEnabled(boolean z) {
        this.getDelegate().setEnabled(z);
    }

    @Override
    public StatusListener3 getVolumeController() {
        return this.getDelegate().getVolumeController();
    }

    @Override
    public boolean isReady3() {
        return this.getDelegate().isReady3();
    }

    @Override
    public boolean isValidValue(float f) {
        return this.getDelegate().isValidValue(f);
    }

    @Override
    public void clearValue(int i) {
        this.getDelegate().clearValue(i);
    }

    @Override
    public void notifyState(int i, String str) {
        this.getDelegate().notifyState(i, str);
    }

    @Override
    public DysmorphismInfo getCarInfo() {
        return this.getDelegate().getCarInfo();
    }

    @Override
    public int getPresentationCode(PresentationConfig presentationConfig) {
        return this.getDelegate().getPresentationCode(presentationConfig);
    }

    @Override
    public JSONObject packJson(JSONObject jSONObject) {
        return this.getDelegate().packJson(jSONObject);
    }

    @Override
    public void onGuideFinished() {
        this.getDelegate().onGuideFinished();
    }

    /**
     * Not synchronized, unlike startup. Unregisters both audio listeners and clears started before
     * the delegate's own cleanup, so the next startup registers them again; only the delegate's
     * result is returned.
     */
    @Override
    public boolean cleanup() {
        AutoAudioManager.getInstance().unregisterVolumeChangeReceiver();
        AutoAudioManager.getInstance().unlistenPhoneState();
        this.started = false;
        return this.getDelegate().cleanup();
    }

    @Override
    public int getIntValue(int i) {
        return this.getDelegate().getIntValue(i);
    }

    /**
     * onStart and onStop only forward; unlike startup and cleanup they leave started and the audio
     * listeners alone.
     */
    @Override
    public void onStart() {
        this.getDelegate().onStart();
    }

    /**
     * Logs a fixed tag on every touch before forwarding it.
     */
    @Override
    public int dispatchTouch(MotionEvent motionEvent) {
        Logger.debug("ChannelManager", "[multiFingerEnable]", new Object[0]);
        return this.getDelegate().dispatchTouch(motionEvent);
    }

    @Override
    public LocMountAngle getMountAngle() {
        return this.getDelegate().getMountAngle();
    }

    @Override
    public void release(int i) {
        this.getDelegate().release(i);
    }

    @Override
    public int getStatusCode(int i) {
        return this.getDelegate().getStatusCode(i);
    }

    @Override
    public void onStop() {
        this.getDelegate().onStop();
    }

    @Override
    public Activity getActivity(int i) {
        return this.getDelegate().getActivity(i);
    }

    @Override
    public float getFloatValue(int i) {
        return this.getDelegate().getFloatValue(i);
    }

    @Override
    public Object getData() {
        return this.getDelegate().getData();
    }

    @Override
    public ValueHolder getValueHolder(int i) {
        return this.getDelegate().getValueHolder(i);
    }

    @Override
    public void removeValue(int i) {
        this.getDelegate().removeValue(i);
    }

    @Override
    public boolean hasValue(int i) {
        return this.getDelegate().hasValue(i);
    }

    @Override
    public void setStreamType(int i) {
        this.getDelegate().setStreamType(i);
    }

    @Override
    public void dismiss(int i) {
        this.getDelegate().dismiss(i);
    }

    @Override
    public ChannelController getController() {
        return this.getDelegate().getController();
    }

    @Override
    public void onActivityFocus(Activity activity, boolean z) {
        this.getDelegate().onActivityFocus(activity, z);
    }

    @Override
    public void onGuideInfoChanged(GuideInfoProtocolData guideInfoProtocolData) {
        this.getDelegate().onGuideInfoChanged(guideInfoProtocolData);
    }

    @Override
    public void onGuideInfoUpdate(GuideInfoProtocolData guideInfoProtocolData) {
        this.getDelegate().onGuideInfoUpdate(guideInfoProtocolData);
    }

    @Override
    public void onLaneInfoUpdate(LaneInfo laneInfo) {
        this.getDelegate().onLaneInfoUpdate(laneInfo);
    }

    @Override
    public String formatFeedback(LocMMFeedbackInfo locMMFeedbackInfo) {
        return this.getDelegate().formatFeedback(locMMFeedbackInfo);
    }

    @Override
    public int getCorrectedValue(int i) {
        return this.getDelegate().getCorrectedValue(i);
    }

    @Override
    public int getStreamVolume(int i) {
        return this.getDelegate().getStreamVolume(i);
    }

    @Override
    public boolean isStreamActive(int i) {
        return this.getDelegate().isStreamActive(i);
    }

    @Override
    public int getCurrentMode() {
        return this.getDelegate().getCurrentMode();
    }

    @Override
    public void onGuideCleared() {
        this.getDelegate().onGuideCleared();
    }

    @Override
    public ArCameraController getConfig() {
        return this.getDelegate().getConfig();
    }

    /**
     * The audio registration and the delegate's startup run on the first call and again after
     * cleanup or a start that failed. started takes the delegate's result, so a false result
     * leaves it false and the next call registers again.
     */
    @Override
    public synchronized boolean startup() {
        if (!this.started) {
            AutoAudioManager.getInstance().registerVolumeChangeReceiver();
            AutoAudioManager.getInstance().listenPhoneState();
            this.started = this.getDelegate().startup();
            Logger.debug("ChannelManager", "channel startup mIsStartup={?}", new Object[]{Boolean.valueOf(this.started)});
        }

        // Queued on every call, even when already started. The method returns without waiting for
        // it, and the load result is only logged.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                boolean initialized = ProtocolTestConfig.loadTestProperties();
                Logger.debug("ChannelManager", "startup ALTestTools.init:{?}", new Object[]{Boolean.valueOf(initialized)});
            }
        });
        return this.started;
    }

    @Override
    public void onValuesUpdated(int[] iArr) {
        this.getDelegate().onValuesUpdated(iArr);
    }

    @Override
    public boolean isReady() {
        return this.getDelegate().isReady();
    }

    @Override
    public boolean isFocused() {
        return this.getDelegate().isFocused();
    }

    @Override
    public int getUserId() {
        return this.getDelegate().getUserId();
    }

    /**
     * Returns the field without locking; every forwarding method reads the delegate through here.
     */
    public ServiceInterface getDelegate() {
        return this.delegate;
    }

    @Override
    public boolean isPlaying() {
        return this.getDelegate().isPlaying();
    }

    @Override
    public boolean isReady2() {
        return this.getDelegate().isReady2();
    }

    @Override
    public boolean isUserVerified() {
        return this.getDelegate().isUserVerified();
    }

    /**
     * Lazy holder: instance is built when this class is first initialized, which getSharedInstance
     * triggers.
     */
    public static class SingletonHolder {
        public static final ChannelManager instance = new ChannelManager();

        public static ChannelManager getInstance() {
            return instance;
        }
    }

    /**
     * The first non-empty id wins; later calls return the stored id and ignore their argument.
     * Otherwise the argument is stored, mapped through channelProvider when one is set, and a
     * delegate is created for the result. Example: a provider mapping "A" to "B" makes
     * initChannelId("A") store and return "B", and a later initChannelId("C") still returns "B".
     * If the provider returns an empty id, the next call initializes again.
     */
    public synchronized String initChannelId(String str) {
        if (!TextUtils.isEmpty(this.channelId)) {
            Logger.debug("ChannelManager", "initChannelValue isInited", new Object[0]);
            return this.channelId;
        }
        this.channelId = str;
        if (this.channelProvider != null) {
            this.channelId = this.channelProvider.resolveChannelId(str);
        }
        Logger.debug("ChannelManager", "initChannelValue channelId:{?}, realChannelId:{?}", new Object[]{str, this.channelId});
        // The channel's device delegate; a channel with no adapter of its own gets the default.
        setDelegate(ModuleFactory.create(this.channelId, null));
        return this.channelId;
    }

    /**
     * Null until initChannelId runs; it may hold the provider's mapped id rather than the one
     * passed in.
     */
    public synchronized String getChannelId() {
        return this.channelId;
    }

    @Override
    public List<UserPhone> getUserPhones() {
        Logger.debug("ChannelManager", "[getTravelSharePhoneAddress]", new Object[0]);
        return this.getDelegate().getUserPhones();
    }

    @Override
    public Map<String, String> getExtras() {
        return this.getDelegate().getExtras();
    }

    @Override
    public String getStringValue(int i) {
        return this.getDelegate().getStringValue(i);
    }

    @Override
    public CarEnterpriseUserInfoData getUserInfo() {
        // The log text is built before Logger.debug is called, so JniContext.getInstance() runs on
        // every call whatever the log level.
        Logger.debug("ChannelManager", "[getCarEnterpriseUserInfo]" + JniContext.getInstance().getClass().getSimpleName(), new Object[0]);
        return this.getDelegate().getUserInfo();
    }

    /**
     * Every construction registers with ActivityTracker; the constructor is public, so any extra
     * instance is registered as well.
     */
    public ChannelManager() {
        ActivityTracker.getInstance().addListener(this);
    }

    @Override
    public Object getResult() {
        return this.getDelegate().getResult();
    }

    @Override
    public String getDeviceId2() {
        return this.getDelegate().getDeviceId2();
    }

    @Override
    public void onGuideReset() {
        this.getDelegate().onGuideReset();
    }

    @Override
    public void reset() {
        this.getDelegate().reset();
    }

    /**
     * The listener and the three ints go to the delegate unchanged; this class adds nothing to the
     * request.
     */
    @Override
    public int requestAudioFocus(int i, int i2, int i3, AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener) {
        return this.getDelegate().requestAudioFocus(i, i2, i3, onAudioFocusChangeListener);
    }

    @Override
    public AutoConfig getModel() {
        return this.getDelegate().getModel();
    }

    /**
     * The volume getters, setSystemVolume and the stream methods all go straight to the delegate.
     */
    @Override
    public int getSystemMaxVolume() {
        return this.getDelegate().getSystemMaxVolume();
    }

    @Override
    public int getSystemVolume() {
        return this.getDelegate().getSystemVolume();
    }

    @Override
    public List<String> getUsbUpdataPath() {
        return this.getDelegate().getUsbUpdataPath();
    }

    @Override
    public void setSystemVolume(int i, int i2) {
        this.getDelegate().setSystemVolume(i, i2);
    }

    @Override
    public int getUserLevel() {
        return this.getDelegate().getUserLevel();
    }

    @Override
    public boolean isScreenAvailable() {
        return this.getDelegate().isScreenAvailable();
    }

    @Override
    public boolean isEnabled() {
        return this.getDelegate().isEnabled();
    }

    @Override
    public void prepare() {
        this.getDelegate().prepare();
    }

    @Override
    public PowerInfoData getPowerInfo() {
        return this.getDelegate().getPowerInfo();
    }

    @Override
    public int getMode() {
        return this.getDelegate().getMode();
    }

    @Override
    public int getUserType() {
        return this.getDelegate().getUserType();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        return this.getDelegate().onKeyDown(i, keyEvent);
    }

    /**
     * Takes FuncConfig's channel id, or its main channel id when that is empty; if both are empty,
     * only the log lines run and the default delegate stays. The order matters: initChannelId
     * fixes the id and the delegate, resetConfigByChannelId reconfigures FuncConfig for that id,
     * then startup runs on the new delegate.
     */
    public void initChannel(Context context) {
        Logger.debug("ChannelManager", "[init] begin", new Object[0]);
        String channelId = FuncConfig.getInstance().getChannelId();
        if (TextUtils.isEmpty(channelId)) {
            channelId = FuncConfig.getInstance().getMainChannelId();
        }
        Logger.debug("ChannelManager", "[init] FuncConfig channel = {?}", new Object[]{channelId});
        if (!TextUtils.isEmpty(channelId)) {
            Logger.debug("ChannelManager", "[init] channel instance begin", new Object[0]);
            String initChannelId = initChannelId(channelId);
            Logger.debug("ChannelManager", "[init] channel instance end", new Object[0]);
            Logger.debug("ChannelManager", "[init] resetConfigByChannelId start", new Object[0]);
            // Uses the id returned by initChannelId, which is the stored one if the channel was
            // already set up, not necessarily channelId.
            FuncConfig.getInstance().resetConfigByChannelId(initChannelId);
            Logger.debug("ChannelManager", "[init] resetConfigByChannelId end", new Object[0]);
            this.startup();
        }
        Logger.debug("ChannelManager", "[init] end", new Object[0]);
    }

    @Override
    public boolean setFlag(int i, boolean z) {
        return this.getDelegate().setFlag(i, z);
    }

    /**
     * registerFocusListener and unregisterFocusListener each reach the delegate current at their
     * call, so a delegate swap between them sends them to different objects.
     */
    @Override
    public void registerFocusListener(int i, AppFocusChangeListener appFocusChangeListener) {
        this.getDelegate().registerFocusListener(i, appFocusChangeListener);
    }

    @Override
    public void unregisterFocusListener(AppFocusChangeListener appFocusChangeListener) {
        this.getDelegate().unregisterFocusListener(appFocusChangeListener);
    }

    /**
     * registerFocusObserver and abandonAppFocus use the same per-call delegate lookup.
     */
    @Override
    public void registerFocusObserver(int i, AutoAppFocusOwnershipCallback ownershipCallback) {
        this.getDelegate().registerFocusObserver(i, ownershipCallback);
    }

    @Override
    public void abandonAppFocus(AutoAppFocusOwnershipCallback ownershipCallback) {
        this.getDelegate().abandonAppFocus(ownershipCallback);
    }

    @Override
    public int getNetworkType() {
        return this.getDelegate().getNetworkType();
    }

    @Override
    public String getMacAddress2() {
        return this.getDelegate().getMacAddress2();
    }

    @Override
    public int getCruisingDistance() {
        return this.getDelegate().getCruisingDistance();
    }

    @Override
    public int getOilStatus() {
        return this.getDelegate().getOilStatus();
    }

    @Override
    public void setNightMode(boolean night) {
        this.getDelegate().setNightMode(night);
    }

    @Override
    public boolean playSystemClick() {
        return this.getDelegate().playSystemClick();
    }
}
