/*
 * A singleton that picks one ArCameraController at construction and forwards camera calls to it.
 * Every call becomes a no-op, or returns false, null or an empty result, when none was picked.
 * AlinkArCamera is used when the FuncConfig flag is set, P1Camera when Build.MODEL is "P1", and
 * otherwise ChannelManager's config; any throwable leaves cameraImpl null. openCamera starts a
 * HandlerThread whose handler requestCameraData uses to pass frame planes to SocolNative away from
 * the caller's thread, and closeCamera quits it. startAR and stopAR record the state, set the
 * display orientation and notify native code.
 */
package com.autonavi.amapauto.ar.camera;

import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import androidx.annotation.Keep;

import com.autonavi.amapauto.ar.camera.model.ArCameraBaseInfo;
import com.autonavi.amapauto.ar.camera.model.ArPerfInfo;
import com.autonavi.amapauto.ar.camera.model.ImageInfo;
import com.autonavi.amapauto.socol.SocolNative;

import java.util.ArrayList;

import unnamed.AlinkArCamera;
import unnamed.ArCameraController;
import unnamed.ChannelManager;
import unnamed.FuncConfig;
import unnamed.Logger;
import unnamed.P1Camera;

@Keep
public class CameraManager {

	public static final int CAMERA_FACING_FRONT = 0;
	public static final int CAMERA_FACING_BACK = 1;
	public static final int CAMERA_FACING_EXTERNAL = 2;

	public static final int AR_STATE_STOPED = 0;
	public static final int AR_STATE_STARTED = 1;
	public int mArState = AR_STATE_STOPED;

	public static final String MODEL_P1 = "P1";

	/**
	 * Created eagerly when the class loads, so the device probing in the constructor runs once per
	 * process.
	 */
	public final static CameraManager ourInstance = new CameraManager();

	public ArCameraController cameraImpl;

	public HandlerThread mSocolDataThread;
	public Handler mSocolDataHandler;
	public final String TAG = "CameraManager";
	public ArCameraParam mCameraParam;

	public CameraManager() {
		try{
			Logger.debug(TAG, "product:" + Build.PRODUCT + ", model:" + Build.MODEL + ", device:" + Build.DEVICE + ", brand:" + Build.BRAND);
			boolean isSupportAlink = FuncConfig.getInstance().getBoolean(FuncConfig.KEY_IS_SUPPORT_ALINK_FUNCTION, false);
			Logger.debug(TAG, "isSupportAlink={?}", isSupportAlink);
			if (isSupportAlink) {
				Logger.debug(TAG, "use AlinkCamera");
				cameraImpl = new AlinkArCamera();
			} else {
				if (Build.MODEL.equals(MODEL_P1)) {
					Logger.debug(TAG, "use P1");
					cameraImpl = new P1Camera();
				}else{
					cameraImpl = ChannelManager.getSharedInstance().getConfig();
				}
			}
		} catch (Throwable throwable){
			Log.i(TAG, Log.getStackTraceString(throwable));
		}
	}

	public static CameraManager getInstance() {
		return ourInstance;
	}

	public boolean unInit() {
		if (null != cameraImpl) {
			// Reports the implementation's isOpened result; false when there is no implementation.
			return cameraImpl.isOpened();
		}
		return false;
	}

	public boolean closeCamera() {
		if (null != cameraImpl) {
			if (null != mSocolDataThread) {
				mSocolDataThread.quit();
			}
			// Both fields are cleared because a quit Looper cannot be restarted; the next
			// openCamera then builds a fresh thread and handler.
			mSocolDataThread = null;
			mSocolDataHandler = null;

			return cameraImpl.closeCamera();
		}
		return false;
	}

	public ArCameraBaseInfo getArCameraBaseInfo() {
		if (cameraImpl != null) {
			return cameraImpl.getBaseInfo();
		}
		return null;
	}

	public ArPerfInfo getArPerfInfo() {
		if (cameraImpl != null) {
			return cameraImpl.getPerfInfo();
		}
		return null;
	}

	public int getArState() {
		return mArState;
	}

