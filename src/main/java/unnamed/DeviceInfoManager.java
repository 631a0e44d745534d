/*
 * Gathers screen size, build values and GL renderer, vendor and ES version, and reports them
 * through Analytics when the native date differs from the date of the last report. fetchGlInfo
 * first gets the GL strings, either from values saved earlier or by briefly attaching a 1x1
 * GLSurfaceView whose renderer reads them. Every outcome, failures included, then calls
 * collectDeviceInfo. That method works on a background thread: it recovers the last report date
 * from the BASE preferences, compares it with the native date and calls doCollect, which sends the
 * report and stores the new date. View work runs on the UI thread, and the shared instance comes
 * from InstanceHolder.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.view.ViewGroup;

import com.autonavi.amapauto.jni.GAdaAndroid;

import java.lang.ref.WeakReference;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class DeviceInfoManager {
    /**
     * Date of the last report as year, month, day; null until it is loaded from preferences or
     * filled by doCollect.
     */
    public int[] timeArray;
    public String glRenderer;
    public String glVendor;
    public String glVersion;
    public String screenWidth;
    public String screenHeight;
    public WeakReference<Activity> activityRef;
    public ViewGroup rootView;
    public GLSurfaceView glSurfaceView;
    public int triggerCount = 0;
    public boolean glInfoGot = false;

    public DeviceInfoManager() {
    }

    public static DeviceInfoManager getInstance() {
        return InstanceHolder.instance;
    }

    public final void collectDeviceInfo() {
        Logger.debug("DeviceInfoCollectionManager", "collectDeviceInfo mTriggerCount={?}", new Object[]{Integer.valueOf(this.triggerCount)});
        // triggerCount rises only after a report in doCollect; once it passes 60, no more
        // background work is posted.
        if (this.triggerCount > 60) {
            return;
        }
        ThreadUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                // A null timeArray means the saved date has not been loaded in this process yet,
                // so checkIfCollect reads it; after that the in-memory date is compared directly.
                if (timeArray == null) {
                    checkIfCollect();
                } else if (isReadyToCollect()) {
                    doCollect();
                }
            }
        });
    }

    public final void doCollect() {
        Context context = JniContext.getInstance().getContext();
        // Without a context nothing is reported and triggerCount stays unchanged.
        if (context == null) {
            return;
        }
        updateScreenSize();
        // nativeGetTime fills the array in place in the year, month, day order used by the
        // preference keys below.
        if (this.timeArray == null) {
            this.timeArray = new int[3];
        }
        GAdaAndroid.nativeGetTime(this.timeArray);
        String str = Build.DISPLAY;
        // With a 1920 by 720 screen the string begins "[100000113][10][1920][720]", followed by
        // the build incremental, type and tags, the GL renderer and vendor, the hex GL ES version,
        // Build.DISPLAY and an empty last field.
        String format = String.format("[%d][10][%s][%s][%s][%s][%s][%s][%s][%s][%s][%s]", Integer.valueOf(100000113), this.screenWidth, this.screenHeight, Build.VERSION.INCREMENTAL, Build.TYPE, Build.TAGS, this.glRenderer, this.glVendor, getGlEsVersion(context), str, "");
        Analytics.report("AUTO_BASE", 100000113, format, 60);
        Logger.debug("DeviceInfoCollectionManager", "100000113 format={?}", new Object[]{format});
        // Saving the date lets checkIfCollect in a later process skip a second report on the same
        // date.
        SharedPreferences.Editor edit = JniContext.getInstance().getContext().getSharedPreferences("BASE", 0).edit();
        edit.putInt("YEAR", this.timeArray[0]);
        edit.putInt("MONTH", this.timeArray[1]);
        edit.putInt("DAY", this.timeArray[2]);
        edit.commit();
        this.triggerCount++;
    }

    public boolean loadGlInfo() {
        // Only a saved true flag restores the strings; glInfoGot is never cleared here, so once it
        // is true it stays true.
        if (PermissionState.loadBoolean("mIsGLInfoGot")) {
            this.glInfoGot = true;
            this.glRenderer = PermissionState.loadString("mGlRender");
            this.glVendor = PermissionState.loadString("mGlVendor");
            this.glVersion = PermissionState.loadString("mGlVersion");
        }
        return this.glInfoGot;
    }

    /** True when the native date differs from the last collection date. */
    public final boolean isReadyToCollect() {
        // Needs timeArray to be non-null, which both callers check first; a difference in any one
        // of the three fields counts as a new date.
        int[] iArr = new int[3];
        GAdaAndroid.nativeGetTime(iArr);
        if (iArr[0] == this.timeArray[0] && iArr[1] == this.timeArray[1] && iArr[2] == this.timeArray[2]) {
            Logger.debug("DeviceInfoCollectionManager", "isReadyToCollect false", new Object[0]);
            return false;
        }
        Logger.debug("DeviceInfoCollectionManager", "isReadyToCollect true", new Object[0]);
        return true;
    }

    public final void removeGlSurfaceView() {
        Logger.debug("DeviceInfoCollectionManager", "removeGlSurfaceView", new Object[0]);
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Clearing both fields lets the glSurfaceView == null check in fetchGlInfo attach
                // a new view on a later call.
                if (rootView != null && glSurfaceView != null) {
                    rootView.removeView(glSurfaceView);
                    rootView = null;
                    glSurfaceView = null;
                }
            }
        });
    }

    public final void updateScreenSize() {
        this.screenWidth = String.valueOf(JniContext.getInstance().getScreenWidth());
        this.screenHeight = String.valueOf(JniContext.getInstance().getScreenHeight());
    }

    public void saveGlInfo(String str, String str2, String str3) {
        this.glRenderer = str;
        this.glVendor = str2;
        this.glVersion = str3;
        this.glInfoGot = true;
        PermissionState.saveString("mGlRender", str);
        PermissionState.saveString("mGlVendor", this.glVendor);
        PermissionState.saveString("mGlVersion", this.glVersion);
        PermissionState.saveBoolean("mIsGLInfoGot", this.glInfoGot);
    }

    public void fetchGlInfo(Activity activity) {
        // Saved GL strings skip the surface entirely and go straight to collection.
        if (loadGlInfo()) {
            collectDeviceInfo();
            return;
        }
        // Held weakly, so if the activity is gone when the UI task runs, nothing is attached and
        // this call triggers no collection.
        this.activityRef = new WeakReference<>(activity);
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Activity currentActivity = activityRef.get();
                Logger.debug("DeviceInfoCollectionManager", "getGlMsg. mActivity = {?}, mGlSurfaceView = {?}", new Object[]{currentActivity, glSurfaceView});
                // A non-null glSurfaceView means a probe view is already attached, so a repeated
                // call does nothing.
                if (currentActivity != null && glSurfaceView == null) {
                    rootView = (ViewGroup) currentActivity.getWindow().getDecorView();
                    try {
                        // A 1x1 surface is attached only to read the GL strings in the renderer
                        glSurfaceView = new GLSurfaceView(currentActivity);
                        glSurfaceView.setRenderer(new GlInfoRenderer());
                        // queueEvent installs the handler on the GL thread. An exception there is
                        // logged and recorded as the renderer string "exception:" plus its
                        // message, with empty vendor and version, and collection still goes ahead.
                        glSurfaceView.queueEvent(new Runnable() {
                            @Override
                            public void run() {
                                Thread.currentThread().setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                                    @Override
                                    public void uncaughtException(Thread thread, Throwable th) {
                                        Logger.debug("DeviceInfoCollectionManager", "getGlMsg. uncaughtException = {?}", new Object[]{th.getMessage()});
                                        glSurfaceView = null;
                                        rootView = null;
                                        getInstance().saveGlInfo("exception:" + th.getMessage(), "", "");
                                        getInstance().collectDeviceInfo();
                                    }
                                });
                            }
                        });
                        // Once attached, the view's surface creation calls
                        // GlInfoRenderer.onSurfaceCreated.
                        rootView.addView(glSurfaceView, 1, 1);
                    } catch (Exception e) {
                        // A failure to build or attach the view is recorded the same way as a
                        // GL-thread exception, so the report still goes out with the message in
                        // place of the renderer.
                        glSurfaceView = null;
                        rootView = null;
                        getInstance().saveGlInfo("exception:" + e.getMessage(), "", "");
                        getInstance().collectDeviceInfo();
                    }
                }
            }
        });
    }

    public final void checkIfCollect() {
        if (JniContext.getInstance().getContext() == null) {
            return;
        }
        SharedPreferences sharedPreferences = JniContext.getInstance().getContext().getSharedPreferences("BASE", 0);
        // Missing keys read as 0, and any zero field counts as no saved date; timeArray then stays
        // null and doCollect runs at once.
        int year = sharedPreferences.getInt("YEAR", 0);
        int month = sharedPreferences.getInt("MONTH", 0);
        int day = sharedPreferences.getInt("DAY", 0);
        if (year != 0 && month != 0 && day != 0) {
            int[] iArr = new int[3];
            this.timeArray = iArr;
            iArr[0] = year;
            iArr[1] = month;
            iArr[2] = day;
        }
        Logger.debug("DeviceInfoCollectionManager", "checkIfCollect mTimeArray={?},{?},{?}", new Object[]{Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(day)});
        if (this.timeArray == null || isReadyToCollect()) {
            doCollect();
        }
    }

    public final String getGlEsVersion(Context context) {
        try {
            // reqGlEsVersion is written in hex, so 196610 becomes "30002"; any failure gives "0".
            return Integer.toHexString(((ActivityManager) context.getSystemService("activity")).getDeviceConfigurationInfo().reqGlEsVersion);
        } catch (Exception e) {
            return "0";
        }
    }

    public class GlInfoRenderer implements GLSurfaceView.Renderer {
        public GlInfoRenderer() {
        }

        @Override
        public void onSurfaceCreated(GL10 gl10, EGLConfig eGLConfig) {
            // GL_RENDERER, GL_VENDOR and GL_VERSION
            String renderer = gl10.glGetString(7937);
            String vendor = gl10.glGetString(7936);
            String version = gl10.glGetString(7938);
            Logger.debug("DeviceInfoCollectionManager", "onGLInfoGot. glRenderer={?}, glVendor={?}, glVersion={?}", new Object[]{renderer, vendor, version});
            // Saving first means doCollect's report carries these strings; the probe view is then
            // removed, its one callback done.
            getInstance().saveGlInfo(renderer, vendor, version);
            getInstance().collectDeviceInfo();
            removeGlSurfaceView();
        }

        @Override
        public void onDrawFrame(GL10 gl10) {
        }

        @Override
        public void onSurfaceChanged(GL10 gl10, int i, int i2) {
        }
    }

    /**
     * The holder class defers creating the shared instance until getInstance first touches it.
     */
    public static final class InstanceHolder {
        public static DeviceInfoManager instance = new DeviceInfoManager();
    }
}
