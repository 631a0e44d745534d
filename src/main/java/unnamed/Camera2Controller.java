/*
 * Drives an Android Camera2 device for an AR client: it picks a camera and output size, opens the
 * device on a dedicated handler thread, runs a repeating preview request into an ImageReader, and
 * copies each frame's planes into a small pool of ArImage slots that getImageInfo hands out. In
 * work mode 0 the reader's listener fills the pool on the camera thread, and consumers wait
 * briefly on consumeLock until a frame is ready; in work mode 1, chosen when a marker file exists,
 * getImageInfo pulls straight from the reader. Opening is a sequence: openCamera only stores the
 * requested format and size, setZoom then triggers selectAndOpenCamera, and stateCallback.onOpened
 * starts the preview. Device failures route through restartOrCloseCamera, which either schedules a
 * delayed reopen or closes everything and reports to CameraManagerNative. Arrival and request
 * timestamps feed rolling fps, interval and per-frame statistics kept in perfInfo.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import com.autonavi.amapauto.ar.camera.ArCameraParam;
import com.autonavi.amapauto.ar.camera.CameraManagerNative;
import com.autonavi.amapauto.ar.camera.model.ArCameraBaseInfo;
import com.autonavi.amapauto.ar.camera.model.ArCameraFrameInfo;
import com.autonavi.amapauto.ar.camera.model.ArImage;
import com.autonavi.amapauto.ar.camera.model.ArPerfInfo;
import com.autonavi.amapauto.ar.camera.model.ImageChannel;
import com.autonavi.amapauto.ar.camera.model.ImageInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 安卓CameraAPI2接口实现
 */
public class Camera2Controller extends ArCameraBase {

    private static final String TAG = "Camera2";
    /**
     * Size passed to the frame pool; startPreview creates the ImageReader with CAPACITY+3, so the
     * reader buffers up to 5 images.
     */
    private static final int CAPACITY = 2;
    
    public CameraDevice cameraDevice;
    public ImageReader imageReader;
    public ArCameraParam cameraParam;
    public Surface previewSurface;
    /**
     * Resolved once, at construction, from JniContext's context; selectAndOpenCamera returns false
     * when this is null.
     */
    public CameraManager cameraManager = (CameraManager) JniContext.getInstance().getContext().getSystemService(Context.CAMERA_SERVICE);
    
    public HandlerThread cameraThread;
    public Handler cameraHandler;

    public CameraCaptureSession captureSession;
    /**
     * Guards imageReader and the imageStartTime/imageCount frame window, shared by the listener,
     * by acquireImageInfo in work mode 1, and by closeCamera, which nulls the reader.
     */
    public Object imageReaderLock = new Object();
    
    /**
     * Slot currently lent out by acquireImageInfo with tag 2; stopPreview gives it back by setting
     * the tag to 0.
     */
    public ObjectPool.PooledItem<ArImage> curImageSlot;
    public ArImage curArImage;
    public Size previewSize;
    
    /**
     * Frame slots. Within this class a slot's tag means 0 when released or being overwritten, 1
     * when filled by convertImageData and ready, and 2 when lent to the caller of getImageInfo.
     */
    public ObjectPool<ArImage> imageBuffer = new ObjectPool<>(CAPACITY);
    
    /**
     * Timing record for the frame being received; onImageAvailable creates it, convertImageData
     * attaches it to the pooled ArImage in work mode 0 and then sets it to null, so the next frame
     * gets a new one.
     */
    public ArCameraFrameInfo frameInfo;
    // 相机传上来的帧的时间戳 、实际AR从GetImage接口收到帧的时间戳
    public ArrayList<Long> receiveTimestamps = new ArrayList<>();
    /**
     * Guards only getImageTimestamps, which getImageInfo writes from the caller's thread;
     * receiveTimestamps and intervalTimes are used without it.
     */
    public Object timestampLock = new Object();
    public ArrayList<Long> getImageTimestamps = new ArrayList<>();
    
    /**
     * Gaps in ms between consecutive frame arrivals; computePerfInfo averages them into
     * perfInfo.realIntervalTime and then clears them, about once a second.
     */
    public ArrayList<Long> intervalTimes = new ArrayList<>();
    
    /**
     * Monitor for the frame handoff: acquireImageInfo waits on it for up to 300 ms, and both the
     * post in convertImageData and closeCamera notify it.
     */
    public Object consumeLock = new Object();
    
    /**
     * Set in onOpened and cleared in closeCamera; while it is false, getImageInfo returns null and
     * setZoom tries to open the camera.
     */
    public boolean isCameraOpen = false;
    /**
     * True from the delayed restart's reopen until onOpened or closeCamera; while it is true, a
     * further failure closes the camera instead of restarting it again.
     */
    public boolean isRestarting = false;
    
    /**
     * Start of the current one-second frame-count window; 0 means no window is open. closeCamera
     * resets it.
     */
    public long imageStartTime = 0;
    public long imageCount = 0;
    
    /**
     * Arrival time of the previous frame, used to derive intervalTimes; 0 means no frame has
     * arrived yet, so the first frame after a close adds no interval.
     */
    public long receiveTimeStamp = 0;
    /**
     * Time of the last getImageInfo call; stopPreview logs the time elapsed since it.
     */
    public long requestTimeStamp = 0;
    
    //记录相机性能测试数据
    public ArPerfInfo perfInfo = new ArPerfInfo();
    //记录相机编码和解码格式
    public ArCameraBaseInfo baseInfo = new ArCameraBaseInfo();
    
    //工作模式: 0=管理方式   1=正常打开
    public int workMode = 0;
    //匹配空白字符
    public Pattern blankPattern = Pattern.compile("\\s*|\t|\r|\n");
    //当前使用的cameraId
    public String currentCameraId = "";
    
