/*
 * Declares the camera operations an AR feature relies on: opening with parameters and closing,
 * preview texture and state, display orientation and zoom, base, image and performance
 * information, and picking one format from a list of candidates.
 */
package unnamed;

import android.graphics.SurfaceTexture;

import com.autonavi.amapauto.ar.camera.ArCameraParam;
import com.autonavi.amapauto.ar.camera.model.ArCameraBaseInfo;
import com.autonavi.amapauto.ar.camera.model.ArPerfInfo;
import com.autonavi.amapauto.ar.camera.model.ImageInfo;

import java.util.ArrayList;

public interface ArCameraController {
    boolean openCamera(ArCameraParam arCameraParam);

    boolean isOpened();

    boolean closeCamera();

    void stopPreview();

    void setPreviewTexture(SurfaceTexture surfaceTexture);

    boolean isPreviewing();

    void setDisplayOrientation(int orientation);

    boolean setZoom(int zoom);

    ArCameraBaseInfo getBaseInfo();

    ImageInfo getImageInfo();

    ArPerfInfo getPerfInfo();

    int chooseFormat(ArrayList<Integer> formats);
}
