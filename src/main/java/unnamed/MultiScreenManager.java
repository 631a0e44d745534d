/*
 * Tracks external displays and creates one ExtScreen per PresentationConfig. The screen is either
 * built here (a system presentation on a matched Display, a video screen, an AIDL widget or an
 * auxiliary navigation screen) or supplied by ChannelManager. A display listener handles hot-plug:
 * removal stops and drops the screen and parks its config in pendingConfigs, and addition
 * refreshes extDisplays and retries a matching pending config through createExtScreen.
 * displayConfigs maps display ids to configs so removal can find them, and screens are looked up
 * by viewInfo.id, which holds the 1000-based device id.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;

import com.autonavi.amapauto.adapter.internal.widget.AutoSimilarWidgetService;
import com.autonavi.amapauto.jni.ViewInfo;
import com.autonavi.amapauto.jni.config.AndroidAdapterConfiger;
import com.autonavi.extscreen.dto.PresentationConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MultiScreenManager {
    public boolean hasInitMultiScreen = false;
    public int virtualDisplayMockOffset = -1;
    /**
     * Registered in the constructor through a posted runnable, so the callbacks run on that
     * Handler's thread.
     */
    public DisplayManager.DisplayListener displayListener = new DisplayManager.DisplayListener() {
        @Override
        public void onDisplayAdded(int displayId) {
            Logger.log("MultiScreenManager", "onDisplayAdded displayId={?}", Integer.valueOf(displayId));
            // The display list must be refreshed first, or getDisplayName would not find the new
            // display and no config could match.
            MultiScreenManager.this.initDisplays();
            List<Display> list = MultiScreenManager.this.extDisplays;
            if (list == null || list.isEmpty()) {
                return;
            }
            // At most one pending config is handled per event, since each successful match
            // returns. A match is either an equal displayName or an id equal to the added
            // displayId.
            for (PresentationConfig presentationConfig : MultiScreenManager.this.pendingConfigs) {
                if (Build.VERSION.SDK_INT >= 17) {
                    if (presentationConfig == null) {
                        continue;
                    }
                    // getDisplayName returns null for an unknown id, so a name match needs the
                    // display to be in extDisplays.
                    if (!TextUtils.isEmpty(presentationConfig.displayName) && presentationConfig.displayName.equals(MultiScreenManager.this.getDisplayName(displayId))) {
                        MultiScreenManager.this.createExtScreen(presentationConfig);
                        return;
                    }
                }
                // Config device ids are display ids offset by 1000, so deviceId 1002 targets
                // display 2. The virtual display mock shifts system presentations as
                // createExtScreen does.
                int configDisplayId = presentationConfig.deviceId - 1000;
                if (presentationConfig.renderType == 1 && MultiScreenManager.this.isVirtualDisplayMock()) {
                    configDisplayId += MultiScreenManager.this.virtualDisplayMockOffset;
                }
                Logger.log("MultiScreenManager", "onDisplayAdded configDisplayId={?}", Integer.valueOf(configDisplayId));
                if (configDisplayId == displayId) {
                    MultiScreenManager.this.createExtScreen(presentationConfig);
                    return;
                }
            }
        }

        @Override
        public void onDisplayRemoved(int displayId) {
            // Only displays that went through createSystemPresentationScreen are in
            // displayConfigs, so removal of any other display returns early.
            PresentationConfig presentationConfig = (PresentationConfig) MultiScreenManager.this.displayConfigs.remove(Integer.valueOf(displayId));
            Logger.log("MultiScreenManager", "onDisplayRemoved displayId={?}, config = {?}", Integer.valueOf(displayId), presentationConfig);
            if (presentationConfig == null) {
                return;
            }
            // Example: a config with deviceId 1002 shown on display 2 is removed from
            // displayConfigs under key 2, its screen is found by id 1002, stopped, given
            // onRenderStart and dropped from extScreens.
            ExtScreen extScreen = MultiScreenManager.this.getScreenByDeviceId(presentationConfig.deviceId);
            if (extScreen != null) {
                MultiScreenManager.this.stopScreen(extScreen);
                extScreen.onRenderStart();
                MultiScreenManager.this.extScreens.remove(extScreen);
            }
            // The config is re-queued only if not already pending, so a display that repeatedly
            // leaves and returns does not pile up duplicates.
            if (MultiScreenManager.this.pendingConfigs.contains(presentationConfig)) {
                return;
            }
            MultiScreenManager.this.pendingConfigs.add(presentationConfig);
        }

        @Override
        public void onDisplayChanged(int displayId) {
            Logger.log("MultiScreenManager", "onDisplayChanged displayId={?}", Integer.valueOf(displayId));
        }
    };
    /**
     * Field initializers run in declaration order, so context must stay above displayManager,
     * which reads it.
     */
    public Context context = JniContext.getInstance().getContext();
    /**
     * Copy-on-write lets getScreenByDeviceId iterate while listener callbacks add or remove
     * screens.
     */
    public List<ExtScreen> extScreens = new CopyOnWriteArrayList();
    /**
     * initDisplays replaces this with a fixed-size view of the system array, and
     * createSystemPresentationScreen takes indexes into it. An empty or null result keeps the
     * previous list.
     */
    public List<Display> extDisplays = new ArrayList();
    /**
     * Configs whose display was missing or removed; onDisplayAdded scans them in insertion order.
     */
    public List<PresentationConfig> pendingConfigs = new ArrayList();
    /**
     * Configs for which ChannelManager's presentation code was 2; stopRenderScreen removes them by
     * deviceId.
     */
    public List<PresentationConfig> interruptedConfigs = new ArrayList();
    /**
     * Display id to the config shown on that display, filled by createSystemPresentationScreen and
     * emptied entry by entry in onDisplayRemoved.
     */
    public HashMap<Integer, PresentationConfig> displayConfigs = new HashMap<>();
    public DisplayManager displayManager = (DisplayManager) this.context.getApplicationContext().getSystemService("display");

    /**
     * Holder idiom: the single instance is built on the first getInstance call, under the JVM's
     * class-initialization locking.
     */
    public static class InstanceHolder {
        public static final MultiScreenManager INSTANCE = new MultiScreenManager();

        public static MultiScreenManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * new Handler() binds to the looper of the thread running the posted runnable, which decides
     * where the display callbacks arrive. initDisplays runs synchronously, so extDisplays is
     * filled before the first createExtScreen.
     */
    public MultiScreenManager() {
        ThreadUtil.post(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT >= 17) {
                    MultiScreenManager.this.displayManager.registerDisplayListener(MultiScreenManager.this.displayListener, new Handler());
                }
            }
        });
        initDisplays();
        MultiScreenMotionHandler.getInstance().bindService(this.context);
    }

    public static MultiScreenManager getInstance() {
        return InstanceHolder.getInstance();
    }

    @TargetApi(17)
    public final void initDisplays() {
        if (Build.VERSION.SDK_INT < 17) {
            return;
        }
        try {
            DisplayManager displayManager = (DisplayManager) this.context.getApplicationContext().getSystemService("display");
            Display[] displayArr2 = new Display[0];
            if (displayManager != null) {
                // null category lists all displays, otherwise only presentation displays
                displayArr2 = displayManager.getDisplays(ChannelManager.getSharedInstance().isScreenAvailable() ? null : "android.hardware.display.category.PRESENTATION");
            }
            if (displayArr2 != null) {
                Logger.log("MultiScreenManager", "initDisplays: size = {?}", Integer.valueOf(displayArr2.length));
                if (displayArr2.length > 0) {
                    this.extDisplays = Arrays.asList(displayArr2);
                    for (Display display : this.extDisplays) {
                        if (display == null) {
                            Logger.log("MultiScreenManager", "displayt is null", (Throwable) null, new Object[0]);
                        } else {
                            Logger.log("MultiScreenManager", "initDisplays: id={?},name={?}", Integer.valueOf(display.getDisplayId()), display.getName());
                        }
                    }
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
            Logger.log("MultiScreenManager", "exception in initDisplays", th, new Object[0]);
        }
        this.virtualDisplayMockOffset = JniContext.getInstance().getGlobalSetting("VIRTUAL_DISPLAY_MOCK_OFFSET", -1);
    }

    /**
     * An offset of 0 counts as mock mode but shifts no ids.
     */
    public boolean isVirtualDisplayMock() {
        return this.virtualDisplayMockOffset >= 0;
    }

    /**
     * Returns the name of the first non-null display with this id, or null when none matches or
     * the list is empty.
     */
    public final String getDisplayName(int displayId) {
        List<Display> list = this.extDisplays;
        if (list == null || list.isEmpty() || Build.VERSION.SDK_INT < 17) {
            return null;
        }
        for (Display display : this.extDisplays) {
            if (display == null) {
                Logger.log("MultiScreenManager", "displayt is null", (Throwable) null, new Object[0]);
            } else if (displayId == display.getDisplayId()) {
                return display.getName();
            }
        }
        return null;
    }

    /**
     * Chooses by comparing HAMAN_VIDEO_TYPE to VideoMode ordinals, so reordering the VideoMode
     * constants changes which screen is built; any other value gives DefaultVideoScreen.
     */
    public final ExtScreen createVideoScreen(PresentationConfig presentationConfig) {
        int videoType = MessageTypes.HAMAN_VIDEO_TYPE;
        Logger.log("MultiScreenManager", "initVideoScreen videoType:{?}", Integer.valueOf(videoType));
        if (VideoMode.SGM_NGI_2P_VEDIO.ordinal() == videoType) {
            return new VideoStreamWidget(this.context, presentationConfig);
        }
        if (VideoMode.HAMAN_VEDIO.ordinal() == videoType) {
            return new HarmanVideoScreen(this.context, presentationConfig);
        }
        return new DefaultVideoScreen(this.context, presentationConfig);
    }

    /**
     * Does nothing while hasInitMultiScreen is true. ChannelManager's presentation code selects
     * the path: 0 builds a screen, 2 parks the config in interruptedConfigs, and any other value
     * drops it without a log beyond the code itself.
     */
    public void createExtScreen(PresentationConfig presentationConfig) {
        Logger.log("MultiScreenManager", "createExtScreen hasInitMultiScreen:{?}", Boolean.valueOf(this.hasInitMultiScreen));
        if (presentationConfig == null || this.hasInitMultiScreen) {
            Logger.log("MultiScreenManager", "createExtScreen return", new Object[0]);
            return;
        }
        int interruptType = ChannelManager.getSharedInstance().getPresentationCode(presentationConfig);
        Logger.log("MultiScreenManager", "createExtScreen interruptType = {?}", Integer.valueOf(interruptType));
        if (interruptType == 0) {
            Logger.log("MultiScreenManager", "createExtScreen presentationConfig:{?}", presentationConfig.toString());
            try {
                new Rect();
                ExtScreen extScreen = null;
                Logger.log("MultiScreenManager", "createExtScreen renderType:{?}", Integer.valueOf(presentationConfig.renderType));
                boolean isVirtualDisplayMock = isVirtualDisplayMock();
                Logger.log("MultiScreenManager", "needPresentationMock:{?}, virtualDisplayMockOffset:{?}", Boolean.valueOf(isVirtualDisplayMock), Integer.valueOf(this.virtualDisplayMockOffset));
                boolean isSystemPresentation = presentationConfig.renderType == 1;
                // The offset is applied to a local copy, so the caller's config keeps its original
                // deviceId across retries.
                int deviceId = presentationConfig.deviceId;
                if (isSystemPresentation && isVirtualDisplayMock) {
                    deviceId += this.virtualDisplayMockOffset;
                }
                // The screen is built here when a system presentation runs under display mock or
                // when ChannelManager cannot handle the config. Otherwise ChannelManager supplies
                // it.
                if ((isSystemPresentation && isVirtualDisplayMock) || !ChannelManager.getSharedInstance().canHandle(presentationConfig)) {
                    int renderType = presentationConfig.renderType;
                    if (renderType == 1) {
                        if (this.extDisplays != null) {
                            Logger.log("MultiScreenManager", "createExtScreen SYSTEM_PRESENTATION, extDisplays.size={?}", Integer.valueOf(this.extDisplays.size()));
                            // Takes the first display that matches by name, or whose id equals
                            // deviceId minus 1000. Example: deviceId 1001 with display ids [0, 1]
                            // skips index 0 and uses index 1. deviceId 9999 is a wildcard that
                            // takes the display at index 0 when the first display does not already
                            // match.
                            int i2 = 0;
                            while (true) {
                                if (i2 >= this.extDisplays.size()) {
                                    break;
                                }
                                Display display = this.extDisplays.get(i2);
                                if (Build.VERSION.SDK_INT >= 17 && !TextUtils.isEmpty(presentationConfig.displayName) && presentationConfig.displayName.equals(display.getName())) {
                                    extScreen = createSystemPresentationScreen(i2, presentationConfig);
                                    break;
                                }
                                int configDisplayId = deviceId - 1000;
                                if (display == null || configDisplayId != display.getDisplayId()) {
                                    if (deviceId == 9999) {
                                        extScreen = createSystemPresentationScreen(i2, presentationConfig);
                                        break;
                                    }
                                    i2++;
                                } else {
                                    extScreen = createSystemPresentationScreen(i2, presentationConfig);
                                    break;
                                }
                            }
                            // Covers no matching display and a null entry at the matched index;
                            // the config then waits for onDisplayAdded.
                            if (extScreen == null) {
                                this.pendingConfigs.add(presentationConfig);
                            }
                        }
                    } else if (renderType != 2) {
                        if (renderType == 5) {
                            if (GlobalFlags.isDebug) {
                                Logger.log("MultiScreenManager.rzc", "VIDEO_STREAM initVideoScreen", new Object[0]);
                            }
                            // The session is started before the video screen is built, and only in
                            // the SGM mode.
                            if (VideoMode.SGM_NGI_2P_VEDIO.ordinal() == MessageTypes.HAMAN_VIDEO_TYPE) {
                                SessionController.start();
                            }
                            extScreen = createVideoScreen(presentationConfig);
                        } else if (renderType == 6) {
                            extScreen = createPresentationScreen(presentationConfig);
                        }
                    } else {
                        extScreen = createAidlWidgetScreen();
                    }
                } else {
                    extScreen = ChannelManager.getSharedInstance().getScreen(presentationConfig);
                }
                if (extScreen == null) {
                    Logger.log("MultiScreenManager", "createExtScreen extScreen is null.", new Object[0]);
                    return;
                }
                // The config's deviceId is unshifted, so viewInfo.id keeps the unshifted device
                // id used by getScreenByDeviceId.
                extScreen.setViewInfo(buildViewInfo(presentationConfig, 0));
                // State holds the possibly mock-shifted deviceId, which the end log and stopScreen
                // log report.
                extScreen.setState(deviceId);
                extScreen.onRelease();
                this.extScreens.add(extScreen);
                // Widget screens are handed to AutoSimilarWidgetService instead of getting a
                // surface here. Other screens get one at once only when createSurfaceWhenInit is
                // 1.
                if (presentationConfig.renderType == 2) {
                    AutoSimilarWidgetService.setWidgetExtScreen(extScreen);
                } else if (presentationConfig.createSurfaceWhenInit == 1) {
                    createSurface(extScreen);
                }
                Logger.log("MultiScreenManager", "createExtScreen end id={?}", Integer.valueOf(extScreen.getState()));
            } catch (Exception e) {
                e.printStackTrace();
                Logger.log("MultiScreenManager", "initExtScreen error:" + Log.getStackTraceString(e), e, new Object[0]);
            }
        } else if (interruptType == 2) {
            this.interruptedConfigs.add(presentationConfig);
        }
    }

    /**
     * Stops and drops the screen with the same steps as onDisplayRemoved, but leaves
     * displayConfigs and pendingConfigs as they are. It then removes every interrupted config with
     * this exact deviceId.
     */
    public void stopRenderScreen(int deviceId) {
        Logger.log("MultiScreenManager", "stopRenderScreen deviceId={?}", Integer.valueOf(deviceId));
        ExtScreen screenByDeviceId = getScreenByDeviceId(deviceId);
        if (screenByDeviceId != null && this.extScreens != null) {
            Logger.log("MultiScreenManager", "stopRenderScreen type={?}", Integer.valueOf(screenByDeviceId.getViewInfo().type));
            stopScreen(screenByDeviceId);
            screenByDeviceId.onRenderStart();
            this.extScreens.remove(screenByDeviceId);
        }
        // Walks backward so that removing by index does not skip the following entry.
        for (int size = this.interruptedConfigs.size() - 1; size >= 0; size--) {
            if (deviceId == this.interruptedConfigs.get(size).deviceId) {
                this.interruptedConfigs.remove(size);
                Logger.log("MultiScreenManager", "stopRenderScreen deviceId={?} removed", Integer.valueOf(deviceId));
            }
        }
    }

    /**
     * The config is only logged; the screen receives just the context.
     */
    public final ExtScreen createPresentationScreen(PresentationConfig presentationConfig) {
        Logger.log("MultiScreenManager", "initPresentationScreen(). config = {?}", presentationConfig.toString());
        return new AuxiliaryNavigationScreen(this.context);
    }

    /**
     * Stopping consists of calling onResume on the screen; a null screen is ignored.
     */
    public void stopScreen(ExtScreen extScreen) {
        if (extScreen == null) {
            return;
        }
        Logger.log("MultiScreenManager", "stopRenderScreen id={?}", Integer.valueOf(extScreen.getState()));
        extScreen.onResume();
    }

    /**
     * Ids below 1000 get 1000 added, so 2 and 1002 both find the screen whose viewInfo.id is 1002.
     * Returns the first match, or null.
     */
    public ExtScreen getScreenByDeviceId(int deviceId) {
        if (deviceId < 1000) {
            deviceId += 1000;
        }
        if (this.extScreens != null && this.extScreens.size() > 0) {
            for (ExtScreen extScreen : this.extScreens) {
                if (extScreen.getViewInfo().id == deviceId) {
                    return extScreen;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Copies display and render settings from the config, with id set to deviceId minus offset and
     * isSeparateRender turned into 1 or 0. createExtScreen passes 0, so id equals the unshifted
     * deviceId.
     */
    public final ViewInfo buildViewInfo(PresentationConfig presentationConfig, int offset) {
        ViewInfo viewInfo = new ViewInfo();
        viewInfo.name = presentationConfig.pluginName;
        viewInfo.pluginName = presentationConfig.pluginName;
        viewInfo.id = presentationConfig.deviceId - offset;
        viewInfo.width = presentationConfig.width;
        viewInfo.height = presentationConfig.height;
        viewInfo.dpi = presentationConfig.dpi;
        viewInfo.type = presentationConfig.renderType;
        viewInfo.eglAlphaSize = presentationConfig.eglAlphaSize;
        viewInfo.removeSurface = presentationConfig.removeSurface;
        viewInfo.isMainScreenForegroundStopRender = presentationConfig.isMainScreenForegroundStopRender;
        viewInfo.createSurfaceWhenInit = presentationConfig.createSurfaceWhenInit;
        viewInfo.isSeparateRender = presentationConfig.isSeparateRender ? 1 : 0;
        viewInfo.isSynMultiScreenNotify = presentationConfig.isSynMultiScreenNotify;
        viewInfo.viewModeInfoList = presentationConfig.getViewModeInfoList();
        return viewInfo;
    }

    /**
     * The display id is recorded in displayConfigs before the screen is built, so onDisplayRemoved
     * can later find this config. An index out of range or a null entry returns null, and the log
     * reports a size of 0 when the list is null.
     */
    public final ExtScreen createSystemPresentationScreen(int index, PresentationConfig presentationConfig) {
        List<Display> list = this.extDisplays;
        if (list != null && index < list.size()) {
            Display display = this.extDisplays.get(index);
            if (display == null) {
                Logger.log("MultiScreenManager", " display is null at index = " + index, (Throwable) null, new Object[0]);
                return null;
            }
            this.displayConfigs.put(Integer.valueOf(display.getDisplayId()), presentationConfig);
            Logger.log("MultiScreenManager", "initPresentationScreen(). displayId = {?}", Integer.valueOf(display.getDisplayId()));
            return new SystemPresentationScreen(this.context, display);
        }
        Object[] objArr = new Object[2];
        objArr[0] = Integer.valueOf(index);
        List<Display> list2 = this.extDisplays;
        objArr[1] = Integer.valueOf(list2 != null ? list2.size() : 0);
        Logger.log("MultiScreenManager", "initPresentationScreen index:{?} extDisplays.size:{?}", objArr);
        return null;
    }

    public final ExtScreen createAidlWidgetScreen() {
        // A native setting picks the widget: 4 gives LoaderWidget, 3 gives AidlWidgetLiteScreen,
        // and anything else gives null, which createExtScreen logs and abandons.
        int nativeGetIntValue = AndroidAdapterConfiger.nativeGetIntValue(3006);
        Logger.log("MultiScreenManager", "initAidlWidgetScreen, widgetType={?}", Integer.valueOf(nativeGetIntValue));
        return nativeGetIntValue == 4 ? new LoaderWidget(this.context) : nativeGetIntValue == 3 ? new AidlWidgetLiteScreen(this.context) : null;
    }

    /**
     * Surface creation consists of calling onPause on the screen; a null screen is ignored.
     */
    public final void createSurface(ExtScreen extScreen) {
        if (extScreen == null) {
            return;
        }
        extScreen.onPause();
    }

    /**
     * Uses the same id normalization as getScreenByDeviceId; an unknown device id is ignored.
     */
    public void updateScreen(int deviceId, int state, boolean enabled) {
        ExtScreen screenByDeviceId = getScreenByDeviceId(deviceId);
        if (screenByDeviceId != null) {
            screenByDeviceId.onStateChanged(state, enabled);
        }
    }
}