    /**
     * Restart switch written by setDisplayOrientation. Only the value 1 lets restartOrCloseCamera
     * and restartCamera schedule a reopen; any other value makes a device failure close the
     * camera.
     */
    public AtomicInteger restartCounter = new AtomicInteger();
    
    /**
     * Value read by loadThreadPriority; 0 means none was read, and the constructor then falls back
     * to defaultPriority.
     */
    public int threadPriority = 0;
    public int defaultPriority = -9;
    
    /*
     *  增加一个线程，开启cameraThread的io
     */
    public Camera2Controller() {
    	// The priority has to be loaded first because it is passed to the HandlerThread
    	// constructor; a file that parses to 0 also selects defaultPriority.
    	loadThreadPriority();
    	Logger.log(TAG, "priority:"+threadPriority);
        if (threadPriority == 0) {
            cameraThread = new HandlerThread("CameraHandler",defaultPriority );
        } else {
            cameraThread = new HandlerThread("CameraHandler",threadPriority );
        }
        // The thread must be started before getLooper can feed the Handler; every camera callback,
        // image listener, consumer wake-up and delayed restart runs on this looper.
        cameraThread.start();
        cameraHandler = new Handler(cameraThread.getLooper());

        // The mere existence of this marker file selects work mode 1, in which frames are pulled
        // in getImageInfo; its contents are not read.
        String path = "/sdcard/amapauto9/normal.txt";
        File file = new File(path);
        if (file.exists()) {
            workMode = 1;
        }
        // The mode is copied into both info objects, so it is visible in what getBaseInfo and
        // getPerfInfo return.
        baseInfo.workMode = workMode;
        perfInfo.workMode = baseInfo.workMode;
        Logger.log(TAG, "mCurrentWorkMode:" + workMode);
    }

    @Override
    public boolean openCamera(ArCameraParam cameraParam) {
        // Only records the request and copies the input format and size into baseInfo; the device
        // opens later through setZoom. A null param is stored as is, and then selectAndOpenCamera
        // skips size selection and getCameraFormat returns 0.
        this.cameraParam = cameraParam;
        Logger.log(TAG, "initCamera:");

        if (this.cameraParam != null) {
            baseInfo.inFormat = cameraParam.format;
            baseInfo.inWidth = cameraParam.width;
            baseInfo.inHeight = cameraParam.height;
            Logger.log(TAG, "initCamera:" + cameraParam);
        }

        return true;
    }

    @Override
    public boolean isOpened() {
        // Drops the preview surface, so the next startPreview feeds only the ImageReader; the
        // result is false on every call.
        Logger.log(TAG, "unInitCamera");
        previewSurface = null;
        return false;
    }

    @Override
    public ImageInfo getImageInfo() {
        // Returns null until onOpened has run. The request time goes in under timestampLock
        // because computePerfInfo can read that list from the camera thread.
        Logger.log(TAG, "requestCameraData isCameraOpen:" + isCameraOpen);
        if(!isCameraOpen)
            return null;

        requestTimeStamp = System.currentTimeMillis();
        synchronized (timestampLock) {
            getImageTimestamps.add(requestTimeStamp);
        }
        return acquireImageInfo();
    }

    @Override
    public void stopPreview() {
        // Hands the lent slot back only while it still carries tag 2, so a slot the producer has
        // already re-tagged is left alone; curImageSlot itself is not cleared.
        if(curImageSlot != null && curImageSlot.getTag() == 2) {
            curImageSlot.setTag(0);
        }
        Logger.log(TAG, "releaseImageInfo! curImageInfo:" + curArImage + ", reqConsumeTime:" + (System.currentTimeMillis()-requestTimeStamp));
    }

    @Override
    public boolean isPreviewing() {
        Logger.log(TAG, "isCameraOpen:" + isCameraOpen);
        return isCameraOpen;
    }

    @Override
    public ArPerfInfo getPerfInfo() {
        // Returns the live object that the camera thread keeps updating, not a snapshot.
        return perfInfo;
    }
    
    public final void computePerfInfo() {
        // Runs once per elapsed one-second frame window. calculateFps also trims each list,
        // leaving at most one entry older than a second.
        perfInfo.realReceiveImageFps = calculateFps(receiveTimestamps);
        synchronized (timestampLock) {
            perfInfo.realGetImageFps = calculateFps(getImageTimestamps);
        }

        // Integer mean of the arrival gaps since the previous call; the list is cleared so that
        // each value covers one window.
        perfInfo.realIntervalTime = calculateAverage(intervalTimes);
        intervalTimes.clear();
        Logger.log(TAG, "realIntervalTime:"+perfInfo.realIntervalTime);

        // Zero is treated as unset: a zero min or max takes the current reading before the
        // comparisons below.
        if (perfInfo.minReceiveImageFps == 0) {
            perfInfo.minReceiveImageFps = perfInfo.realReceiveImageFps;
        }
        if (perfInfo.maxReceiveImageFps == 0) {
            perfInfo.maxReceiveImageFps = perfInfo.realReceiveImageFps;
        }
        if (perfInfo.minRealGetImageFps == 0) {
            perfInfo.minRealGetImageFps = perfInfo.realGetImageFps;
        }
        if(perfInfo.maxRealGetImageFps == 0) {
            perfInfo.maxRealGetImageFps = perfInfo.realGetImageFps;
        }
        
        if(perfInfo.minRealGetImageFps > perfInfo.realGetImageFps)
            perfInfo.minRealGetImageFps = perfInfo.realGetImageFps;
        if(perfInfo.maxRealGetImageFps < perfInfo.realGetImageFps)
            perfInfo.maxRealGetImageFps = perfInfo.realGetImageFps;
        
        if(perfInfo.minReceiveImageFps > perfInfo.realReceiveImageFps)
            perfInfo.minReceiveImageFps = perfInfo.realReceiveImageFps;
        if(perfInfo.maxReceiveImageFps < perfInfo.realReceiveImageFps)
            perfInfo.maxReceiveImageFps = perfInfo.realReceiveImageFps;
    }

