/*
 * Wraps the legacy android.hardware.Camera API to pick a front or back camera, configure its
 * preview and keep the latest preview frame as an ImageInfo. openCamera only stores the
 * ArCameraParam, and setZoom then finds a camera by facing, opens it and calls startPreview.
 * startPreview reads the stored format, width and height, so openCamera must come first. Each
 * preview frame arrives through a callback that replaces lastImage, and getImageInfo hands that
 * frame out while setPreview is true. closeCamera stops the preview but keeps the camera, while
 * isOpened releases it and resets curCameraId to -1.
 */
package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES11Ext;
import android.view.Surface;
import android.view.WindowManager;

import com.autonavi.amapauto.ar.camera.ArCameraParam;
import com.autonavi.amapauto.ar.camera.model.ImageChannel;
import com.autonavi.amapauto.ar.camera.model.ImageInfo;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class Camera1Controller extends ArCameraBase {
    public Camera curCamera;
    /**
     * -1 means no camera is chosen; setZoom leaves it at -1 when no camera has the wanted facing,
     * and isOpened resets it.
     */
    public int curCameraId = -1;
    public ArCameraParam cameraParam;
    /**
     * Set to true after setZoom has opened a camera and run startPreview, and cleared by
     * closeCamera; getCurrentImage returns null while it is false.
     */
    public boolean setPreview = false;
    /**
     * Each preview callback replaces this whole reference rather than filling the object in place,
     * so a reader always holds a finished frame object.
     */
    public ImageInfo lastImage = new ImageInfo();
    /**
     * Stored by setPreviewTexture and only logged; the preview itself renders into
     * externalTexture.
     */
    public SurfaceTexture surfaceTexture;
    public final SurfaceTexture externalTexture = new SurfaceTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);

    @Override
    public boolean openCamera(ArCameraParam param) {
        // Only stores the parameters; no camera is opened until setZoom runs.
        this.cameraParam = param;
        return true;
    }

    @Override
    public boolean setZoom(int cameraType) {
        int cameraInfoNum = Camera.getNumberOfCameras();
        // type 0 selects the front camera, any other type the back camera
        int wantedFacing = cameraType == 0 ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;

        // Takes the first camera id whose facing matches and stops searching there.
        for (int cameraId = 0; cameraId < cameraInfoNum; ++cameraId) {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, cameraInfo);
            if (wantedFacing == cameraInfo.facing) {
                this.curCameraId = cameraId;
                break;
            }
        }
        Logger.log("Camera1", "openCamera:curCameraId = {?} ", new Object[] {this.curCameraId});

        if (-1 == this.curCameraId) {
            return false;
        } else {
            // Camera.open throws when the camera cannot be connected; that exception is not caught
            // here and reaches the caller.
            this.curCamera = Camera.open(this.curCameraId);
            if (this.curCamera == null) {
                Logger.log("Camera1", "openCamera: curCamera == null", new Object[0]);
                return false;
            } else {
                Logger.log("Camera1", "openCamera: curCamera = {?}", new Object[] {this.curCamera});
                startPreview();
                this.setPreview = true;
                return true;
            }
        }

    }

    public void startPreview() {
        try {
            if (null == this.curCamera) {
                Logger.log("Camera1", "curCamera is null!", new Object[0]);
                return;
            }
            // 2，通过Parameter进行设置相机的参数（包含预览尺寸等）
            Camera.Parameters parameters = curCamera.getParameters();
            if (null == parameters) {
                Logger.log("Camera1", "parameters is null!", new Object[0]);
                return;
            }

            // 3, 得到相机支持的图像格式
            List<Integer> formats = parameters.getSupportedPreviewFormats();
            Logger.log("Camera1", "getSupportedPreviewFormats: {?}", new Object[] {formats});
            // When the requested format is unsupported, the first supported one is written back
            // into cameraParam itself, so every later frame reports the substituted format; a null
            // or empty list leaves the request unchanged.
            if ((null != formats) && (formats.size() > 0)) {
                if (!formats.contains(cameraParam.format)) {
                    cameraParam.format = formats.get(0);
                }
            }
            parameters.setPreviewFormat(cameraParam.format);

            // 4，通过Parameter进行设置相机的参数（包含预览尺寸等）
            // choosePreviewSize :通过预览Size对象，指定相机内部图像指定数据的大小。
            Camera.Size previewSize = choosePreviewSize(parameters);
            Logger.log("Camera1", "startPreview,size.width={?}，size.height={?}, cameraParam.format={?}", new Object[] {previewSize.width,previewSize.height,cameraParam.format});
            // Captured as final locals so the preview callback reuses the size chosen at setup for
            // every frame.
            final int width = previewSize.width;
            final int height = previewSize.height;
            parameters.setPreviewSize(width, height);

            // 5, 通过Parameter进行设置相机的参数（包含预览尺寸等），预览图像方向
            int rotateDegree = getDisplayRotation();
            curCamera.setDisplayOrientation(rotateDegree);
            // All parameter changes reach the camera in this one setParameters call; until then
            // they exist only in the local parameters object.
            curCamera.setParameters(parameters);

            // 6, 预览数据输出到外部纹理
            curCamera.setPreviewTexture(externalTexture);
            Logger.log("Camera1", "setPreviewTexture,surfaceTexture={?}", new Object[] {surfaceTexture});

            // 7, Camera间接调用PreviewCallback回调函数，进行输出相机内部的图像信息
            curCamera.setPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] bytes, Camera camera) {
                    ImageInfo imageInfo = new ImageInfo();
                    byte bufferData[][];
                    int[] strides;
                    int[] pixelStrides;

                    bufferData = new byte[1][];
                    strides = new int[1];
                    pixelStrides = new int[1];
                    strides[0] = width;
                    pixelStrides[0] = 1;
                    // 1.5 bytes per pixel
                    int length = width * height * 3 / 2;
                    bufferData[0] = new byte[length];
                    Logger.log("Camera1", "onPreviewFrame,bytes.length={?}, length={?}", new Object[]{bytes.length, length});
                    // Only the first length bytes of the callback buffer are copied into a fresh
                    // array, so the stored frame does not share the camera's buffer.
                    System.arraycopy(bytes,0,bufferData[0],0,length);

                    imageInfo.format = cameraParam.format;
                    imageInfo.width = width;
                    imageInfo.height = height;
                    imageInfo.timestamp = System.currentTimeMillis();

                    // The whole frame is delivered as one channel with rowStride equal to width
                    // and pixelStride 1.
                    for (int planeIndex = 0; planeIndex < 1; ++planeIndex) {
                        if (bufferData[planeIndex].length == 0) {
                            Logger.log("Camera1", "planeData[{?}}].length == 0", new Object[]{planeIndex});
                            return;
                        }

                        ImageChannel channel = new ImageChannel();
                        channel.data = bufferData[planeIndex];
                        channel.pixelStride = pixelStrides[planeIndex];
                        channel.rowStride = strides[planeIndex];
                        channel.dataSize = bufferData[planeIndex].length;
                        imageInfo.data.add(channel);
                    }

                    lastImage = imageInfo;
                }
            });

            // 开启相机的预览
            curCamera.startPreview();
        } catch (Exception e) {
            // Any failure during setup is logged and swallowed, so setZoom still sets setPreview
            // to true afterwards.
            Logger.log("Camera1", "Error starting camera preview: " + e.getMessage(), new Object[0]);
        }

    }

    /**
     * Converts the display rotation to degrees, then combines it with the sensor orientation of
     * curCameraId. For a back camera: sensor 90 with the display at 90 gives (90 - 90 + 360) % 360
     * = 0. For a front camera the sum is negated to undo mirroring: sensor 270 with the display at
     * 0 gives 270, then (360 - 270) % 360 = 90.
     */
    public final int getDisplayRotation() {
        WindowManager wm = (WindowManager) JniContext.getInstance().getContext().getSystemService(Context.WINDOW_SERVICE);
        int rotation = wm.getDefaultDisplay().getRotation();
        // A rotation value outside the four cases falls through the switch and counts as 0.
        int degree = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degree = 0;
                break;

            case Surface.ROTATION_90:
                degree = 90;
                break;

            case Surface.ROTATION_180:
                degree = 180;
                break;

            case Surface.ROTATION_270:
                degree = 270;
                break;
        }

        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(curCameraId, info);

        int rotateDegree;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            rotateDegree = (info.orientation + degree) % 360;
            rotateDegree = (360 - rotateDegree) % 360;
        } else {
            rotateDegree = (info.orientation - degree + 360) % 360;
        }
        return rotateDegree;
    }

    /**
     * Returns the requested cameraParam size when the supported list contains it (compared by
     * width and height) or when the list is null; otherwise it returns the first supported size.
     * For example, a request of 1920x1080 on a camera offering only 1280x720 and 640x480 yields
     * 1280x720.
     */
    public final Camera.Size choosePreviewSize(Camera.Parameters parameters) {
        if (null == parameters) {
            Logger.log("Camera1", "parameters is null!", new Object[0]);
            return null;
        }

        if (null == curCamera) {
            Logger.log("Camera1", "curCamera is null!", new Object[0]);
            return null;
        }

        Camera.Size previewSize;
        Camera.Size mPreviewSizce = curCamera.new Size(cameraParam.width, cameraParam.height);
        Camera.Size mPictureSize = curCamera.new Size(cameraParam.width, cameraParam.height);

        List<Camera.Size> previewSizes = parameters.getSupportedPreviewSizes();

        if (previewSizes != null && !previewSizes.contains(mPictureSize)) {
            previewSize = previewSizes.get(0); // 默认是第一个分辨率
        } else {
            previewSize = mPreviewSizce;
        }
        return previewSize;
    }

    @Override
    public boolean isPreviewing() {
        return this.setPreview;
    }

    @Override
    public int chooseFormat(ArrayList<Integer> arrayList) {
        // Ignores the offered formats and returns 0.
        return 0;
    }

    @Override
    public boolean closeCamera() {
        // Stops frames but keeps the camera open; isOpened is the call that releases it.
        if (null != this.curCamera) {
            this.curCamera.stopPreview();
        }

        this.setPreview = false;
        return true;
    }

    @Override
    public boolean isOpened() {
        // Releases the camera and clears curCamera and curCameraId, after which setZoom must run
        // again to get frames; it returns true in every case.
        if (null != this.curCamera) {
            this.curCamera.release();
            this.curCamera = null;
        }
        this.curCameraId = -1;
        return true;
    }

    @Override
    public ImageInfo getImageInfo() {
        return getCurrentImage();
    }

    @Override
    public void setPreviewTexture(SurfaceTexture surfaceTexture) {
        this.surfaceTexture = surfaceTexture;
    }

    @Override
    public void setDisplayOrientation(int i) {

    }

    /**
     * Returns null before setZoom has started a preview and after closeCamera; a stored width of 0
     * is also taken to mean no frame yet.
     */
    public ImageInfo getCurrentImage() {
        if (!setPreview) {
            return null;
        } else {
            ImageInfo image = lastImage;
            if (image.width == 0) {
                return null;
            }
            return image;
        }
    }

}
