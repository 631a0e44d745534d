/*
 * Runs on-device diagnostics for network, location, disk permissions, speech output and the AR
 * camera from button taps, and shows a text report. Each start method resets the view on the main
 * thread and sends an action code to ActionHandler, which runs the matching collect method on the
 * single background HandlerThread. The collect methods build a report from system queries plus
 * AutoLoader's native_diagnose output, pass it to DiagnoseHelper.reportInfo, and post it to
 * ResultHandler on the main looper. ResultHandler shows the text in resultText and switches the
 * title to finished. onDestroy stops the thread and drops messages still queued on both handlers.
 */
package com.autonavi.amapauto;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Size;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.autonavi.amapauto.framework.AutoLoader;
import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapautoclone.R;

import java.util.Iterator;

import unnamed.AutoNetworkUtil;
import unnamed.ChannelManager;
import unnamed.AudioType;
import unnamed.FuncConfig;
import unnamed.DeviceInfoUtils;
import unnamed.NetworkManager;
import unnamed.PermissionUtils;
import unnamed.DiagnoseHelper;

/**
 * Suppresses the lint warning about the non-static inner Handler classes, which keep a reference
 * to this activity while their messages are queued.
 */
@SuppressLint("HandlerLeak")
public class DiagnoseActivity extends Activity{

	public Button networkDiagnoseButton;
	public Button gpsDiagnoseButton;
	public Button diskDiagnoseButton;
	public Button ttsDiagnoseButton;
	public Button arDiagnoseButton;
	public TextView resultTitle;
	public TextView resultText;
	public Button closeButton;
	
	public LinearLayout ttsLayout;
	public Button playButton;
	public Button submitButton;
	public RadioGroup playResultGroup;
	
	/**
	 * Stays 0 until an option is checked; a checked id other than the three listed leaves the
	 * previous value unchanged.
	 */
	public int playResult;// 1..3 for the options checked in playResultGroup
	