	/**
	 * Reads the whole file in one call sized by available(), strips every whitespace run with
	 * blankPattern, and parses the rest as an int, so a file holding -9 and a newline yields -9. A
	 * missing file leaves threadPriority at 0; only FileNotFoundException and IOException are
	 * caught here.
	 */
	public void loadThreadPriority() {
		File rootPath = new File("/sdcard/amapauto9/priority.txt");
		if (!rootPath.exists()) {
			return;
		}
		FileInputStream fis = null;
		try{
			fis = new FileInputStream(rootPath);
			int len = fis.available();
			byte[] readBytes = new byte[len];
			// An empty file gives a zero-length buffer, so nothing is parsed and threadPriority
			// stays as it was.
			if(fis.read(readBytes)>0){
				String res = new String(readBytes);
				Matcher m = blankPattern.matcher(res);
				String threadPriort = m.replaceAll(""); 
				threadPriort = threadPriort.trim();
				threadPriority = Integer.parseInt(threadPriort);
				}
		}catch (FileNotFoundException e) {
			Logger.log(TAG, "checkThreadPriortiy stack = "+Log.getStackTraceString(e));
		} catch (IOException e) {
			Logger.log(TAG, "checkThreadPriortiy stack = "+Log.getStackTraceString(e));
		} finally{
		    if(fis != null){
    			try {
    				fis.close();
    			} catch (Exception e) {
    				Logger.log(TAG, "close stack = "+Log.getStackTraceString(e));
    			}
		    }
		}
	}
    
    /**
     * Passes the requested format through convertCustomCameraFormat; returns 0 when openCamera has
     * not supplied a param.
     */
    public int getCameraFormat() {
        if (cameraParam == null) {
            Logger.log(TAG, "cameraParam is null!");
            return 0;
        }
        return convertCustomCameraFormat(cameraParam.format);
    }
    
    /**
     * Called from stateCallback on disconnect or error, on the camera thread. The close path sends
     * notifyCameraClosed before closeCamera, which in turn sends notifyCameraRestartEnd.
     */
    public final void restartOrCloseCamera() {
        // The first failure tries a delayed restart when restarts are enabled; otherwise, or while
        // a restart is already in progress, it closes for good.
        if(!isRestarting && 1 == restartCounter.get()) {
            restartCamera();
        }else {
            CameraManagerNative.notifyCameraClosed();
            closeCamera();
        }
    }

    /**
     * 开启相机
     */
    @SuppressLint("MissingPermission")
    public final boolean selectAndOpenCamera() {

        // Opening is asynchronous: the manager's openCamera only queues the request, and
        // stateCallback reports the result on cameraHandler. Apart from a null manager, every path
        // returns true, including those where an exception is caught.
        if (null == cameraManager) {
            Logger.log(TAG, "manager is null!");
            return false;
        }

        try {
            FuncConfig mAppConfig = FuncConfig.getInstance();
            // The config value 3 is the default and means no custom id, so the code falls through
            // to enumerating the system's cameras.
            String customCameraId = mAppConfig.getString(FuncConfig.KEY_GET_AR_CAMERA_ID, "3");
            Logger.log(TAG, "customCameraId:" + customCameraId);
            if ( !"3".equalsIgnoreCase(customCameraId)) { //使用自定义Id
                // A custom id is opened even when no size could be chosen; previewSize then keeps
                // its earlier value, and startPreview returns early if that is null. Only this
                // branch records currentCameraId, which chooseFormat queries later.
                CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(customCameraId);
                if (characteristics != null) {
                    StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                    if (map != null && cameraParam != null) {
                        // get the smallest size that covers the requested size
                        previewSize = chooseOptimalSize(map.getOutputSizes(getCameraFormat()), cameraParam.width, cameraParam.height);
                        Logger.log(TAG, "previewSize:" + previewSize);
                    }
                    currentCameraId = customCameraId;
                    Logger.log(TAG, "use the custom Id,  currentCameraId:" + currentCameraId);
                    cameraManager.openCamera(customCameraId, stateCallback, cameraHandler);
                    return true;
                } else {
                    Logger.log(TAG, "characteristics is null!");
                }
            }
            // The first id whose characteristics are non-null is opened and the method returns, so
            // no second camera is ever tried.
            String[] ids = cameraManager.getCameraIdList();
            for (String cameraId : ids) {
                CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
                if (characteristics != null) {
                    StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                    if (map != null && cameraParam != null) {
                        // get the smallest size that covers the requested size
                        previewSize = chooseOptimalSize(map.getOutputSizes(getCameraFormat()), cameraParam.width, cameraParam.height);
                        Logger.log(TAG, "previewSize:" + previewSize);
                    }

                    // A non-null label from getLabel replaces the enumerated id for both baseInfo
                    // and the open call, while previewSize was chosen from the enumerated camera's
                    // map.
                    String cameraIdOut = getLabel() != null ?
                            getLabel() : cameraId;
                    baseInfo.cameraId = cameraIdOut;
                    Logger.log(TAG, "cameraId:" + cameraIdOut);
                    cameraManager.openCamera(cameraIdOut, stateCallback, cameraHandler);
                    return true;
                } else {
                    Logger.log(TAG, "characteristics is null!");
                }
            }

            // Reached when the id list is empty or no camera returned characteristics; nothing is
            // opened.
            return true;
        } catch (CameraAccessException e) {
            Logger.log(TAG, "CameraAccessException:" + Log.getStackTraceString(e));
        } catch (Exception e) {
            Logger.log(TAG, "exception:" + Log.getStackTraceString(e));
        }

        return true;
    }
    
