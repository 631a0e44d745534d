/*
 * Declares how a video surface is started, resumed, sized and fed frames, and how its state is
 * queried by an integer.
 */
package unnamed;

import android.view.Surface;

import com.autonavi.amapauto.jni.ViewInfo;

public interface VideoSurfaceController {
    int getVideoState(int i);

    int resumeVideo(int i, Surface surface, ViewInfo viewInfo);

    void setVideoSize(int i, int i2);

    int startVideo(int i, Surface surface, ViewInfo viewInfo);

    void updateVideoFrame(int i, int[] iArr, float[] fArr, float[] fArr2, int i2);
}