	/**
	 * Background thread that runs the collect methods one at a time; workHandler is bound to its
	 * looper and mainHandler to the main looper.
	 */
	public HandlerThread workThread;
	public ActionHandler workHandler;
	public ResultHandler mainHandler;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_diagnose);

		// start must come before getLooper, which returns null for a thread that is not alive.
		workThread = new HandlerThread("auto_diagnose");
		workThread.start();
		workHandler = new ActionHandler(workThread.getLooper());
		mainHandler = new ResultHandler(Looper.getMainLooper());

		networkDiagnoseButton = (Button) findViewById(R.id.btn_network_diagnose);
		gpsDiagnoseButton = (Button) findViewById(R.id.btn_gps_diagnose);
		diskDiagnoseButton = (Button) findViewById(R.id.btn_disk_diagnose);
		ttsDiagnoseButton = (Button) findViewById(R.id.btn_tts_diagnose);
		arDiagnoseButton = (Button) findViewById(R.id.btn_ar_diagnose);
		resultTitle = (TextView) findViewById(R.id.text_result_title);
		resultText = (TextView) findViewById(R.id.text_result);
		ttsLayout = (LinearLayout) findViewById(R.id.lay_diagnose_tts);
		// The speech-check panel starts hidden; only startTtsDiagnose makes it visible.
		ttsLayout.setVisibility(View.GONE);
		playButton = (Button) findViewById(R.id.btn_play);
		submitButton = (Button) findViewById(R.id.btn_submit);
		playResultGroup = (RadioGroup) findViewById(R.id.radio_group_playresult);
		playResultGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == R.id.radio_btn2) {
					playResult = 1;
				} else if (checkedId == R.id.radio_btn3) {
					playResult = 2;
				} else if (checkedId == R.id.radio_btn4) {
					playResult = 3;
				}	
		        
			}
			
		});
		
		// getDimension returns pixels as a float, truncated here to int for the stroke width and
		// corner radius.
		int borderWidth = (int) getResources().getDimension(R.dimen.auto_dimen2_2);
		int borderRadius = (int) getResources().getDimension(R.dimen.auto_dimen2_4);;
		// Fill and stroke share one colour, so the border only widens the rounded shape rather
		// than drawing a visible outline.
		int fillColor = Color.parseColor("#003333");
		int borderColor = Color.parseColor("#003333");
		GradientDrawable gradientDrawable = new GradientDrawable();
		gradientDrawable.setColor(fillColor);
		gradientDrawable.setCornerRadius(borderRadius);
		gradientDrawable.setStroke(borderWidth, borderColor);
		resultText.setBackgroundDrawable(gradientDrawable); 
		
		// The speech panel reuses the same width and radius, with a translucent black whose alpha
		// byte is 0x1a.
		fillColor = Color.parseColor("#1a000000");
		borderColor = Color.parseColor("#1a000000");
		gradientDrawable = new GradientDrawable();
		gradientDrawable.setColor(fillColor);
		gradientDrawable.setCornerRadius(borderRadius);
		gradientDrawable.setStroke(borderWidth, borderColor);
		ttsLayout.setBackgroundDrawable(gradientDrawable); 
		
		closeButton = (Button) findViewById(R.id.btn_close);
		
		// One shared listener dispatches all eight buttons by view id.
		networkDiagnoseButton.setOnClickListener(clickListener);
		gpsDiagnoseButton.setOnClickListener(clickListener);
		diskDiagnoseButton.setOnClickListener(clickListener);
		ttsDiagnoseButton.setOnClickListener(clickListener);
		arDiagnoseButton.setOnClickListener(clickListener);
		closeButton.setOnClickListener(clickListener);
		playButton.setOnClickListener(clickListener);
		submitButton.setOnClickListener(clickListener);
		// The AR button is hidden unless the feature config enables AR support; the lookup
		// defaults to false.
		if (!FuncConfig.getInstance().getBoolean(FuncConfig.KEY_IS_SUPPORT_AR_NAVI, false)) {
			arDiagnoseButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// quit ends the looper, and removing callbacks afterwards drops actions and results
		// already queued, so they are not handled after destruction.
		if (workThread != null) {
			workThread.quit();
		}

		if (workHandler != null) {
			workHandler.removeCallbacksAndMessages(null);
		}

		if (mainHandler != null) {
			mainHandler.removeCallbacksAndMessages(null);
		}
	}
	
	/**
	 * Shared reset used by the start methods: sets the in-progress title and hides the previous
	 * report until a new one arrives.
	 */
	public final void showDiagnosingState() {
		
		if (resultTitle != null) {
			resultTitle.setText("开始诊断中, 请稍等...");
		}
		
		if (resultText != null) {
			resultText.setVisibility(View.GONE);
		}
	}
	
 /**
  * Runs on the main thread from a click; the check itself runs later on workThread. Repeated taps
  * queue repeated actions, which are handled one after another.
  */
 public final void startDiskDiagnose() {
    	
    	ttsLayout.setVisibility(View.GONE);
		showDiagnosingState();
		workHandler.sendEmptyMessage(ActionHandler.ACTION_DISK);
	}

	public final void startGpsDiagnose() {
		
		ttsLayout.setVisibility(View.GONE);
		showDiagnosingState();
		workHandler.sendEmptyMessage(ActionHandler.ACTION_GPS);
	}

	public final void startNetworkDiagnose() {

		ttsLayout.setVisibility(View.GONE);
		showDiagnosingState();
		workHandler.sendEmptyMessage(ActionHandler.ACTION_NETWORK);
	}
	
	/**
	 * Unlike the other start methods this one shows the speech panel, so the user can play the
	 * sample phrase and pick a result.
	 */
	public final void startTtsDiagnose() {
		showDiagnosingState();
		ttsLayout.setVisibility(View.VISIBLE);
		workHandler.sendEmptyMessage(ActionHandler.ACTION_TTS);
	}
	
	public final void startArDiagnose() {
		ttsLayout.setVisibility(View.GONE);
		showDiagnosingState();
		workHandler.sendEmptyMessage(ActionHandler.ACTION_AR);
	}
	
	/**
	 * Called by ResultHandler on the main thread once the report text has been handled.
	 */
	public final void showFinished() {

		if (resultTitle != null) {
			resultTitle.setText("诊断结束");
		}
	}

	/**
	 * Runs on workThread. Reports read and write storage permission state, appends
	 * native_diagnose(3) output when non-empty, reports the text with the same code 3, then posts
	 * it as RESULT_DISK.
	 */
	public final void collectDiskInfo() {
		
		boolean readResult = PermissionUtils.checkPermissions(DiagnoseActivity.this,
                Manifest.permission.READ_EXTERNAL_STORAGE);
		boolean writeResult = PermissionUtils.checkPermissions(DiagnoseActivity.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
		
		StringBuilder builder = new StringBuilder();
		builder.append("磁盘诊断情况如下:");
		builder.append("\n");
		builder.append("读权限状态:"+(readResult?"已获取":"未获取"));
		builder.append("\n");
		builder.append("写权限状态:"+(writeResult?"已获取":"未获取"));
		
		String diagInfo = AutoLoader.getInstance().native_diagnose(3);
        if (!TextUtils.isEmpty(diagInfo)) {
        	builder.append("\n");
        	builder.append(diagInfo);
		}
        DiagnoseHelper.reportInfo(3, builder.toString());
        
		// obtainMessage targets mainHandler, so sendToTarget delivers the report on the main
		// thread, where resultText may be updated.
		Message message = mainHandler.obtainMessage(ResultHandler.RESULT_DISK);
		message.obj = builder.toString();
        message.sendToTarget();
	}
	
	/**
	 * Runs on workThread. Gathers the permission, provider state and satellite counts from a GPS
	 * status snapshot, then posts a RESULT_GPS report. When getSystemService gives no
	 * LocationManager nothing is built or posted, so the title keeps its in-progress text.
	 */
	public final void collectGpsInfo() {

		boolean hasGpsPermission = PermissionUtils.checkPermissions(DiagnoseActivity.this,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
		
		LocationManager locationManager =
                (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		
		boolean isNetLocation = false;
		boolean isGpsLocation = false;
		int satellitesCount = 0;
		int gpsSatellitesCount = 0;
		int beidouSatellitesCount = 0;
		int glonassSatellitesCount = 0;
		int galileoSatellitesCount = 0;
		boolean isGpsModel = false;
		boolean isLocationEnable = false;
		
		if (locationManager != null) {
			
			// These two flags drive the location-type line of the report.
			isNetLocation = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
			isGpsLocation = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
			
			try {
				
				// Any exception from the status query or iteration is swallowed below, so the
				// report still goes out with whatever counts were reached.
				GpsStatus gpsStatus = locationManager.getGpsStatus(null);
				int maxSatellites = gpsStatus.getMaxSatellites();
				Iterator<GpsSatellite> iters = gpsStatus.getSatellites().iterator();
				
				// index counts every listed satellite, satellitesCount only those used in the fix
				int index = 0;
				// The loop stops at the end of the list or once index passes maxSatellites; with
				// maxSatellites 3 it inspects at most four entries, indexes 0 to 3.
				while (iters.hasNext() && index<=maxSatellites) {
					GpsSatellite satellite = iters.next();
					if (satellite.usedInFix()) {

						satellitesCount++;

						// Used satellites at index 64 or beyond raise satellitesCount but no
						// per-system count, and types matching none of the four branches are also
						// left out, so the four system counts can sum to less than the total.
						if (index < 64) {
							// The satellite's PRN is mapped through ChannelManager to a code
							// compared against the AudioType constants below.
							int gnssType = ChannelManager.getSharedInstance().getPriority(satellite.getPrn());

                            if(AudioType.GPS == gnssType){
								gpsSatellitesCount++;

							}else if(AudioType.BEIDOU == gnssType){
								beidouSatellitesCount++;
							}else if(AudioType.GLONASS == gnssType){
								glonassSatellitesCount++;
							}else if(AudioType.GALILEO == gnssType){
								galileoSatellitesCount++;
							}
						}
					}
					index++;
				}
			} catch (Exception e) {
				// keep the counts gathered so far
			}
			
			isLocationEnable = DeviceInfoUtils.isLocationEnabled(DiagnoseActivity.this);
			isGpsModel = DeviceInfoUtils.isGpsProviderAvailable(DiagnoseActivity.this);
			
			StringBuilder builder = new StringBuilder();
			builder.append("定位诊断情况如下:");
			builder.append("\n");
			builder.append("定位权限状态:"+(hasGpsPermission?"已获取":"未获取"));
			builder.append("\n");
			builder.append("是否拥有gps定位模块:"+(isGpsModel?"有":"没有gps模块"));
			builder.append("\n");
			builder.append("定位开关设置状态:"+(isLocationEnable?"已打开":"未开启"));
			builder.append("\n");
			// With both providers off this line ends right after the label; with both on, the
			// network text comes first, then the GPS text.
			builder.append("定位类型:"+(isNetLocation?"网络定位":"")+(isGpsLocation?" Gps定位":""));
			builder.append("\n");
			builder.append("卫星个数:" + satellitesCount);
			builder.append("\n");
			builder.append("卫星分布:"
					+ "GPS(" + gpsSatellitesCount + ")"
					+ " 北斗(" + beidouSatellitesCount + ")"
					+ " 格纳斯(" + glonassSatellitesCount + ")"
					+ " 伽利略(" + galileoSatellitesCount + ")");
			
			// Native output for code 2 is appended only when non-empty, and the same code is used
			// for reportInfo.
			String diagInfo = AutoLoader.getInstance().native_diagnose(2);
            if (!TextUtils.isEmpty(diagInfo)) {
            	builder.append("\n");
            	builder.append(diagInfo);
    		}
            DiagnoseHelper.reportInfo(2, builder.toString());
            
			Message message = mainHandler.obtainMessage(ResultHandler.RESULT_GPS);
			message.obj = builder.toString();
            message.sendToTarget();
		}
	}
	
	/**
	 * Runs on workThread. Collects connection state, type, operator, SSID, MAC address, signal
	 * level and reachability; string values are appended as returned, so a null prints as "null".
	 */
	public final void collectNetworkInfo() {

		boolean isNetConnected = AutoNetworkUtil.isNetworkConnected(DiagnoseActivity.this);
		boolean isWifiConnected = AutoNetworkUtil.isWifiConnect(DiagnoseActivity.this);
		int networkType = AutoNetworkUtil.getDefaultNetWorkType(DiagnoseActivity.this);
		String netOperator = AutoNetworkUtil.getNetworkOperator(DiagnoseActivity.this);
		String connectedWifiSsid = AutoNetworkUtil.getConnectedWifiSsid();
		String wlanMacAddress = AutoNetworkUtil.getWlanMacAddress();
		int signalLevel = NetworkManager.getInstance().querySignalLevel();
		boolean netOk = DeviceInfoUtils.isNetworkReachable();
		
		StringBuilder builder = new StringBuilder();
		builder.append("网络诊断情况如下:");
		builder.append("\n");
		builder.append("网络连接状态:"+(isNetConnected?"连接":"未连接"));
		builder.append("\n");
		builder.append("wifi连接状态:"+(isWifiConnected?"连接":"未连接"));
		builder.append("\n");
		builder.append("网络类型:"+(DeviceInfoUtils.getNetworkTypeName(networkType)));
        builder.append("\n");
		builder.append("网络运营商:"+netOperator);
		builder.append("\n");
		builder.append("wifi ssid:"+connectedWifiSsid);
        builder.append("\n");
		builder.append("wifi mac address:"+wlanMacAddress);
        builder.append("\n");
		builder.append("信号强度:"+signalLevel);
        builder.append("\n");
		builder.append("是否能访问amap.com:"+(netOk?"能访问":"不能访问"));
		
		// Native output for code 1 follows the Java-side lines when non-empty; reportInfo and the
		// RESULT_NETWORK message get identical text.
		String diagInfo = AutoLoader.getInstance().native_diagnose(1);
        if (!TextUtils.isEmpty(diagInfo)) {
        	builder.append("\n");
        	builder.append(diagInfo);
		}
        DiagnoseHelper.reportInfo(1, builder.toString());
        
        Message message = mainHandler.obtainMessage(ResultHandler.RESULT_NETWORK);
        message.obj = builder.toString();
        message.sendToTarget();
	}

	/**
	 * Runs on workThread. The report holds only native_diagnose(4) output, prefixed by a newline,
	 * and stays empty when that output is empty; it is reported with code 4 and posted as
	 * RESULT_TTS.
	 */
	public final void collectTtsInfo() {

    	StringBuilder builder = new StringBuilder();
        
        String extraInfo = AutoLoader.getInstance().native_diagnose(4);
        if (!TextUtils.isEmpty(extraInfo)) {
        	builder.append("\n");
        	builder.append(extraInfo);
		}
        DiagnoseHelper.reportInfo(4, builder.toString());
        
        Message message = mainHandler.obtainMessage(ResultHandler.RESULT_TTS);
        message.obj = builder.toString();
        message.sendToTarget();
	}
	
	/**
	 * TargetApi allows the camera2 calls against a lower minimum SDK; the SDK_INT check on the
	 * branch below keeps them from running on older devices.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public final void collectArInfo() {
		StringBuilder builder = new StringBuilder();
		// Camera type defaults to 1; only type 1 goes on to query camera2 for output sizes in the
		// AR image format.
		int cameraType = FuncConfig.getInstance().getInt(FuncConfig.KEY_GET_AR_CAMERA_TYPE, 1);
		String cameraName = DeviceInfoUtils.getCameraName(cameraType);
		int arImageFormatCode = DeviceInfoUtils.getArImageFormatCode();
		String arImageFormatName = DeviceInfoUtils.getArImageFormatName();
		
		builder.append("AR功能诊断情况如下:");
		builder.append("\n");
		builder.append("camera类型:"+cameraName);
		builder.append("\n");
		builder.append("图像格式类型:"+arImageFormatName);
		
		if (cameraType == 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			CameraManager mgr = (CameraManager) getSystemService(CAMERA_SERVICE);
			
			// The configured id defaults to "3"; that value, in any letter case, lists sizes for
			// every camera id, while any other value queries only that id.
			String cameraId = FuncConfig.getInstance().getString(FuncConfig.KEY_GET_AR_CAMERA_ID, "3");
			builder.append("\n");
			builder.append("项目cameraId配置:" + cameraId);
			
			try {
				
				if (mgr!=null && !"3".equalsIgnoreCase(cameraId)) {
					
					CameraCharacteristics cs = mgr.getCameraCharacteristics(cameraId);
					if (cs != null) {
						StreamConfigurationMap map = cs.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
						if (map!=null) {
							Size[] mSizes = map.getOutputSizes(arImageFormatCode);
							if (mSizes!=null && mSizes.length>0) {
								builder.append("\n");
								builder.append("支持的分辨率:");
								// count only decides whether a comma goes before an entry, giving
								// for example 1920x1080, 1280x720.
								int count = 0;
								for (Size size : mSizes) {
									if (count != 0) {
										builder.append(", ");
									}
									
									builder.append(size.getWidth()+"x"+size.getHeight());
									count++;
								}
							}
						}
					}
				
				} else {
					
					// Cameras with no output sizes for the format are skipped, including their id
					// line.
					for (String id : mgr.getCameraIdList()) {
						CameraCharacteristics cs = mgr.getCameraCharacteristics(id);
						if (cs != null) {
							StreamConfigurationMap map = cs.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
							if (map!=null) {
								Size[] mSizes = map.getOutputSizes(arImageFormatCode);
								if (mSizes!=null && mSizes.length>0) {
									builder.append("\n");
									builder.append("cameraId:"+id);
									builder.append("\n");
									builder.append("支持的分辨率:");
									int count = 0;
									for (Size size : mSizes) {
										if (count != 0) {
											builder.append(", ");
										}
										
										builder.append(size.getWidth()+"x"+size.getHeight());
										count++;
									}
								}
							}
						}
					}
					
				}

			} catch (CameraAccessException e) {
			} catch (IllegalArgumentException e) {
			}

		}
		
		// Native output for code 5 is appended even if the camera query above threw, so the report
		// keeps the lines built before the exception.
		String extraInfo = AutoLoader.getInstance().native_diagnose(5);
		if (!TextUtils.isEmpty(extraInfo)) {
			builder.append("\n");
			builder.append(extraInfo);
		}
		DiagnoseHelper.reportInfo(5, builder.toString());
		
		Message message = mainHandler.obtainMessage(ResultHandler.RESULT_AR);
		message.obj = builder.toString();
		message.sendToTarget();
	}
	
	/**
	 * Plays a fixed navigation phrase through the native speech call so the user can rate the
	 * output with the radio options.
	 */
	public final void playSound() {
		 AndroidProtocolExe.nativePlaySound("沿当前道路,继续行驶一点四公里");
	}
	
	public final void submitPlayResult() {
		if (playResult==0) {
		}
	}

	/**
	 * Close calls finish, which leads to onDestroy and the handler cleanup; the other ids start a
	 * check or act on the speech panel.
	 */
	public View.OnClickListener clickListener = new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_network_diagnose:
				startNetworkDiagnose();
				break;
			case R.id.btn_gps_diagnose:
				startGpsDiagnose();
				break;
			case R.id.btn_disk_diagnose:
				startDiskDiagnose();
				break;
			case R.id.btn_tts_diagnose:
				startTtsDiagnose();
				break;
			case R.id.btn_ar_diagnose:
				startArDiagnose();
				break;
			case R.id.btn_close:
				finish();
				break;
			case R.id.btn_play:
				playSound();
				break;
			case R.id.btn_submit:
				submitPlayResult();
				break;
			}
		}
		
	};
	
	/**
	 * Runs on workThread's looper and maps each action code to its collect method, so all checks
	 * run serially off the main thread; unknown codes are ignored.
	 */
	public class ActionHandler extends Handler {

		/**
		 * Action codes are even and result codes odd; each set only has to be distinct within its
		 * own handler.
		 */
		private static final int ACTION_NETWORK = 0x00;
		private static final int ACTION_GPS = 0x02;
		private static final int ACTION_DISK = 0x04;
		private static final int ACTION_TTS = 0x06;
		private static final int ACTION_AR = 0x08;

		public ActionHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case ACTION_NETWORK:
				collectNetworkInfo();
				break;

			case ACTION_GPS:
				collectGpsInfo();
				break;

			case ACTION_DISK:
				collectDiskInfo();
				break;
			case ACTION_TTS:
				collectTtsInfo();
				break;
			case ACTION_AR:
				collectArInfo();
				break;
			}
		}

	}

	/**
	 * Runs on the main looper. For the network, location, disk and AR codes it shows a non-empty
	 * String report, then marks the diagnosis finished even when the report was empty or not a
	 * String.
	 */
	public class ResultHandler extends Handler {

		private static final int RESULT_NETWORK = 0x01;
		private static final int RESULT_GPS = 0x03;
		private static final int RESULT_DISK = 0x05;
		private static final int RESULT_AR = 0x07;
		private static final int RESULT_TTS = 0x09;

		public ResultHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			case RESULT_NETWORK:
			case RESULT_GPS:
			case RESULT_DISK:
			case RESULT_AR:
				if (msg.obj instanceof String) {
					String info = (String) msg.obj;
					if (resultText!=null && !TextUtils.isEmpty(info)) {
						resultText.setVisibility(View.VISIBLE);
						resultText.setText(info);
					}
				}

				showFinished();
				break;
			}

		}
	}
	
}