    /**
     * 计算FPS
     * @param queue 时间戳队列
     */
    public float calculateFps(ArrayList<Long> queue) {
        // Counts the frame gaps inside the last second, walking backward from the newest, and
        // divides by their span. Example at now=10000 with queue 8500, 8800, 9100, 9400, 9700,
        // 9990: firstValid is 9990, lastValid 9100 and reseveCount 3, giving 3*1000/890, about
        // 3.37 fps.
        long curTimestamp = System.currentTimeMillis();
        long minStartTime = curTimestamp - 1000;
        long firstValid = 0;
        long lastValid = 0;

        int index;
        int reseveCount = 0;
        int timeCount = queue.size();
        Logger.log(TAG, "timeCount:" + timeCount);
        // Fewer than two stamps hold no interval, so the rate is 0.
        if(timeCount < 2)
        {
            Logger.log(TAG, "have no enough time");
            return 0.0f;
        }
        
        // When even the newest stamp is more than a second old, nothing arrived recently and the
        // rate is 0.
        if(queue.get(timeCount-1) < minStartTime) {
            Logger.log(TAG, "have no enough time");
            return 0.0f;
        }
        
        Long longTimestamp = queue.get(timeCount-1);
        firstValid = (longTimestamp != null ? longTimestamp : 0);
        // Walks back from the second newest entry; at the first stale entry, index moves up to the
        // oldest in-window entry. If every entry is in the window, the loop ends at -1, which is
        // reset to 0 below, and nothing is trimmed.
        for (index = timeCount-2; index >= 0; --index) {
            longTimestamp = queue.get(index);
            long curTime = (longTimestamp != null ? longTimestamp : 0);
            if (curTime < minStartTime) {
                ++index;
                break;
            } else {
                lastValid = curTime;
            }
            ++reseveCount;
        }
        if (index < 0) {
            index = 0;
        }
        Logger.log(TAG, "firstValid:"+firstValid+", fpsCount:"+reseveCount+", lastValid:"+lastValid+", validIndex:"+index);
        // Drops the first index-1 entries, keeping the one just before the window; in the example
        // index is 2, so only 8500 is removed and 8800 stays.
        if (index > 0) {
            int count = 0;
            Iterator iterator = queue.iterator();
            while (iterator.hasNext()) {
                iterator.next();
                ++count;
                if (count < index) {
                    iterator.remove();
                } else {
                    break;
                }
            }
        }
        
        // When only the newest entry is in the window there is no gap to measure, so 1 fps is
        // reported; equal first and last stamps return 1 the same way, which avoids a division by
        // zero.
        if (0 == reseveCount) {
            return 1.0f;
        }
        
        long timestampDiff = firstValid - lastValid;
        if (0 == timestampDiff) {
            return 1.0f;
        }
        
        return (float) (reseveCount * 1000.0 / timestampDiff);
    }
    

    /**
     * Truncated integer mean kept in a long sum; null or empty gives 0, and 33, 34, 34 gives 101/3
     * = 33.
     */
    public long calculateAverage(ArrayList<Long> queue) {
        long value = 0;
        if(queue == null)
            return 0;
        
        int count = queue.size();
        if(count > 0)
        {
            for (int i = 0; i < count; i++) {
                value += queue.get(i);
            }
            value = (long)(value/count);
        }

        return value;
    }

    /**
     * 相机打开或关闭回调
     */
    public CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {

        // Runs on cameraHandler. The device is stored before startPreview, which reads it;
        // isCameraOpen is set even when startPreview returns early for a missing size or reader.
        @Override
        public void onOpened(CameraDevice cameraDevice) {
            Logger.log(TAG, "StateCallback onOpened camera: " + cameraDevice);
            Camera2Controller.this.cameraDevice = cameraDevice;
            startPreview();
            isCameraOpen = true;
            isRestarting = false;
            //此处开启预览
        }

        // Disconnect and error take the same route through restartOrCloseCamera, which closes the
        // session, device and reader before any reopen is scheduled.
        @Override
        public void onDisconnected(CameraDevice cameraDevice) {
            Logger.log(TAG, "StateCallback onDisconnected camera: " + cameraDevice);
            restartOrCloseCamera();
            Camera2Controller.this.cameraDevice = null;
        }

        @Override
        public void onError(CameraDevice cameraDevice, int error) {
            Logger.log(TAG, "StateCallback onError camera: " + cameraDevice + ", error: " + error);
            restartOrCloseCamera();
            Camera2Controller.this.cameraDevice = null;
        }

        @Override
        public void onClosed(CameraDevice camera) {
            super.onClosed(camera);
            Logger.log(TAG, "StateCallback onClosed camera: " + camera);
        }
    };

