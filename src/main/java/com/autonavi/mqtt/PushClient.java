/*
 * Connects the native MQTT layer to a Java listener, in both directions. Native code calls the
 * callback object, registered with it once by the first constructed instance, passing UTF-8 byte
 * arrays; the callback decodes them and forwards them to the PushClientListener given to
 * setListener, while service bind and unbind go to PushManager. The other way,
 * onConnectionSuccess, onConnectionLost, messageArrived2, bindProcess and unbindProcess log and
 * then call into native code. The listener must be set before native code calls init, publish,
 * start, uninit or the option setters; without it they return false or -1000, or just log and
 * return.
 */
package com.autonavi.mqtt;

import android.content.Context;

import java.io.UnsupportedEncodingException;

import unnamed.MqttFileLogger;
import unnamed.PushClientListener;
import unnamed.PushManager;

public class PushClient
{
	
	/**
	 * Prefix used on every debug log line written from this class.
	 */
	public static final String TAG = "[mqtt] " + PushClient.class.getSimpleName();
	/**
	 * Holds the first PushClient ever constructed, whether built by getInstance or directly with
	 * new.
	 */
	public static PushClient instance = null;
	public static volatile Object lock = new Object();
	public PushClientListener listener;
	/**
	 * c层回调接口转发给listener
	 */
	public PushCallback callback = new PushCallback()
	{
		
		@Override
		public boolean bindService(Object pContext) {
			
			Context context = (Context)pContext;
			PushManager.getInstance().bindService(context);
			return true;
		}
		
		@Override
		public boolean mqttInit(byte[] pHost, byte[] pName, byte[] pPwd, byte[] pClientId) {
			
				// Returns false when no listener is set, or when UTF-8 decoding throws; the
				// exception is printed and caught, and control falls through to the final return
				// false.
				PushClientListener wp = getListener();
				if (wp != null) {
					try {
						
						String host = new String(pHost,"utf-8");
						String name = new String(pName,"utf-8");
						String pwd = new String(pPwd,"utf-8");
						String clientId = new String(pClientId,"utf-8");
						
						return getListener().init(host,name,pwd,clientId);
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				}
				else {
					return false;
				}
			
			return false;
			
		}
		
		@Override
		public int mqttPublishMessage(byte[] pTopic, byte[] pMessage) {
			
			
			if (getListener() == null)
			{
				// -1000 tells the native caller that no listener is set; the message is not
				// decoded or sent.
				return -1000;
			}
			else
			{
				String topic = null;
				String message = null;
				try {
					
					topic = new String(pTopic,"utf-8");
					message = new String(pMessage,"utf-8");
					
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				
				// Returns whatever the listener's publishMessage returns.
				return getListener().publishMessage(topic,message);
				
			}
			
		}
		
		@Override
		public boolean mqttStart() {
			
			MqttFileLogger.writeDebugLog(TAG, " mainProc mqttStart begin()");
			
			if (getListener() == null)
			{
				MqttFileLogger.writeDebugLog(TAG, " mainProc mqttStart error!()");
				return false;
			}
			else
			{
				// Only the mqttStart call is guarded; the method returns true whenever a listener
				// exists.
				getListener().mqttStart();
				MqttFileLogger.writeDebugLog(TAG, " mainProc mqttStart end()");
			}
			
			return true;
		}
		
		@Override
		public void mqttUninit() {
			
			MqttFileLogger.writeDebugLog(TAG, " mainProc mqttUninit begin()");
			
			if (getListener() == null)
			{
				MqttFileLogger.writeDebugLog(TAG, " mainProc mqttUninit error!()");
				return;
			}
			else
			{
				getListener().mqttUninit();
				MqttFileLogger.writeDebugLog(TAG, " mainProc mqttUninit end()");
			}
			
		}

		@Override
		public boolean setOptInt(int key, int value) {
			
			// False both when no listener is set and when the listener rejects the option.
			if (getListener() != null)
				return getListener().setOptInt(key,value);
			
			return false;
		}
		
		@Override
		public boolean setOptString(int key, byte[] pValue) {
			
			PushClientListener wp = getListener();
			if (wp != null) {
				try {
					String value = new String(pValue,"utf-8");
					return getListener().setOptString(key,value);
					
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			return false;
		}
		
		@Override
		public boolean unbindService() {
			
			// Unlike the other callbacks, bind and unbind go to PushManager and do not need a
			// listener; both always report true.
			PushManager.getInstance().unbindService();
			return true;
		}
		
		
		
	};
	
	
	/** 注册回调到c层 */
	public native void nativeregisterCallback(Object pCallback);
	public native void nativeMainProcMqttBindTest(Object pContext);
	public native void nativeMainProcMqttStartListenTest(String pHost, String pUsername, String pPwd, String pClientId);
	public native void nativeMainProcMqttUnBindTest();
	public native void nativeMainProcMqttStopListenTest();
	public native void nativeMainProcMqttOpenLogTest();
	public native int nativeMessageArrived(String pTopic, String pMessage);
	public native void nativeProcessBind();
	public native void nativeProcessUnbind();
	public native void nativeMainProcMqttPublishMsg(String pTopic, String pMessage);
	/** 通知c层pcak mqtt服务连接完成*/
	public native void nativeConnectionSuccess();
	/** 通知c层pcak mqtt服务连接丢失*/
	public native void nativeConnectionLost();
	
	/**
	 * 在mainProc的进程单例为synchronized
	 */
	public static PushClient getInstance() {
		
		// Double-checked creation under lock so concurrent first callers build only one object;
		// the constructor has already stored itself in instance, and this line stores the same
		// object again.
		if (null == instance)
		{
			synchronized (lock)
			{
				if (null == instance)
				{
					
					MqttFileLogger.writeDebugLog(TAG, " new PushClient()");
					instance = new PushClient();
				}
			}
		}
		return instance;
		
	}
	
	public PushClient() {
		
		// Only the first instance registers its callback with native code; any later instance just
		// logs a warning and stays unregistered.
		if (instance == null)
		{
			MqttFileLogger.writeDebugLog(TAG, " create PushClient instance");
			instance = this;
			nativeregisterCallback(callback);
		}
		else
		{
			MqttFileLogger.writeDebugLog(TAG, " warning:noimpl,PushClient instance has been created!");
		}
		
	} 
	
	public void onConnectionSuccess() {
		
		MqttFileLogger.writeDebugLog(TAG, " ConnectionSuccess(mainProc) begin");
		nativeConnectionSuccess();
		MqttFileLogger.writeDebugLog(TAG, " ConnectionSuccess(mainProc) end");
	}
	
	public void onConnectionLost() {
		
		MqttFileLogger.writeDebugLog(TAG, " Connectionlost(mainProc) begin");
		nativeConnectionLost();
		MqttFileLogger.writeDebugLog(TAG, " Connectionlost(mainProc) end");
		
	}
	
	/**
	 * Synchronized on this instance, so nativeProcessBind and nativeProcessUnbind never run at the
	 * same time through the same object.
	 */
	public synchronized void bindProcess() {
		
		nativeProcessBind();
		
	}
	
	public synchronized void unbindProcess() {
		
		nativeProcessUnbind();
	}
	
	/**
	 * 
	 * @param listener 发送数据类
	 */
	public void setListener(PushClientListener listener) {
		
		this.listener = listener;
	}
	
	/**
	 * Hands a received message to native code and returns its result unchanged.
	 */
	public int messageArrived2(String topic,String message)
	{
		
		MqttFileLogger.writeDebugLog(TAG, " messageArrived(mainProc) begin");
		int result = nativeMessageArrived(topic,message);
		MqttFileLogger.writeDebugLog(TAG, " messageArrived(mainProc) end");
		return result;
		
	}
	
	/**
	 * c返回接口,回调类
	 */
	public interface PushCallback {
		
		public boolean mqttInit(byte [] pHost,byte [] pName,byte [] pPwd,byte [] pClientId);
		
		public int mqttPublishMessage(byte [] pTopic,byte [] pMessage);
		
		public boolean mqttStart();
		
		public void mqttUninit();
		
		public boolean setOptInt(int key, int value);
		
		public boolean setOptString(int key, byte[] pValue);
		
		public boolean bindService(Object context);
		
		public boolean unbindService();
		
	}
	
	/**
	 * Plain read with no locking.
	 */
	private PushClientListener getListener() {
		
		return listener;
	}
	
}
