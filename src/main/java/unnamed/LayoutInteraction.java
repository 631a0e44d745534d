/*
 * On each window focus change, after the parent handling, reports the native screen width and
 * height together with the application's density to the native layout code.
 */
package unnamed;

import android.app.Activity;

import com.autonavi.amapauto.jni.GAdaAndroid;

public class LayoutInteraction extends AfterAssembleDelegateImpl {

    /**
     * 焦点变化时按屏幕尺寸通知布局变化
     */
    @Override
    public void onActivityFocus(Activity activity, boolean hasFocus) {
        super.onActivityFocus(activity, hasFocus);
        int width = GAdaAndroid.jniGetDeviceScreenWidth();
        int height = GAdaAndroid.jniGetDeviceScreenHeight();
        Logger.log(logTag, "width " + width + " height " + height + " form AiMiInteractionImpl", new Object[0]);
        GAdaAndroid.nativeOnLayoutChange(width, height, JniContext.getInstance().getApplication().getResources().getDisplayMetrics().densityDpi);
    }

    @Override
    public ArCameraController getConfig() {
        // Returns a new strategy object on every call.
        return new AimiCamera2Strategy();
    }
}