    /**
     * 关闭相机
     */
    @Override
    public boolean closeCamera() {
        // Tears down in dependency order: the session (stop repeating, abort in-flight captures,
        // close), then the device, then the reader. Each stage has its own try, so a failure in
        // one still lets the rest run, and the finally block resets state in every case.
        Logger.log(TAG, "closeCamera: ");

        try {
            if (null != captureSession) {
                captureSession.stopRepeating();
                captureSession.abortCaptures();
                captureSession.close();
                captureSession = null;
            }
        } catch (Exception ex) {
            Logger.log(TAG, "stopRepeating: stack = " + Log.getStackTraceString(ex));
        }


        Logger.log(TAG, "closeCamera");
        try {
            if (null != cameraDevice) {
                cameraDevice.close();
                cameraDevice = null;
            }

        }  catch (Exception ex) {
            Logger.log(TAG, "closeCamera: stack = " + Log.getStackTraceString(ex));
        }
        
        Logger.log(TAG, "close imageReader");
        try {
            // Held under imageReaderLock so that neither the listener nor a work-mode-1 pull can
            // use the reader while it is being closed; the frame window is reset here as well.
            synchronized (imageReaderLock) {
                imageStartTime = 0;
                imageCount = 0;
                if (null != imageReader) {
                    imageReader.close();
                    imageReader = null;
                }
            }
            Logger.log(TAG, "closeCamera end!");
        } catch (Exception ex) {
            Logger.log(TAG, "closeImageReader: stack = " + Log.getStackTraceString(ex));
        } finally {

            isCameraOpen = false;
            isRestarting = false;
            // Sent on every close, including the close inside restartCamera, which happens before
            // notifyCameraRestartBegin.
            CameraManagerNative.notifyCameraRestartEnd();
            //reset all parame
            if(cameraHandler != null) {
                // Removes every pending message on the camera looper, including a delayed reopen
                // posted by an earlier restartCamera; restartCamera posts its own only after this
                // returns.
                cameraHandler.removeCallbacksAndMessages(null);
            }
            
            synchronized (timestampLock) {
                getImageTimestamps.clear();
            }
            receiveTimestamps.clear();
            intervalTimes.clear();
            receiveTimeStamp = 0;
            requestTimeStamp = 0;

            // Empties the pool and wakes one getImageInfo caller blocked in its 300 ms wait, so
            // that caller finds no frame and returns null.
            synchronized (consumeLock) {
                imageBuffer.clear();
                consumeLock.notify();
            }
        }
        return true;
    }



    /**
     * 打开相机预览
     */
    public final void startPreview() {
        // Runs from onOpened on the camera thread. It needs both cameraDevice and previewSize; if
        // either is missing it returns before a reader exists, and no frames ever arrive.
        Logger.log(TAG, "startPreview: ");

        try {
            if (null == cameraDevice) {
                Logger.log(TAG, "curCamera is null");
                return;
            }

            if (null == previewSize) {
                Logger.log(TAG, "previewSize is null");
                return;
            }

            // The output fields report what the camera will deliver, which can differ from the
            // requested size kept in baseInfo's in fields.
            baseInfo.outWidth = previewSize.getWidth();
            baseInfo.outHeight = previewSize.getHeight();
            baseInfo.outFormat = getCameraFormat();
            // The listener and the work-mode-1 path each close an image right after copying it, so
            // reader slots are returned quickly.
            imageReader = ImageReader.newInstance(previewSize.getWidth(), previewSize.getHeight(), getCameraFormat(), CAPACITY+3);
            Logger.log(TAG, "startPreview: imageReader = " + imageReader);

            if (null == imageReader) {
                Logger.log(TAG, "imageReader is null");
                return;
            }

            final CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            if (null == builder) {
                Logger.log(TAG, "builder is null");
                return;
            }

            initRequestBuilder(builder);
            // The repeating request gets only one target: previewSurface when it is set, otherwise
            // the reader's surface.
            builder.addTarget(null != previewSurface ? previewSurface : imageReader.getSurface());

            // A session must list every surface that its requests target, so the preview surface
            // joins the reader's surface when present; session callbacks run on cameraHandler.
            cameraDevice.createCaptureSession(null != previewSurface ? Arrays.asList(imageReader.getSurface(), previewSurface) : Arrays.asList(imageReader.getSurface()), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    try {
                        Logger.log(TAG, "onConfigured: session = " + session);
                        // The session is stored before the repeating request starts, so
                        // closeCamera can stop it even if setRepeatingRequest throws, which is
                        // only logged.
                        captureSession = session;
                        CaptureRequest request = builder.build();
                        if (null != captureSession) {
                            captureSession.setRepeatingRequest(request, null, null);
                        }
                    } catch (Throwable ex) {
                        Logger.log(TAG, "onConfigured: " + Log.getStackTraceString(ex));
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                    Logger.log(TAG, "onConfigureFailed: ");
                    // A failed configuration ends the camera without attempting a restart.
                    CameraManagerNative.notifyCameraClosed();
                    closeCamera();
                }
            }, cameraHandler);
        } catch (Exception ex) {
            Logger.log(TAG, "startPreview: stack = {?}", Log.getStackTraceString(ex));
        }


