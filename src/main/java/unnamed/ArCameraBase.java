/*
 * Gives every method of the camera controller interface a do-nothing default: getLabel and the
 * info getters return null, chooseFormat returns 0, and the preview setters and stopPreview do
 * nothing, so a subclass overrides only what it needs.
 */
package unnamed;

import android.graphics.SurfaceTexture;

import com.autonavi.amapauto.ar.camera.model.ArCameraBaseInfo;
import com.autonavi.amapauto.ar.camera.model.ArPerfInfo;

import java.util.ArrayList;

public abstract class ArCameraBase implements ArCameraController {
    public String getLabel() {
        return null;
    }

    @Override
    public int chooseFormat(ArrayList<Integer> arrayList) {
        return 0;
    }

    @Override
    public ArCameraBaseInfo getBaseInfo() {
        return null;
    }

    @Override
    public ArPerfInfo getPerfInfo() {
        return null;
    }

    @Override
    public void setDisplayOrientation(int i) {

    }

    @Override
    public void setPreviewTexture(SurfaceTexture surfaceTexture) {

    }

    @Override
    public void stopPreview() {

    }
}
