package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.MotionEvent;

import com.autonavi.extscreen.dto.PresentationConfig;

/**
 * Video-stream external screen. The presenter is created lazily and is cleared after it is destroyed.
 */
public class DefaultVideoScreen extends ExtScreen {

    public final PresentationConfig config;
    public CommonVideoSurfacePresentation presenter;

    public DefaultVideoScreen(Context context, PresentationConfig config) {
        super(context);
        this.config=config;
    }

    @Override
    public void onKeyEvent(int i) {
        onPause();
    }

    @Override
    public MultiScreenType getRenderer() {
        return MultiScreenType.VIDEO_STREAM;
    }

    @Override
    public void onRenderStart() {
    }

    @Override
    public void onTouch2(MotionEvent motionEvent) {
    }

    /**
     * Despite its name, this method creates and starts the presenter, and only while presenter is
     * null. onKeyEvent also routes here.
     */
    @Override
    @TargetApi(17)
    public void onPause() {
        if (this.presenter == null) {
            final ServerConfig serverConfig = new ServerConfig();
            this.presenter = new CommonVideoSurfacePresentation(this.config.deviceId, this,
                new CommonEncodeHandler(context,this.config.width,this.config.height,new NalDataSender(serverConfig)));
            this.presenter.onCreate();
        }
    }

    /**
     * Destroys the presenter and clears the field, so a later onPause will create a
     * new one.
     */
    @Override
    public void onResume() {
        CommonVideoSurfacePresentation presentation = this.presenter;
        if (presentation != null) {
            presentation.onDestroy();
            this.presenter = null;
        }
    }

    @Override
    public void onRelease() {
    }

}
