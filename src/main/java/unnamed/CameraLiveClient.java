/*
 * Receives camera frames from a bound remote service and exposes the newest one as an ImageInfo.
 * setZoom picks a camera id and binds the service. Once connected, the client registers its
 * callback with that id and the width and height saved by openCamera. Each onFrame call maps
 * shared memory, checks and clears a ready flag in its first byte, and copies the frame into
 * readInfo; getImageInfo then copies readInfo into latestInfo. Both copies are synchronized on the
 * client, so a read never sees a half-written frame; closeCamera unregisters the callback and
 * unbinds.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.os.IBinder;
import android.os.MemoryFile;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.autonavi.amapauto.ar.camera.ArCameraParam;
import com.autonavi.amapauto.ar.camera.model.ImageChannel;
import com.autonavi.amapauto.ar.camera.model.ImageInfo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class CameraLiveClient extends ArCameraBase {
    /**
     * Output frame that is reused: getImageInfo overwrites and returns this same object on each
     * call, so a caller that holds it across calls sees it change.
     */
    public ImageInfo latestInfo;
    /**
     * Staging frame filled by readOriginData from shared memory; it stays null until the first
     * frame arrives.
     */
    public ImageInfo readInfo;
    public CameraLiveService service;
    public Intent serviceIntent;
    public ArCameraParam cameraParam;
    public final String tag = CameraLiveClient.class.getSimpleName();
    public final ComponentName serviceName = new ComponentName("com.android.systemui", "com.rmt.camera.live.aidl.CameraLiveService");
    /**
     * One-byte scratch array the frame callback uses to read and clear the ready flag.
     */
    public DataBuffer buffer = new DataBuffer();

    @Override
    public int chooseFormat(ArrayList<Integer> arrayList) {
        // Always reports 0, whatever formats are offered.
        return 0;
    }

    @Override
    public boolean closeCamera() {
        Logger.debug(this.tag, "closeCamera: ", new Object[0]);
        // Closing only unregisters the callback and unbinds; the result is always true.
        unbindSystemUiServer();
        return true;
    }

    @Override
    public synchronized ImageInfo getImageInfo() {
        // No frame has been read yet, so there is nothing to copy.
        if (this.readInfo == null) {
            return null;
        }
        // Built once with a single channel whose capacity equals the readInfo buffer, so the copy
        // below always fits.
        if (this.latestInfo == null) {
            this.latestInfo = new ImageInfo();
            ImageChannel imageChannel = new ImageChannel();
            imageChannel.data = new byte[1572864];
            this.latestInfo.data.add(imageChannel);
        }
        ImageInfo target = this.latestInfo;
        ImageInfo source = this.readInfo;
        target.width = source.width;
        target.height = source.height;
        target.format = source.format;
        // readOriginData creates readInfo with one channel, so index 0 is present.
        ImageChannel sourceChannel = source.data.get(0);
        if (sourceChannel != null) {
            ImageChannel targetChannel = this.latestInfo.data.get(0);
            targetChannel.rowStride = sourceChannel.rowStride;
            targetChannel.pixelStride = sourceChannel.pixelStride;
            targetChannel.dataSize = sourceChannel.dataSize;
            // Copies only dataSize bytes, so bytes past it still hold data from older frames.
            // dataSize was clamped to the buffer length when it was read.
            System.arraycopy(sourceChannel.data, 0, targetChannel.data, 0, sourceChannel.dataSize);
        }
        Logger.debug(this.tag, "requestCameraData: latestImageInfo = {?}", new Object[]{this.latestInfo});
        return this.latestInfo;
    }

    /**
     * Set true only when the connection callback fires, and cleared on disconnect or unbind;
     * isPreviewing reports it.
     */
    public boolean isBound = false;
    public ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            Logger.debug(CameraLiveClient.this.tag, "onServiceConnected: service = {?}", new Object[]{iBinder});
            CameraLiveClient.setBound(CameraLiveClient.this, true);
            // Wraps the binder in the service proxy before the callback is registered.
            CameraLiveClient.setService(CameraLiveClient.this, CameraLiveService.Stub.asInterface(iBinder));
            try {
                // This needs cameraParam from openCamera. If cameraParam is still null, or the
                // remote call fails, the exception is only logged.
                CameraLiveClient.this.service.setCallback(CameraLiveClient.this.cameraId, CameraLiveClient.this.cameraParam.width, CameraLiveClient.this.cameraParam.height, CameraLiveClient.this.callback);
            } catch (Exception e) {
                Logger.debug(CameraLiveClient.this.tag, "onServiceConnected: excetion:{?}", new Object[]{Log.getStackTraceString(e)});
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Logger.debug(CameraLiveClient.this.tag, "onServiceDisconnected: className = {?}", new Object[]{componentName});
            // On connection loss the bound flag and the service are cleared, so a later
            // bindSystemUiServer can bind again.
            CameraLiveClient.setBound(CameraLiveClient.this, false);
            CameraLiveClient.setService(CameraLiveClient.this, null);
        }
    };
    /**
     * Set by setZoom: an argument of 0 maps to 1 and any other value maps to 0. It is sent with
     * every setCallback call.
     */
    public int cameraId;

    public final void bindSystemUiServer() {
        Logger.debug(this.tag, "bindSystemUiServer: mIsBinded = {?}", new Object[]{Boolean.valueOf(this.isBound)});
        // The intent is built once and reused for later binds.
        if (this.serviceIntent == null) {
            Intent intent = new Intent();
            this.serviceIntent = intent;
            intent.setComponent(this.serviceName);
        }
        if (!this.isBound) {
            // Flag 1 is Context.BIND_AUTO_CREATE, so the service is created if it is not running.
            // No bind is made while isBound is true.
            JniContext.getInstance().getContext().bindService(this.serviceIntent, this.connection, 1);
        }
    }

    /**
     * Called for each accepted frame; it fills readInfo under the client lock so that getImageInfo
     * never copies a partial frame.
     */
    public final synchronized void readOriginData(MemoryFile memoryFile, int width, int height, int dataSize) throws IOException {
        try {
            Logger.debug(this.tag, "readOriginData: width = {?},height = {?}", new Object[]{Integer.valueOf(width), Integer.valueOf(height)});
            // On the first frame, readInfo is created as YV12 with one fixed-size channel and
            // strides of -1; later frames reuse it unchanged.
            if (this.readInfo == null) {
                ImageInfo imageInfo = new ImageInfo();
                this.readInfo = imageInfo;
                imageInfo.format = ImageFormat.YV12;
                ImageChannel imageChannel = new ImageChannel();
                imageChannel.data = new byte[1572864];
                imageChannel.rowStride = -1;
                imageChannel.pixelStride = -1;
                this.readInfo.data.add(imageChannel);
            }
            ImageInfo info = this.readInfo;
            info.width = width;
            info.height = height;
            ImageChannel channel = info.data.get(0);
            if (channel != null) {
                // Clamps the count into the range from 0 to the buffer length: 2,000,000 becomes
                // 1,572,864 and -5 becomes 0, so readBytes stays inside the array.
                int length = Math.max(0, Math.min(dataSize, channel.data.length));
                channel.dataSize = length;
                // Reads from offset 0, so channel byte 0 holds the ready flag, which is already
                // cleared to 0.
                memoryFile.readBytes(channel.data, 0, 0, length);
            }
            Logger.debug(this.tag, "readOriginData: imageInfo = {?}", new Object[]{this.readInfo});
        } catch (Throwable e) {
            throw e;
        }
    }

    public final void unbindSystemUiServer() {
        Logger.debug(this.tag, "unbindSystemUiServer: mIsBinded = {?}", new Object[]{Boolean.valueOf(this.isBound)});
        try {
            // A null callback unregisters this client. Any failure is logged, and unbinding still
            // goes ahead.
            CameraLiveService currentService = this.service;
            if (currentService != null) {
                currentService.setCallback(this.cameraId, this.cameraParam.width, this.cameraParam.height, null);
            }
        } catch (Exception e) {
            Logger.debug(this.tag, "unbindSystemUiServer: exception:{?}", new Object[]{Log.getStackTraceString(e)});
        }
        if (this.isBound) {
            // Cleared here because onServiceDisconnected is not called when the client unbinds
            // itself.
            this.isBound = false;
            JniContext.getInstance().getContext().unbindService(this.connection);
        }
    }

    /**
     * Holds the one-byte flag array shared by all frame callbacks.
     */
    public class DataBuffer {
        public byte[] data = new byte[1];
    }

    @Override
    public boolean openCamera(ArCameraParam arCameraParam) {
        Logger.debug(this.tag, "initCamera: param  ={?}", new Object[]{arCameraParam});
        // Only stores the parameters; binding happens later in setZoom, and the connection
        // callback reads width and height from them.
        this.cameraParam = arCameraParam;
        return true;
    }

    @Override
    public boolean isPreviewing() {
        Logger.debug(this.tag, "isCameraOpened: {?}", new Object[]{Boolean.valueOf(this.isBound)});
        // True only while a connection is up, not merely after a bind request.
        return this.isBound;
    }

    @Override
    public boolean setZoom(int i) {
        Logger.debug(this.tag, "openCamera: cameraId={?}", new Object[]{Integer.valueOf(i)});
        if (i == 0) {
            this.cameraId = 1;
        } else {
            this.cameraId = 0;
        }
        // bindService is asynchronous, so frames start only after onServiceConnected registers the
        // callback.
        bindSystemUiServer();
        return true;
    }

    @Override
    public void setDisplayOrientation(int i) {
    }

    @Override
    public void setPreviewTexture(SurfaceTexture surfaceTexture) {
    }

    @Override
    public boolean isOpened() {
        Logger.debug(this.tag, "unInitCamera: ", new Object[0]);
        // Always returns true and does not check the binding.
        return true;
    }

    public static String tagOf(CameraLiveClient cameraLiveClient) {
        return cameraLiveClient.tag;
    }

    public static DataBuffer bufferOf(CameraLiveClient cameraLiveClient) {
        return cameraLiveClient.buffer;
    }

    public static CameraLiveService serviceOf(CameraLiveClient cameraLiveClient) {
        return cameraLiveClient.service;
    }

    public static CameraLiveCallBack callbackOf(CameraLiveClient cameraLiveClient) {
        return cameraLiveClient.callback;
    }

    /**
     * The static setters return the value they store, so they can be used inline.
     */
    public static boolean setBound(CameraLiveClient cameraLiveClient, boolean bound) {
        cameraLiveClient.isBound = bound;
        return bound;
    }

    public static CameraLiveService setService(CameraLiveClient cameraLiveClient, CameraLiveService liveService) {
        cameraLiveClient.service = liveService;
        return liveService;
    }

    {
        new File("/storage/emulated/0/rmtpic");
    }

    /**
     * Binder callback the service invokes for each frame with a shared-memory descriptor, the
     * frame's byte size and its dimensions.
     */
    public CameraLiveCallBack callback = new CameraLiveCallBack.Stub() {
        @Override
        public void onFrame(ParcelFileDescriptor parcelFileDescriptor, int size, int width, int height) {
            Logger.debug(CameraLiveClient.this.tag, "receiverMemory: size = {?},width = {?},height = {?}", new Object[]{Integer.valueOf(size), Integer.valueOf(width), Integer.valueOf(height)});
            try {
                // Maps the descriptor as a MemoryFile of size bytes; when the result is null,
                // nothing is read.
                MemoryFile memoryFile = ReflectUtil.createMemoryFile(parcelFileDescriptor, size, 3, "adas");
                if (memoryFile != null) {
                    // The first byte is a ready flag: 1 means a new frame, cleared to 0 once taken.
                    memoryFile.readBytes(CameraLiveClient.this.buffer.data, 0, 0, 1);
                    if (CameraLiveClient.this.buffer.data[0] == 1) {
                        CameraLiveClient.this.buffer.data[0] = 0;
                        // The flag is cleared in shared memory before the frame is copied, not
                        // after.
                        memoryFile.writeBytes(CameraLiveClient.this.buffer.data, 0, 0, 1);
                        CameraLiveClient.onFrameReceived(CameraLiveClient.this, memoryFile, width, height, size);
                    } else {
                        // Any flag value other than 1 means no new frame, so the memory is closed
                        // without copying.
                        Logger.debug(CameraLiveClient.this.tag, "receiverMemory: first byte is not 1!!!", new Object[0]);
                    }
                    // The mapping is closed after each frame and built again on the next callback.
                    memoryFile.close();
                    return;
                }
                Logger.debug(CameraLiveClient.this.tag, "receiverMemory: memoryFile is null", new Object[0]);
            } catch (Exception e) {
                // Any failure is logged and that frame is dropped.
                Logger.debug(CameraLiveClient.this.tag, "receiverMemory: e = {?}", new Object[]{Log.getStackTraceString(e)});
            }
        }
    };

    /**
     * Forwards to readOriginData, which takes the client lock.
     */
    public static void onFrameReceived(CameraLiveClient cameraLiveClient, MemoryFile memoryFile, int width, int height, int dataSize) throws IOException {
        cameraLiveClient.readOriginData(memoryFile, width, height, dataSize);
    }
}
