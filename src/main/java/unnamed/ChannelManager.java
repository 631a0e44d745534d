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

    public ServiceInterface delegate = new DefaultChannelImpl();

    public String channelId;
    public boolean started = false;
    public ChannelConfigProvider channelProvider;

    public static final ChannelManager getSharedInstance() {
        return SingletonHolder.getInstance();
    }

    @Override
    public AudioAttributes getAudioAttributes(int i, AudioAttributes audioAttributes) {
        return this.getDelegate().getAudioAttributes(i, audioAttributes);
    }

    @Override
    public ChannelAdapter getAdapter() {
        return this.getDelegate().getAdapter();
    }

    @Override
    public LocDrPos getDrPos(Location location) {
        return this.getDelegate().getDrPos(location);
    }

    @Override
    public float convertFloat(float f) {
        return this.getDelegate().convertFloat(f);
    }

    @Override
    public int applyValue(int i, float f) {
        return this.getDelegate().applyValue(i, f);
    }

    @Override
    public HttpRequestParam buildLastOneKmRequest(int i, LastOneKmInfoData lastOneKmInfoData) {
        return this.getDelegate().buildLastOneKmRequest(i, lastOneKmInfoData);
    }

    @Override
    public void notifyChange(int i, int i1) {
        this.getDelegate().notifyChange(i, i1);
    }

    @Override
    public void notifyMessage(int i, String str) {
        this.getDelegate().notifyMessage(i, str);
    }

    @Override
    public void updateState(int i, int i1, int i2, boolean z) {
        this.getDelegate().updateState(i, i1, i2, z);
    }

    @Override
    public void sendResponse(int i, ALResponeData aLResponeData) {
        this.getDelegate().sendResponse(i, aLResponeData);
    }

    @Override
    public void attachContext(Context context) {
        this.getDelegate().attachContext(context);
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
    public void setEnergyPrediction(EnergyPredictionSysData energyPredictionSysData) {
        this.getDelegate().setEnergyPrediction(energyPredictionSysData);
    }

    @Override
    public void sendJson(JsonHeader jsonHeader, String str) {
        this.getDelegate().sendJson(jsonHeader, str);
    }

    @Override
    public void setPowerPrediction(PowerPredictionSysData powerPredictionSysData) {
        this.getDelegate().setPowerPrediction(powerPredictionSysData);
    }

    @Override
    public void sendMessage(String str, int i) {
        this.getDelegate().sendMessage(str, i);
    }

    @Override
    public void requestPermissions(String[] strArr) {
        this.getDelegate().requestPermissions(strArr);
    }

    @Override
    public void onRequestPermissionsResult(String[] strArr, int[] iArr) {
        this.getDelegate().onRequestPermissionsResult(strArr, iArr);
    }

    @Override
    public void updatePosition(double d2, double d3, int i) {
        this.getDelegate().updatePosition(d2, d3, i);
    }

    @Override
    public void updateLocation(double d2, double d3, int i, int i2) {
        this.getDelegate().updateLocation(d2, d3, i, i2);
    }

    @Override
    public void bindValue(int i, ServiceInterface.ValueHolder valueHolder) {
        this.getDelegate().bindValue(i, valueHolder);
    }

    public void setDelegate(ServiceInterface serviceInterface) {
        this.delegate = serviceInterface;
    }

    public synchronized void setChannelProvider(ChannelConfigProvider channelConfigProvider) {
        this.channelProvider = channelConfigProvider;
    }

    @Override
    public void onActivityLifecycleChanged(Activity activity, int i) {
        Logger.debug("ChannelManager", "onActivityLifecycleChanged:{?}-->{?}", new Object[]{activity, Integer.valueOf(i)});
        this.getDelegate().onActivityLifecycleChanged(activity, i);
    }

    @Override
    public void dispatchIntent(Intent intent) {
        this.getDelegate().dispatchIntent(intent);
    }

    @Override
    public JSONObject queryJson(JSONObject jSONObject) {
        return this.getDelegate().queryJson(jSONObject);
    }

    @Override
    public boolean handleResponse(ALResponeData aLResponeData) {
        return this.getDelegate().handleResponse(aLResponeData);
    }

    @Override
    public boolean setNzpRouteLinkInfo(NzpRouteLinkInfoData nzpRouteLinkInfoData) {
        return this.getDelegate().setNzpRouteLinkInfo(nzpRouteLinkInfoData);
    }

    @Override
    public boolean setPassingPoint(PassingPointItem passingPointItem) {
        return this.getDelegate().setPassingPoint(passingPointItem);
    }

    @Override
    public boolean showPresentation(PresentationConfig presentationConfig) {
        return this.getDelegate().showPresentation(presentationConfig);
    }

    @Override
    public boolean hasFeature(String str) {
        return this.getDelegate().hasFeature(str);
    }

    @Override
    public boolean setEnabled(boolean z) {
        return this.getDelegate().setEnabled(z);
    }

    @Override
    public int readInt(int i) {
        return this.getDelegate().readInt(i);
    }

    @Override
    public ExtScreen createExtScreen(PresentationConfig presentationConfig) {
        return this.getDelegate().createExtScreen(presentationConfig);
    }

    @Override
    public JSONObject processJson(JSONObject jSONObject) {
        return this.getDelegate().processJson(jSONObject);
    }

    @Override
    public void setVisible(boolean z) {
        this.getDelegate().setVisible(z);
    }

    @Override
    public boolean isInitialized() {
        return this.getDelegate().isInitialized();
    }

    @Override
    public boolean applyScale(float f) {
        return this.getDelegate().applyScale(f);
    }

    @Override
    public void notifyState(int i) {
        this.getDelegate().notifyState(i);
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
    public int getPresentationState(PresentationConfig presentationConfig) {
        return this.getDelegate().getPresentationState(presentationConfig);
    }

    @Override
    public JSONObject transformJson(JSONObject jSONObject) {
        return this.getDelegate().transformJson(jSONObject);
    }

    @Override
    public void stop() {
        this.getDelegate().stop();
    }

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

    @Override
    public void resume() {
        this.getDelegate().resume();
    }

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
    public void setState(int i) {
        this.getDelegate().setState(i);
    }

    @Override
    public int mapValue(int i) {
        return this.getDelegate().mapValue(i);
    }

    @Override
    public void pause() {
        this.getDelegate().pause();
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
    public Object getSystemObject() {
        return this.getDelegate().getSystemObject();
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
    public void setMode(int i) {
        this.getDelegate().setMode(i);
    }

    @Override
    public void setLevel(int i) {
        this.getDelegate().setLevel(i);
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
    public int queryInt(int i) {
        return this.getDelegate().queryInt(i);
    }

    @Override
    public int translateValue(int i) {
        return this.getDelegate().translateValue(i);
    }

    @Override
    public boolean isSupported(int i) {
        return this.getDelegate().isSupported(i);
    }

    @Override
    public int getCount() {
        return this.getDelegate().getCount();
    }

    @Override
    public void release() {
        this.getDelegate().release();
    }

    @Override
    public ArCameraController getArCameraController() {
        return this.getDelegate().getArCameraController();
    }

    @Override
    public synchronized boolean startup() {
        if (!this.started) {
            AutoAudioManager.getInstance().registerVolumeChangeReceiver();
            AutoAudioManager.getInstance().listenPhoneState();
            this.started = this.getDelegate().startup();
            Logger.debug("ChannelManager", "channel startup mIsStartup={?}", new Object[]{Boolean.valueOf(this.started)});
        }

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
    public void setValues(int[] iArr) {
        this.getDelegate().setValues(iArr);
    }

    @Override
    public boolean isReady() {
        return this.getDelegate().isReady();
    }

    @Override
    public boolean isConnected() {
        return this.getDelegate().isConnected();
    }

    @Override
    public int getVersion() {
        return this.getDelegate().getVersion();
    }

    public ServiceInterface getDelegate() {
        return this.delegate;
    }

    @Override
    public boolean isActive() {
        return this.getDelegate().isActive();
    }

    @Override
    public boolean isVisible() {
        return this.getDelegate().isVisible();
    }

    @Override
    public boolean isRunning() {
        return this.getDelegate().isRunning();
    }

    public static class SingletonHolder {
        public static final ChannelManager instance = new ChannelManager();

        public static ChannelManager getInstance() {
            return instance;
        }
    }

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
        Logger.debug("ChannelManager", "[getCarEnterpriseUserInfo]" + JniContext.getInstance().getClass().getSimpleName(), new Object[0]);
        return this.getDelegate().getUserInfo();
    }

    public ChannelManager() {
        ActivityTracker.getInstance().register(this);
    }

    @Override
    public Object getExtraObject() {
        return this.getDelegate().getExtraObject();
    }

    @Override
    public String getExtraString() {
        return this.getDelegate().getExtraString();
    }

    @Override
    public void refresh() {
        this.getDelegate().refresh();
    }

    @Override
    public void reset() {
        this.getDelegate().reset();
    }

    @Override
    public int requestAudioFocus(int i, int i2, int i3, AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener) {
        return this.getDelegate().requestAudioFocus(i, i2, i3, onAudioFocusChangeListener);
    }

    @Override
    public AutoConfig getModel() {
        return this.getDelegate().getModel();
    }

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
    public int getState() {
        return this.getDelegate().getState();
    }

    @Override
    public boolean isAvailable() {
        return this.getDelegate().isAvailable();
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
    public int getType() {
        return this.getDelegate().getType();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        return this.getDelegate().onKeyDown(i, keyEvent);
    }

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

    @Override
    public void registerFocusListener(int i, AppFocusChangeListener appFocusChangeListener) {
        this.getDelegate().registerFocusListener(i, appFocusChangeListener);
    }

    @Override
    public void unregisterFocusListener(AppFocusChangeListener appFocusChangeListener) {
        this.getDelegate().unregisterFocusListener(appFocusChangeListener);
    }

    @Override
    public void registerFocusObserver(int i, AutoAppFocusOwnershipCallback ownershipCallback) {
        this.getDelegate().registerFocusObserver(i, ownershipCallback);
    }

    @Override
    public void abandonAppFocus(AutoAppFocusOwnershipCallback ownershipCallback) {
        this.getDelegate().abandonAppFocus(ownershipCallback);
    }
}