	/**
	 * Copies at most formatArray.length formats and drops the rest; for example, three formats
	 * into an array of length 2 writes the first two and returns 2, and a null array returns 0.
	 */
	public int getCameraSupportFormat(int[] formatArray) {
		ArrayList<Integer> srcFormats = new ArrayList<>();
		if (cameraImpl != null) {
			cameraImpl.chooseFormat(srcFormats);
		}
		int count = 0;
		if (srcFormats.size() > 0 && formatArray != null) {
			for (int format : srcFormats) {
				if (count < formatArray.length) {
					formatArray[count] = format;
					count++;
				}

			}
		}
		return count;
	}

	public boolean init(ArCameraParam param) {
		Logger.debug(TAG, "init:{?} ", param);
		if (null != cameraImpl) {
			// Kept because the task posted by requestCameraData reads its format when it sends
			// each frame.
			this.mCameraParam = param;
			return cameraImpl.openCamera(param);
		}
		return false;
	}

	public boolean isCameraOpened() {
		if (cameraImpl != null) {
			return cameraImpl.isPreviewing();
		}
		return false;
	}

	public boolean openCamera(int cameraId) {
		Logger.debug(TAG, "openCamera");
		if (null != cameraImpl) {
			// Thread and handler are created only when absent, so repeated calls reuse them; the
			// return value comes from the implementation's setZoom(cameraId).
			if (mSocolDataThread == null) {
				mSocolDataThread = new HandlerThread("SocolDataThread");
				mSocolDataThread.start();
			}
			if (mSocolDataHandler == null) {
				mSocolDataHandler = new Handler(mSocolDataThread.getLooper());
			}
			return cameraImpl.setZoom(cameraId);
		}
		return false;
	}

	public void releaseImageInfo() {
		if (cameraImpl != null) {
			cameraImpl.stopPreview();
		}
	}

	public ImageInfo requestCameraData() {
		if (cameraImpl != null) {
			// The same object is returned to the caller and read later by the posted task on
			// SocolDataThread.
			final ImageInfo imageInfo = cameraImpl.getImageInfo();
			if (imageInfo != null) {
				if (mSocolDataHandler != null) {
					mSocolDataHandler.post(new Runnable() {
						@Override
						public void run() {
							// Up to three planes are sent: an index past the list size stays null,
							// and a null list entry becomes an empty array; with two planes, data2
							// is null.
							byte[] data0 = null, data1 = null, data2 = null;

							if (imageInfo.data.size() > 0) {
								data0 = imageInfo.data.get(0) != null ? (imageInfo.data.get(0).data) : new byte[0];
							}
							if (imageInfo.data.size() > 1) {
								data1 = imageInfo.data.get(1) != null ? (imageInfo.data.get(1).data) : new byte[0];
							}
							if (imageInfo.data.size() > 2) {
								data2 = imageInfo.data.get(2) != null ? (imageInfo.data.get(2).data) : new byte[0];
							}
							SocolNative.dataTransmission(data0, data1, data2, imageInfo.width, imageInfo.height, mCameraParam.format);
						}
					});
				}
			} else {
				Logger.debug(TAG, "imageInfo must not be null");
			}
			// Returns null when the implementation gives no frame; only a missing implementation
			// yields a new empty ImageInfo.
			return imageInfo;
		} else {
			Logger.debug(TAG, "cameraImpl must not be null");
		}

		return new ImageInfo();
	}

	public void setSurfaceTexture(SurfaceTexture surfaceTexture) {
		if (cameraImpl != null) {
			cameraImpl.setPreviewTexture(surfaceTexture);
		}
	}

	public static void notifyArPerfInfo(ArPerfInfo info) {

	}

	public void startAR() {
		mArState = AR_STATE_STARTED;
		if (cameraImpl != null) {
			// Orientation 1 is set on start and 0 on stop; native code is notified after the state
			// field changes.
			cameraImpl.setDisplayOrientation(1);
		}
		SocolNative.notifyArStateChange();
	}

	public void stopAR() {
		mArState = AR_STATE_STOPED;
		if (cameraImpl != null) {
			cameraImpl.setDisplayOrientation(0);
		}
		SocolNative.notifyArStateChange();
	}
}
