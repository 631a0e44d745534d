/*
 * External screen that turns its content into a video stream. onPause lazily builds a
 * CommonVideoSurfacePresentation driven by an encoder that is given a NalDataSender wrapping a
 * DefaultAction. onResume destroys that player. onKeyEvent ignores its key code and simply calls
 * onPause.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.MotionEvent;

import com.autonavi.extscreen.dto.PresentationConfig;

public class VideoStreamWidget extends ExtScreen {

    public PresentationConfig config;

    public CommonVideoSurfacePresentation player;

    public VideoStreamWidget(Context context, PresentationConfig config){
        super(context);
        this.config = config;
    }

    @Override
    public void onRenderStart() {
        // Render start calls SessionController.stop(), whether or not a player exists.
        SessionController.stop();
    }

    @Override
    public void onTouch2(MotionEvent event) {

    }

    @Override
    public void onKeyEvent(int keyCode) {
        onPause();
    }

    @Override
    public void onRelease() {

    }

    @Override
    public MultiScreenType getRenderer() {
        return MultiScreenType.VIDEO_STREAM;
    }

    @Override
    @TargetApi(17)
    public void onPause() {
        // The player is built only when the field is null. While the player field is non-null,
        // later calls do nothing.
        if (player == null) {
            DefaultAction sender = new DefaultAction();
            NalDataSender nalDataSender = new NalDataSender(sender);
            // Only a SYNC_GET_TYPE equal to the ordinal of CallMode.ASYNC_CALLBACK selects
            // AsyncVideoEncoder. SYNC_GET and any other value use CommonEncodeHandler at the
            // configured width and height.
            VideoEncodeHandler videoEncodeHandler;

            // The encoder is chosen by the configured call mode
            if (MessageTypes.SYNC_GET_TYPE == CallMode.SYNC_GET.ordinal()) {
                videoEncodeHandler = new CommonEncodeHandler(context, config.width, config.height, nalDataSender);
            } else if (MessageTypes.SYNC_GET_TYPE == CallMode.ASYNC_CALLBACK.ordinal()) {
                videoEncodeHandler = new AsyncVideoEncoder(context, config.width, config.height, nalDataSender);
            } else {
                videoEncodeHandler = new CommonEncodeHandler(context, config.width, config.height, nalDataSender);
            }

            // The player is given the inherited state, this screen and the encoder, and onCreate
            // is called right after it is built.
            player = new CommonVideoSurfacePresentation(state, this, videoEncodeHandler);
            player.onCreate();
        }
    }

    @Override
    public void onResume() {
        if (player != null) {
            // Destroying and clearing the player lets the next onPause build a fresh player with a
            // new encoder.
            player.onDestroy();
            player = null;
        }
    }
}
