package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.autonavi.amapauto.ar.camera.ArCameraParam;
import com.autonavi.amapauto.ar.camera.CameraManagerNative;
import com.autonavi.amapauto.ar.camera.model.ImageChannel;
import com.autonavi.amapauto.ar.camera.model.ImageInfo;
import com.autonavi.amapauto.gdarcameraservice.model.ArCameraOpenResultParam;
import com.autonavi.amapauto.gdarcameraservice.model.GDArCameraParam;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * The AR camera that another app serves through its camera service (GdCameraService). Which app
 * serves it: its package and the action of its camera service; a client sets it through the AR
 * camera id protocol, else the first that the channel lists is used. Once bound, the service is
 * asked to start its camera and, when it has opened it, shares the latest frame (YUV 4:2:0, at the
 * size in the open result) through a file descriptor that each frame request reads.
 */
public class ArServiceConfig extends ArCameraBase {
    public static final String TAG = "ArServiceCamera";
    public static final String CAMERA_NAME = "ar";

    public static volatile ApkServiceInfo apkServiceInfo;

    public static class ApkServiceInfo {
        public final String packageName;
        public final String serviceAction;

        public ApkServiceInfo(String packageName, String serviceAction) {
            this.packageName = packageName;
            this.serviceAction = serviceAction;
        }
    }

    public final List<ApkServiceInfo> services;
    public ArCameraParam cameraParam;
    public GdCameraService service;
    public boolean bound = false;
    public volatile boolean opened = false;
    public volatile ParcelFileDescriptor frameFile;
    public volatile ArCameraOpenResultParam openResult;

    public ArServiceConfig(List<ApkServiceInfo> services) {
        this.services = services;
    }

    public GdCameraStateCallback callback = new GdCameraStateCallback.Stub() {
        @Override
        public void onCameraOpened(ParcelFileDescriptor descriptor, ArCameraOpenResultParam result, String cameraName) {
            Logger.log(TAG, "onCameraOpened {?}", cameraName);
            frameFile = descriptor;
            openResult = result;
            opened = descriptor != null && result != null;
        }

        @Override
        public void onCameraClosed() {
            Logger.log(TAG, "onCameraClosed");
            opened = false;
            CameraManagerNative.notifyCameraClosed();
        }

        @Override
        public void onCameraError(int code, String message) {
            Logger.log(TAG, "onCameraError {?}: {?}", code, message);
            opened = false;
        }

        @Override
        public void onCameraReady() {
            Logger.log(TAG, "onCameraReady");
        }

        @Override
        public void onCameraStatus(int status, String message) {
            Logger.log(TAG, "onCameraStatus {?}: {?}", status, message);
        }
    };

    public ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder binder) {
            Logger.log(TAG, "onServiceConnected {?}", componentName);
            service = GdCameraService.GdCameraServiceStub.asInterface(binder);
            bound = true;
            try {
                service.addCallback(CAMERA_NAME, callback);
                GDArCameraParam param = new GDArCameraParam();
                if (cameraParam != null) {
                    param.width = cameraParam.width;
                    param.height = cameraParam.height;
                    param.format = cameraParam.format;
                }
                service.startCamera(CAMERA_NAME, param, null);
            } catch (Exception e) {
                Logger.log(TAG, "start camera failed: {?}", Log.getStackTraceString(e));
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Logger.log(TAG, "onServiceDisconnected {?}", componentName);
            service = null;
            bound = false;
            opened = false;
        }
    };

    /**
     * The service that a client chose, else the first that the channel lists; null when there is
     * none.
     */
    public ApkServiceInfo currentService() {
        ApkServiceInfo chosen = apkServiceInfo;
        if (chosen != null) {
            return chosen;
        }
        return services == null || services.isEmpty() ? null : services.get(0);
    }

    @Override
    public boolean openCamera(ArCameraParam param) {
        this.cameraParam = param;
        return true;
    }

    /**
     * Binds the camera service; the camera opens once the service has started it.
     */
    @Override
    public boolean setZoom(int cameraId) {
        if (bound) {
            return true;
        }
        ApkServiceInfo info = currentService();
        if (info == null) {
            Logger.log(TAG, "no AR camera service");
            return false;
        }
        Intent intent = new Intent(info.serviceAction);
        intent.setPackage(info.packageName);
        bound = JniContext.getInstance().getContext().bindService(intent, connection, Context.BIND_AUTO_CREATE);
        return bound;
    }

    @Override
    public boolean closeCamera() {
        GdCameraService current = service;
        if (current != null) {
            current.removeCallback(CAMERA_NAME, callback);
        }
        if (bound) {
            bound = false;
            JniContext.getInstance().getContext().unbindService(connection);
        }
        service = null;
        opened = false;
        ParcelFileDescriptor descriptor = frameFile;
        frameFile = null;
        if (descriptor != null) {
            try {
                descriptor.close();
            } catch (IOException e) {
                Logger.log(TAG, "close frame file failed: {?}", e);
            }
        }
        return true;
    }

    @Override
    public boolean isOpened() {
        return opened;
    }

    @Override
    public boolean isPreviewing() {
        return opened;
    }

    /**
     * Reads the shared frame; null while the camera is not open or the frame cannot be read.
     */
    @Override
    public ImageInfo getImageInfo() {
        ParcelFileDescriptor descriptor = frameFile;
        ArCameraOpenResultParam result = openResult;
        if (!opened || descriptor == null || result == null) {
            return null;
        }
        ByteBuffer frame = ByteBuffer.allocate(result.width * result.height * 3 / 2);
        try {
            FileInputStream input = new FileInputStream(descriptor.getFileDescriptor());
            while (frame.hasRemaining() && input.getChannel().read(frame, frame.position()) > 0) {
            }
        } catch (IOException e) {
            Logger.log(TAG, "read frame failed: {?}", e);
            return null;
        }
        ImageInfo imageInfo = new ImageInfo();
        imageInfo.format = result.format;
        imageInfo.width = result.width;
        imageInfo.height = result.height;
        imageInfo.timestamp = System.currentTimeMillis();
        ImageChannel channel = new ImageChannel();
        channel.data = frame.array();
        channel.dataSize = frame.position();
        channel.rowStride = result.width;
        channel.pixelStride = 1;
        imageInfo.data.add(channel);
        return imageInfo;
    }
}
