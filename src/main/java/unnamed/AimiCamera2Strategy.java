/*
 * Camera2Controller specialization that reports camera id "2" as its label, answers a null or
 * empty size list with the requested dimensions, picks YV12 on the "A80" model and NV21 elsewhere,
 * and turns autofocus off on each capture request it initializes.
 */
package unnamed;

import android.graphics.ImageFormat;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import android.util.Size;

public class AimiCamera2Strategy extends Camera2Controller {
    private static final String TAG = "AimiCamera2";

    public static String getDefaultCameraId() {
        return "2";
    }

    @Override
    public Size chooseOptimalSize(Size[] sizes, int width, int height) {
        Logger.log(TAG, "width:" + width + ", height:" + height, new Object[0]);
        // Only a non-null, non-empty array reaches the superclass; otherwise the requested width
        // and height become the size, e.g. 1280 and 720 give a 1280x720 Size.
        return sizes != null && sizes.length != 0 ? super.chooseOptimalSize(sizes, width, height) : new Size(width, height);
    }

    @Override
    public String getLabel() {
        return getDefaultCameraId();
    }

    @Override
    public int getCameraFormat() {
        if ("A80".equals(Build.MODEL)) {
            Logger.log(TAG, "getCameraFormat return YV12!", new Object[0]);
            return ImageFormat.YV12;
        } else {
            Logger.log(TAG, "getCameraFormat return YCbCr_420_SP!", new Object[0]);
            return ImageFormat.NV21;
        }
    }

    @Override
    public void initRequestBuilder(CaptureRequest.Builder builder) {
        Logger.log(TAG, "aimiCamera InitImageReaderBuilder!", new Object[0]);
        if (builder != null) {
            builder.set(CaptureRequest.CONTROL_AF_MODE, Integer.valueOf(0));
        }

    }
}