        // The push listener is installed only in work mode 0; in mode 1, frames are pulled in
        // acquireImageInfo instead.
        if(workMode == 0 && imageReader != null) {
            imageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
                @Override
                public void onImageAvailable(ImageReader reader) {
                    if(Logger.isDebugEnabled())
                        Logger.log(TAG, "onImageAvailable start");
                    // Per-frame work on the camera thread: record the arrival gap, count frames in
                    // one-second windows, copy the frame into the pool, then close the image.
                    long startReceiveTimeStamp = System.currentTimeMillis();
                    if (frameInfo == null) {
                        frameInfo = new ArCameraFrameInfo();
                    }
                    frameInfo.mReceiveImageTimeStamp = startReceiveTimeStamp;
                    // Example: arrivals at 1000 and 1033 add an interval of 33 and update the min
                    // and max, where a stored 0 still means unset.
                    if (0 != receiveTimeStamp) {
                        long intervalTime = startReceiveTimeStamp - receiveTimeStamp;
                        if (perfInfo.minIntervalTime > intervalTime || 0 == perfInfo.minIntervalTime) {
                            perfInfo.minIntervalTime = intervalTime;
                        }
                        if (perfInfo.maxIntervalTime < intervalTime || 0 == perfInfo.maxIntervalTime) {
                            perfInfo.maxIntervalTime = intervalTime;
                        }
                        intervalTimes.add(intervalTime);
                    }
                    receiveTimeStamp = startReceiveTimeStamp;
                    // Holding imageReaderLock keeps closeCamera from closing the reader in the
                    // middle of a read.
                    synchronized (imageReaderLock) {
                        if (reader != null) {
                            Image image = reader.acquireNextImage();
                            if(Logger.isDebugEnabled())
                                Logger.log(TAG, "onImageAvailable image= " + image);
                            if(image != null)
                            {
                                // Frames are counted until a second has passed since the window
                                // began; the frame that crosses the mark is not counted, ends the
                                // window and triggers computePerfInfo.
                                if(imageStartTime == 0)
                                {
                                    imageStartTime = System.currentTimeMillis();
                                }
                                if(System.currentTimeMillis()-imageStartTime < 1000)
                                {
                                    ++imageCount;
                                }
                                else
                                {
                                    Logger.log(TAG, "onImageAvailable FPS:"+imageCount);
                                    imageCount = 0;
                                    imageStartTime = 0;
                                    computePerfInfo();
                                    Logger.log(TAG, "realReceiveImageFps:"+perfInfo.realReceiveImageFps+", realGetImageFps:"+perfInfo.realGetImageFps);
                                }
                            }

                            // The planes are copied into a pool slot before the image is closed; a
                            // null image is passed through too, and convertImageData returns null
                            // for it.
                            convertImageData(image);

                            if (image != null) {
                                image.close();
                                // Arrival is recorded only for frames actually acquired, which is
                                // what realReceiveImageFps measures.
                                receiveTimestamps.add(startReceiveTimeStamp);
                            }
                        }
                    }


                    long endReceiveTimeStamp = System.currentTimeMillis();
                    if(Logger.isDebugEnabled())
                        Logger.log(TAG, "onImageAvailable end, startReceiveTimeStamp:"+startReceiveTimeStamp+", endReceiveTimeStamp:"
                            +endReceiveTimeStamp+", consumeTime:"+(endReceiveTimeStamp-startReceiveTimeStamp));
                }
            }, cameraHandler);
        }
    }

    /**
     * Applied to the preview request before its target is added; here it only logs, so the
     * template defaults stand, and an override can set request keys.
     */
    public void initRequestBuilder(CaptureRequest.Builder builder) {
        Logger.log(TAG, "camera2 initImageReaderBuilder");
    }

    @Override
    public boolean setZoom(int i) {
        // The argument is ignored: unless onOpened has already marked the camera open, this opens
        // it through selectAndOpenCamera; restartCamera reopens through this call with 0.
        Logger.log(TAG, "openCamera isCameraOpen:" + isCameraOpen);
        if (isCameraOpen)
            return true;

        return selectAndOpenCamera();
    }

    /**
     * 根据预览界面的宽高选择对应的尺寸
     * @param size 预览的尺寸
     * @param width 当前view的宽
     * @param height 当前view的高
     */
    public Size chooseOptimalSize(Size[] size, int width, int height) {
        // Picks the smallest-area size that covers the request, matching the request's longer side
        // against the size's width. Example: a 1280x720 request with 640x480, 1280x720 and
        // 1920x1080 keeps the last two and returns 1280x720; a 720x1280 request is matched the
        // same way.
        int len = size == null ? 0 : size.length;
        Logger.log(TAG, "length:" + len + ",sizeMap:" + size + ",width:" + width + ",height:" + height);

        if(size != null && len > 0)
        {
            List<Size> optimalSizes = new ArrayList<>();

            for (Size nowSize : size) {
                if(width > height)
                {
                    if (nowSize.getWidth() >= width && nowSize.getHeight() >= height)
                        optimalSizes.add(nowSize);
                }
                else
                {
                    if (nowSize.getWidth() >= height && nowSize.getHeight() >= width)
                        optimalSizes.add(nowSize);
                }
            }

            Logger.log(TAG, "size:" + optimalSizes.size());
            // pick the smallest of those, assuming we found any
            if (optimalSizes.size() > 0) {
                return Collections.min(optimalSizes, new Comparator<Size>() {
                    @Override
                    public int compare(Size lhs, Size rhs) {
                        return Long.signum(lhs.getWidth() * lhs.getHeight()
                                - rhs.getWidth() * rhs.getHeight());
                    }
                });
            } else {
                // When no size covers the request, the first size in the map's order is used,
                // which is not necessarily the largest.
                return size[0];
            }
        }
        else
        {
            // With no sizes listed for the format, the requested size is used unchanged.
            return new Size(width, height);
        }
    }

    @Override
    public void setPreviewTexture(SurfaceTexture surfaceTexture) {
        // Takes effect only at the next startPreview, which reads previewSurface when it builds
        // the session.
        previewSurface = new Surface(surfaceTexture);
    }

    @Override
    public int chooseFormat(ArrayList<Integer> formats) {
        // Fills formats with the supported subset from filterSupportedFormats and returns its
        // count, or 0 after an access error. Until a custom id has been opened it inspects the
        // first camera with a non-empty format list; after that it uses currentCameraId.
        Logger.log(TAG, "getCameraSupportFormat: start");
        int supportNums = 0;
        try {
            if (TextUtils.isEmpty(currentCameraId)) {
                for (String id : cameraManager.getCameraIdList()) {
                    CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(id);
                    if (null == characteristics) {
                        continue;
                    }

                    StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                    if (null != map) {
                        int[] targetFormats = map.getOutputFormats();
                        if (null != targetFormats && targetFormats.length > 0) {
                            Logger.log(TAG, "getCameraSupportFormat: target formats = " + targetFormats);
                            supportNums = filterSupportedFormats(targetFormats, formats);
                            Logger.log(TAG, "getCameraSupportFormat: formats = " + formats);
                            break;
                        }
                    }
                }
            }else {
                CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(currentCameraId);
                if (null != characteristics) {
                    StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                    if (null != map) {
                        int[] targetFormats = map.getOutputFormats();
                        if (null != targetFormats && targetFormats.length > 0) {
                            Logger.log(TAG, "getCameraSupportFormat: target formats = " + targetFormats);
                            supportNums = filterSupportedFormats(targetFormats, formats);
                            Logger.log(TAG, "getCameraSupportFormat: formats = " + formats);
                        }
                    }
                }
            }
        } catch (CameraAccessException ex) {
            Logger.logThrowable(TAG, Log.getStackTraceString(ex), ex);
        }

        Logger.log(TAG, "getCameraSupportFormat: supportNums = " + supportNums);
        return supportNums;
    }

    /**
     * Keeps, in the camera's order, each output format found in the allow list, up to 5, and
     * appends them to the caller's list without clearing it. Example: camera formats YUV_420_888,
     * JPEG and NV21 keep YUV_420_888 and NV21 and return 2.
     */
    public final int filterSupportedFormats(int[] srcFormats, ArrayList<Integer> formats) {
        int nums = 0;
        ArrayList<Integer> filterFormats = new ArrayList<>();
        filterFormats.add(ImageFormat.NV21);
        filterFormats.add(ImageFormat.YUV_420_888);
        filterFormats.add(ImageFormat.YUV_422_888);
        filterFormats.add(ImageFormat.YV12);
        // The raw codes 1 and 3 are the values convertCustomCameraFormat produces, so converted
        // custom formats also pass this filter.
        filterFormats.add(1);
        filterFormats.add(3);
        if (null != srcFormats && srcFormats.length > 0) {
            Logger.log(TAG, "getCameraSupportFormat: length = " + srcFormats.length);

            for (int srcFormat : srcFormats) {
                if (filterFormats.contains(srcFormat)) {
                    // Matches beyond five are skipped, but the loop keeps scanning.
                    if (nums < 5) {
                        formats.add(srcFormat);
                        nums += 1;
                    }
                }
            }
        } else {
            Logger.log(TAG, "no srcFormats!");
        }

        Logger.log(TAG, "nums:" + nums);
        return nums;
    }

    @Override
    public void setDisplayOrientation(int i) {
        // Stores the argument in restartCounter; only the value 1 enables delayed restarts, and no
        // orientation is applied.
        restartCounter.set(i);
    }

    /**
     * Copies a frame's planes into a pool slot and marks it ready with tag 1. It first asks the
     * pool with acquire(0); if that fails, it reclaims a slot through acquire(1) under consumeLock
     * and resets the tag to 0. Returns null when no slot or no planes are available.
     */
    public final ImageInfo convertImageData(Image image) {
        if (image != null) {
            ObjectPool.PooledItem<ArImage> imageSlot = imageBuffer.acquire(0);
            if(imageSlot == null) {
                synchronized (consumeLock) {
                    Logger.log(TAG, "arImage is null!");
                    imageSlot = imageBuffer.acquire(1);
                    if (imageSlot == null) {
                        Logger.log(TAG, "have no usable cache data!");
                        return null;
                    }
                    imageSlot.setTag(0);
                }
            }
            ArImage arImage = imageSlot.getItem();
            // Slots start empty; the ArImage is created on first use and then reused, together
            // with its channel arrays.
            if(arImage == null) {
                arImage = new ArImage();
                imageSlot.setItem(arImage);
            }

            ImageInfo imageInfo = arImage.imageInfo;

            imageInfo.format = image.getFormat();
            imageInfo.width = image.getWidth();
            imageInfo.height = image.getHeight();
            // Both stamps are the copy time, not the Image's sensor timestamp.
            imageInfo.timestamp = System.currentTimeMillis();
            imageSlot.setTimestamp(System.currentTimeMillis());
            if(Logger.isDebugEnabled())
                Logger.log(TAG, "format:" + imageInfo.format + ", width:" + imageInfo.width + ", height:" + imageInfo.height+",timestamp:"+imageInfo.timestamp + ", curTimestamp:" + System.currentTimeMillis());

            Image.Plane[] planes = image.getPlanes();
            if(Logger.isDebugEnabled()) {
                Logger.log(TAG, "readImage: planes = " + planes);
            }

            if (null == planes) {
                Logger.log(TAG, "planes is null!");
                return null;
            }

            int count = planes.length;
            if(Logger.isDebugEnabled())
                Logger.log(TAG, "readImage: planes count= " + count);
            for (int i = 0; i < count; i++) {
                ImageChannel curChannel = null;

                // Channels grow to match the plane count and are reused from frame to frame; extra
                // channels left from a frame with more planes stay in the list.
                if (i < imageInfo.data.size()) {
                    curChannel = imageInfo.data.get(i);
                } else {
                    curChannel = new ImageChannel();
                    imageInfo.data.add(curChannel);
                }

                if (null == curChannel) {
                    Logger.log(TAG, "error:channel is null!");
                    return null;
                }

                Image.Plane plane = planes[i];
                ByteBuffer buffer = plane.getBuffer();
                // A heap buffer's backing array is referenced directly, without a copy; a direct
                // buffer is copied into the channel's array, which is reallocated only when
                // remaining() changes.
                if (buffer.hasArray()) {
                    curChannel.data = buffer.array();
                } else {
                    if(curChannel.data == null || curChannel.data.length != buffer.remaining()) {
                        curChannel.data = new byte[buffer.remaining()];
                    }
                    buffer.get(curChannel.data);
                }
                curChannel.rowStride = plane.getRowStride();
                curChannel.pixelStride = plane.getPixelStride();
                curChannel.dataSize = curChannel.data.length;
                if(Logger.isDebugEnabled())
                    Logger.log(TAG, "readImage: channel.rowStride={?},channel.pixelStride={?},channel.dataSize={?}",
                        curChannel.rowStride,curChannel.pixelStride,curChannel.dataSize);
            }

            imageSlot.setTag(1);
            // The wake-up is posted rather than sent inline, so it runs on the camera thread after
            // the current listener call has returned and released imageReaderLock.
            if(workMode == 0) {
                //设置帧信息
                arImage.mFrameInfo = frameInfo;
                // Expects frameInfo to have been set by onImageAvailable for this frame, which
                // holds in work mode 0; nulling it makes the next frame start a new record.
                arImage.mFrameInfo.mEnqueueTimeStamp = System.currentTimeMillis();
                frameInfo = null;

                //通知在线程中进行回调
                cameraHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(Logger.isDebugEnabled())
                            Logger.log(TAG, "notify the consume thread!");
                        synchronized (consumeLock) {
                            consumeLock.notify();
                        }
                    }
                });
            }
            if(Logger.isDebugEnabled())
                Logger.log(TAG, "convertImageData! arImage:"+arImage);
            return imageInfo;
        }
        return null;
    }

    /**
     * Work mode 0 takes a ready frame from the pool, waiting up to 300 ms for one; work mode 1
     * pulls the next image from the reader and converts it on the caller's thread.
     */
    public final ImageInfo acquireImageInfo() {
        if(workMode == 0) {
            ImageInfo imageInfo = null;
            long waitTime = 0;
            //安全取值
            {
                // An unlocked probe: if no frame is ready, the caller waits on consumeLock until
                // the producer's post or closeCamera notifies it, or 300 ms pass; a frame landing
                // 40 ms later ends the wait after about 40 ms.
                if (imageBuffer.acquire(1) == null) {
                    Logger.log(TAG, "curImageInfo is null!");

                    waitTime = System.currentTimeMillis();

                    synchronized (consumeLock) {
                        try {
                            consumeLock.wait(300);
                        } catch (InterruptedException e) {
                            Logger.logThrowable(TAG, e.toString(), e);
                        }
                    }
                }
                if (waitTime != 0) {
                    Logger.log(TAG, "wait time:" + (System.currentTimeMillis() - waitTime));
                }

                // The actual take happens under consumeLock, the lock convertImageData holds while
                // reclaiming a ready slot, and tag 2 marks the slot as lent out until stopPreview.
                synchronized (consumeLock) {
                    curImageSlot = imageBuffer.acquire(1);
                    if (null != curImageSlot) {
                        curImageSlot.setTag(2);
                    }
                }
                if (null == curImageSlot) {
                    Logger.log(TAG, "after wait, get the null image");
                    return null;
                }

                ArImage arImage = curImageSlot.getItem();
                curArImage = arImage;
                if(arImage == null) {
                    return null;
                }
                //设置frameInfo中获取出队列数据的事件
                curArImage.mFrameInfo.mDequeueTimeStamp = System.currentTimeMillis();
                // perfInfo keeps the timing records of the 30 most recently handed-out frames,
                // dropping the oldest first.
                perfInfo.frameInfos.add(curArImage.mFrameInfo);
                if(perfInfo.frameInfos.size() > 30) {
                    perfInfo.frameInfos.remove(0);
                }
                curImageSlot.setTag(2);
                imageInfo = curArImage.imageInfo;
            }

            Logger.log(TAG, "readImage: imageInfo = " + curArImage);
            return imageInfo;
        }
        // Work mode 1: the image is copied and closed inside imageReaderLock, so closeCamera
        // cannot close the reader between acquire and close; acquireNextImage yields null when no
        // new frame is queued, giving a null result.
        synchronized (imageReaderLock) {
            if (imageReader != null) {
                Image image = imageReader.acquireNextImage();
                Logger.log(TAG, "requestImage image= " + image);
                ImageInfo imageInfo = null;
                if(image != null)
                {
                    if(imageStartTime == 0)
                    {
                        imageStartTime = System.currentTimeMillis();
                    }
                    // The same one-second window as in the listener, here counting frames pulled
                    // by callers.
                    if(System.currentTimeMillis()-imageStartTime < 1000)
                    {
                        ++imageCount;
                    }
                    else
                    {
                        Logger.log(TAG, "onImageAvailable FPS:"+imageCount);
                        imageCount = 0;
                        imageStartTime = 0;
                        computePerfInfo();
                        Logger.log(TAG, "realGetImageFps:"+perfInfo.realGetImageFps);
                    }
                    imageInfo = convertImageData(image);
                    image.close();
                }
                return imageInfo;
            }
        }
        return null;
    }

    /**
     * Translates two custom format codes to 1 and 3 and passes every other value through; the
     * result feeds getOutputSizes, the ImageReader and baseInfo.outFormat.
     */
    public final int convertCustomCameraFormat(int format) {
        Logger.log(TAG, "convertCustomCameraFormat: format = " + format);
        if (format == 33554483) {
            return 1;
        } else if(format == 33554482) {
            return 3;
        } else {
            return format;
        }
    }

    /**
     * Closes at once, reports restart begin, and reopens through setZoom 10 seconds later on the
     * camera thread, but only if restartCounter is 1 at both checks. Example:
     * setDisplayOrientation(0) during the wait, or any closeCamera call, cancels the reopen.
     */
    public void restartCamera() {
        Logger.log(TAG, "restartCamera start");
        if (1 == restartCounter.get()) {
            closeCamera();
            CameraManagerNative.notifyCameraRestartBegin();
            cameraHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (1 == restartCounter.get()) {
                        // isRestarting is set before the reopen, so a failure of this attempt
                        // closes the camera for good; notifyCameraRestartEnd is sent before the
                        // outcome is known.
                        isRestarting = true;
                        CameraManagerNative.notifyCameraRestartEnd();
                        setZoom(0);
                    }
                }
            }, 10 * 1000);
        }
    }

    @Override
    public ArCameraBaseInfo getBaseInfo() {
        return baseInfo;
    }
}
