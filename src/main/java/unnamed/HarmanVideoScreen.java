/*
 * External screen for a video stream that owns an encode handler sized from the presentation
 * config and opens or closes a BasePresentation on demand. onPause and onKeyEvent create the
 * presentation once, onResume destroys it, and notifyRtpState passes its state value to the encode
 * handler's setWriteToFile.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.MotionEvent;

import com.autonavi.extscreen.dto.PresentationConfig;

public class HarmanVideoScreen extends ExtScreen {
    public final CommonEncodeHandler surface2;
    public final PresentationConfig config;

    public BasePresentation renderer;

    public void notifyRtpState(int i) {
        Logger.debug("HarmanVideoScreen", "onRtpConnectStateChange state:{?}", new Object[]{Integer.valueOf(i)});
        if (surface2 != null) {
            surface2.setWriteToFile(i);
        }

    }

    @Override
    public MultiScreenType getRenderer() {
        return MultiScreenType.VIDEO_STREAM;
    }

    @Override
    public void onTouch2(MotionEvent motionEvent) {

    }

    @Override
    public void onKeyEvent(int i) {
        onPause();
    }

    public HarmanVideoScreen(Context context, PresentationConfig c) {
        super(context);
        this.config = c;
        // The handler is created before the optional notifyRtpState(1) call, whose forwarding
        // needs it.
        this.surface2 = new CommonEncodeHandler(this.context, config.width, config.height, null);
        if (this.config.createSurfaceWhenInit == 1) {
            notifyRtpState(1);
        }
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onRenderStart() {
    }

    @Override
    @TargetApi(17)
    public void onPause() {
        Logger.debug("HarmanVideoScreen", "startRender", new Object[0]);
        // Guard keeps repeated calls from creating a second presentation while one is alive.
        if (renderer == null) {
            renderer = new BasePresentation(config.deviceId, this, surface2);
            renderer.onCreate();
        }

    }

    @Override
    public void onResume() {
        Logger.debug("HarmanVideoScreen", "stopRender", new Object[0]);
        if (renderer != null) {
            renderer.onDestroy();
            // Cleared so the next onPause builds a fresh presentation.
            renderer = null;
        }

    }
}
