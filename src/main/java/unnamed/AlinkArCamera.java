/*
 * Bridges a camera served by AlinkClientManager's client to the ArCameraBase interface. openCamera
 * stores the requested size and registers avListener, and setZoom then asks the client to open the
 * camera with that size. The client reports state through notifyCameraState and pushes frames to
 * onAVDataReceived. Each frame is copied plane by plane into an ImageInfo and queued under
 * queueLock, and getImageInfo hands out the oldest. closeCamera detaches the listener, closes the
 * client camera and empties the queue.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.media.Image;
import android.os.Build;
import android.util.Log;

import com.autonavi.amapauto.alink.AlinkClientManager;
import com.autonavi.amapauto.alink.EmptyAlientClientImpl;
import com.autonavi.amapauto.alink.IAlinkAVListener;
import com.autonavi.amapauto.alink.IAlinkClient;
import com.autonavi.amapauto.ar.camera.ArCameraParam;
import com.autonavi.amapauto.ar.camera.model.ImageChannel;
import com.autonavi.amapauto.ar.camera.model.ImageInfo;

import java.nio.ByteBuffer;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicInteger;

public class AlinkArCamera extends ArCameraBase {


    /**
     * Oldest-first buffer of copied frames. Every access in this class happens inside synchronized
     * (queueLock), because the listener callback and getImageInfo both touch it.
     */
    public LinkedList<ImageInfo> frameQueue = new LinkedList<>();
    public Object queueLock = new Object();
    public ArCameraParam cameraParam;

    /**
     * Set by notifyCameraState (0 opens, 1 closes) and cleared by closeCamera. While it is true,
     * setZoom returns early without reopening.
     */
    public boolean cameraOpen = false;

    /**
     * Holds the last value passed to setDisplayOrientation.
     */
    public AtomicInteger cameraState = new AtomicInteger();

    public IAlinkAVListener avListener = new IAlinkAVListener() {
        @Override
        public int notifyCameraState(int state) {
            Logger.log("AlinkCamera", "notifyCameraState：{?}", state);
            // State 0 marks the camera open. State 1 also drops buffered frames, so no stale image
            // is returned after a close. Other values change nothing.
            if (state == 0) { //打开成功
                cameraOpen = true;
            } else if (state == 1) {
                clearFrameQueue();
                cameraOpen = false;
            }
            return 0;
        }

        @Override
        public int onAVDataReceived(Image frame) {
            Logger.log("AlinkCamera", "decoderHandler onAVDataReceived");
            synchronized (queueLock) {
                // Evicting before adding caps the queue at two: with two queued, one is dropped
                // and the new frame makes two again. The eviction runs before the null check
                // below.
                if (frameQueue.size() >= 2) {
                    ImageInfo imageInfo = frameQueue.removeFirst();
                }
                Logger.log("AlinkCamera", "onAVDataReceived image= " + frame);
                // Image exists only from KITKAT on. A null frame or an older SDK returns without
                // queuing anything.
                if (frame == null || Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
                    return 0;
                }

                ImageInfo newImage = new ImageInfo();
                newImage.format = frame.getFormat();
                newImage.width = frame.getWidth();
                newImage.height = frame.getHeight();
                // The stamp is the wall-clock time of receipt, not the frame's own timestamp.
                newImage.timestamp = System.currentTimeMillis();
                Logger.log("AlinkCamera", "format:" + newImage.format + ", width:" + newImage.width + ", height:" + newImage.height + ",timestamp:" + newImage.timestamp);
                Image.Plane[] planes = frame.getPlanes();
                if (planes == null) {
                    frame.close(); // 即时关闭
                    Logger.log("AlinkCamera", "planes is null!");
                    return 0;
                }
                Logger.log("AlinkCamera", "readImage: planes count= " + planes.length);
                for (Image.Plane plane : planes) {
                    ImageChannel imageChannel = new ImageChannel();
                    ByteBuffer buffer = plane.getBuffer();
                    byte[] arMsg;
                    // An array-backed buffer is shared whole, so dataSize becomes the backing
                    // array's length, which can exceed the bytes remaining. A direct buffer is
                    // copied from its position to its limit.
                    if (buffer.hasArray()) {
                        arMsg = buffer.array();
                    } else {
                        arMsg = new byte[buffer.remaining()];
                        buffer.get(arMsg);
                    }
                    imageChannel.data = arMsg;
                    imageChannel.rowStride = plane.getRowStride();
                    imageChannel.pixelStride = plane.getPixelStride();
                    imageChannel.dataSize = imageChannel.data.length;
                    newImage.data.add(imageChannel);
                }
                // The close comes after every plane is copied, because a closed Image's plane
                // buffers may no longer be read.
                frame.close();
                frameQueue.add(newImage);
            }
            return 0;
        }
    };

    @Override
    public boolean closeCamera() {

        IAlinkClient client = AlinkClientManager.getInstance().getAlinkClient();
        Logger.log("AlinkCamera","closeCamera. alinkClient:{?} ", client);
        AlinkClientManager.getInstance().registerVideoListener(null);
        client.closeCamera();

        clearFrameQueue();
        cameraOpen = false;

        return true;
    }

    @Override
    public ImageInfo getImageInfo() {
        ImageInfo image = null;

        synchronized (queueLock) {
            try {
                // Returns null when nothing is queued. Each frame is handed out at most once
                // because it is removed.
                if (frameQueue.size() >= 1) {
                    image = frameQueue.removeFirst();
                }
            }catch (Exception e){
                Logger.logException("AlinkCamera", "exception:", e);
            }

        }

        Logger.log("AlinkCamera", "requestCameraData ,isCameraOpen:{?}, image ={?}", cameraOpen, image);
        return image;
    }


    public final void clearFrameQueue() {
        try {

            synchronized (queueLock) {
                int size = frameQueue.size();
                frameQueue.clear();
            }
            Logger.log("AlinkCamera", "closeCamera end!");

        } catch (Exception e) {
            String errorMsg = Log.getStackTraceString(e);
            Logger.log("AlinkCamera", "closeCamera: stack = " + errorMsg);
        }
    }

    @Override
    public boolean setZoom(int cameraId) {
        Logger.log("AlinkCamera","openCamera isCameraOpen:{?},id:{?}", cameraOpen, cameraId);

        if(cameraOpen){
            return true;
        }
        // The listener is registered again here, so after closeCamera the camera can reopen
        // without another openCamera call.
        AlinkClientManager.getInstance().registerVideoListener(avListener);

        IAlinkClient client=AlinkClientManager.getInstance().getAlinkClient();
        boolean toUse=false;
        // When the client is EmptyAlientClientImpl, nothing is opened and false is returned.
        if(!(client instanceof EmptyAlientClientImpl)) {
            // cameraParam comes from openCamera, which must run first or this size lookup meets
            // null. cameraId goes to the client as the camera to open.
            client.openCamera(cameraId, cameraParam.width, cameraParam.height);
            toUse=true;
        }

        return toUse;
    }

    @Override
    public boolean isOpened() {
        Logger.log("AlinkCamera","isCameraOpened:{?}",cameraOpen);
        return cameraOpen;
    }

    @Override
    public boolean openCamera(ArCameraParam params) {
        this.cameraParam = params;
        Logger.log("AlinkCamera","initCamera:{?}",params);
        IAlinkClient client = AlinkClientManager.getInstance().getAlinkClient();

        // Only hands the size to the client. The camera itself opens later, in setZoom.
        client.initCameraParam(params.width, params.height);

        AlinkClientManager.getInstance().registerVideoListener(avListener);



        return true;
    }

    @Override
    public void setPreviewTexture(SurfaceTexture surfaceTexture) {
        super.setPreviewTexture(surfaceTexture);
    }

    @Override
    public void setDisplayOrientation(int orientation) {
        cameraState.set(orientation);
    }

    @Override
    public boolean isPreviewing() {
        // Reports previewing whatever the camera state is.
        return true;
    }
}
