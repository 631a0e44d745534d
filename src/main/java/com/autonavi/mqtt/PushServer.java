/*
 * Loads the native MQTT and OpenSSL libraries when the class is initialised and exposes the native
 * MQTT client to Java. The constructor registers a callback with native code and sets one integer
 * option; native code then reports incoming messages and connection changes through that callback,
 * which decodes UTF-8 bytes and forwards them to the ConnectionListener given to setListener.
 * Every public instance method is synchronized, so calls into native code through one object run
 * one at a time.
 */
package com.autonavi.mqtt;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;

import unnamed.ConnectionListener;
import unnamed.LibraryLoader2;

public class PushServer
{
	
    static { 
    	boolean isDebugBuilding = false;
		// A DEBUG flag is read by reflection from a build-config class; any exception (class or
		// field absent, a non-Boolean value) is swallowed and leaves false, so the second loader
		// is used.
		try {
			Class<?> debugbuilding = Class.forName("com.amapauto.mqttdemo.BuildConfig");
			Field field = debugbuilding.getField("DEBUG");
			isDebugBuilding = (Boolean)field.get(null);
		} catch (Exception e) {
		} 
    	
		// Debug builds load the libraries directly through the system loader
		if (isDebugBuilding) {
			// openssl is loaded before mqtt_jni in both branches.
			System.loadLibrary("openssl");
	        System.loadLibrary("mqtt_jni");
		}
		else {
			LibraryLoader2.loadLibrary("openssl");
	        LibraryLoader2.loadLibrary("mqtt_jni");
		}
        
	}
	
	public static PushServer instance = null;
	public static volatile Object lock = new Object();
	public ConnectionListener listener;
	
	/**
	 * 服务连接回调
	 *
	 */
	public interface PushCallback {
		
		/**
		 * @return 客户端收到服务推送的消息
		 */
		public int messageArrived(byte[] topic,byte[] message);
		
		/**
		 * 客户端连接成功服务
		 */
		public void connectionSuccess();
		
		/**
		 * 服务连接丢失
		 */
		public void connectionLost();
		
	}
	
	/**
	 * Returns -1 when no listener is set, otherwise the listener's sendMessage result;
	 * connectionLost and connectionSuccess do nothing without a listener.
	 */
	public PushCallback callback = new PushCallback()
	{
		
		@Override
		public int messageArrived(byte[] pTopic, byte[] pMessage) {
			String topic = null;
			String message = null;
			try {
				
				topic = new String(pTopic,"utf-8");
				message = new String(pMessage,"utf-8");
				
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			
			ConnectionListener wb = getListener();
			if (wb != null) {
				return wb.sendMessage(topic,message);
			}
			
			return -1;
			
		}
		
		@Override
		public void connectionLost() {
			
			ConnectionListener wb = getListener();
			if (wb != null) {
				wb.connectionLost();
			}
			
		}
		
		@Override
		public void connectionSuccess() {
			
			ConnectionListener wb = getListener();
			if (wb != null) {
				wb.connectionSuccess();
			}
		}
	};
	
	public native void nativeregisterCallback(Object pCallback);
	public native boolean nativeInit(String pHost, String pUsername, String pPwd, String pClientId);
	public native boolean nativeStart();
	public native void nativeunInit();
	public native int nativePublishMessage(String pTopic, String pMessage);
	public native boolean nativeSetOptInt(int key,int value);
	public native boolean nativeSetOptString(int key,String value);
	
	/**
	 * The method also locks the class, so callers are already serialized before the inner lock is
	 * taken.
	 */
	public synchronized static PushServer getInstance() {
		
		if (null == instance)
		{
			synchronized (lock)
			{
				if (null == instance)
				{
					instance = new PushServer();
				}
			}
		}
		return instance;
		
	}
	
	public synchronized void setListener(ConnectionListener wb) {
		
		listener = wb;
	}
	
	public PushServer() {
		
		// The callback is registered before any option is set, so native code can reach Java from
		// construction on.
		nativeregisterCallback(callback);
		nativeSetOptInt(3,1);
	} 
	
	/**
	 * 
	 * @param pHost 链接服务器
	 * @param pUsername 账号
	 * @param pPwd 密码
	 * @param pClientId 客户端标记
	 * @return 是否成功初始化
	 */
	public synchronized boolean init(String pHost, String pUsername, String pPwd, int connectionType, String pClientId) {
		
		// connectionType is not forwarded; only host, user name, password and client id reach
		// nativeInit.
		return nativeInit(pHost,pUsername,pPwd,pClientId);
	}
	
	public synchronized void release() {
		
		nativeunInit();
	}
	
	
	
	public synchronized int publishMessage(String topic,String message)
	{
		
		return nativePublishMessage(topic,message);
		
	}
	
	public synchronized boolean setOptInt(int key, int value) {

		return nativeSetOptInt(key,value);
	}
	
	public synchronized boolean setOptString(int key, String value) {
		
		return nativeSetOptString(key,value);
		
	}
	
	private ConnectionListener getListener() {
		
		return listener;
	}
	
}
