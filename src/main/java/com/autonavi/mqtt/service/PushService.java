/*
 * Runs as an Android bound service that owns the MQTT push client and relays its events to remote
 * listeners registered over the binder. Clients bind through PushBinder to configure, start and
 * publish through PushServer, and subscribe attaches mqttCallback so that incoming messages come
 * back through its sendMessage. Each incoming message is first offered to every registered
 * listener. Only when the app is judged to be in the background is the JSON body parsed and routed
 * by topic and bizType to handlers that build a deep-link URI and a notification. sendNotification
 * lets a static observer take that notification first and otherwise posts a system notification
 * that opens fillActivityName with the URI, while the static pushEnabled and fillActivityName
 * flags are shared by all of this.
 */
package com.autonavi.mqtt.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.text.TextUtils;

import com.autonavi.mqtt.PushServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import unnamed.ActionDispatcherBase;
import unnamed.ConnectionListener;
import unnamed.DrawableIds;
import unnamed.MqttFileLogger;
import unnamed.OnPushListener;
import unnamed.PushAidlInterface;
import unnamed.Send2carMsg;
import unnamed.UrlSchemeBuilder;

public class PushService extends Service {

    public static final String TAG = "[MQTT] " + PushService.class.getSimpleName();
    /**
     * Class name of the activity that notification taps open. It is static, so it is shared by
     * every instance, and it is overwritten by setActivityName and also by isRunningBackground
     * whenever an activity from the app's own package prefixes is found on top.
     */
    public static String fillActivityName = "com.autonavi.auto.remote.fill.UsbFillActivity";
    /**
     * Gates only the aimline and autopush business types in sendMessage; aimpoi, destination, park
     * and team messages are handled whatever its value.
     */
    public static boolean pushEnabled = true;

    /**
     * Remote OnPushListener callbacks. A broadcast over this list must be bracketed by
     * beginBroadcast and finishBroadcast, and RemoteCallbackList rejects a second beginBroadcast
     * while one is open, so every pass over it in mqttCallback holds that callback's lock.
     */
    public RemoteCallbackList<OnPushListener> listeners = new RemoteCallbackList<OnPushListener>();
    /**
     * Null until subscribe or checkState with key 8 obtains the shared instance, and set back to
     * null by unregisterMqtt; every binder method checks it before use.
     */
    public PushServer pushServer;
    /**
     * Optional static hook that sendNotification consults before posting a system notification; a
     * true result from it suppresses the system notification.
     */
    public static ActionDispatcherBase notificationObserver = null;

    /**
     * Returns the value just stored so callers can chain it; nothing else in this file reads the
     * result.
     */
    public static String setActivityName(String activityName) {
        fillActivityName = activityName;
        return fillActivityName;
    }

    /**
     * Listener handed to PushServer in subscribe. The client invokes it for arrived messages,
     * connection changes and state queries, and each of these is fanned out to the registered
     * remote listeners.
     */
    public ConnectionListener mqttCallback = new ConnectionListener() {
        // Serializes the broadcast sections of the four callbacks so two threads never open a
        // RemoteCallbackList broadcast at once; it is released before any handler or
        // isRunningBackground call, which takes it again through getConnectionState.
        public Lock lock = new ReentrantLock();

        // Forwards the raw topic and message unchanged as broadcast extras, without parsing, for
        // receivers that do their own handling.
        public final void sendPushBroadcast(String topic, String message){
            // 透传消息通过广播发出
            Intent intent = new Intent("com.autonavi.amapauto.controller.action.HANDLE_PUSH_MSG");
            // Setting the package keeps the broadcast within this app's own package instead of
            // letting any receiver registered for the action get it.
            intent.setPackage(getPackageName());
            intent.putExtra("topic", topic);
            intent.putExtra("message", message);
            sendBroadcast(intent);
        }

        // Offers the message to the remote listeners, then parses and routes it locally only when
        // the app is in the background. The return value is the listener result and does not
        // reflect whether a local handler ran.
        @Override
        public int sendMessage(String topic, String message) {

            // 255 marks that no non-null listener was called; it is turned into -1 below so
            // callers never see the marker.
            int rc = 255;
            MqttFileLogger.writeDebugLog(TAG,
                    "MQTT PushService: messageArrived(mqttProc), message = {?}",
                    message);
            MqttFileLogger.writeDebugLog(TAG,
                    "MQTT PushService: messageArrived(mqttProc), topic = {?}",
                    topic);
            // Listener results overwrite each other, so the last non-null listener decides rc. For
            // example, listeners returning 0 and then 1 give 1, and no listeners leave 255, which
            // becomes -1.
            lock.lock();
            final int count = listeners.beginBroadcast();
            for (int i = 0; i < count; i++) {
                OnPushListener callBackListener = listeners.getBroadcastItem(i);
                if (callBackListener != null) {
                    // Preset to -1 so a listener whose remote call throws RemoteException counts
                    // as a failure instead of leaving the earlier result.
                    rc = -1;
                    try {
                        rc = callBackListener.messageArrived(topic, message);
                    } catch (RemoteException e) {
                    }
                }
            }
            listeners.finishBroadcast();
            lock.unlock();
            if (rc == 255) {
                rc = -1;
            }

            MqttFileLogger.writeDebugLog(TAG,
                    "MQTT PushService: messageArrived(mqttProc), result = {?}",
                    rc);

            // The top activity name is only logged here; the foreground decision is made
            // separately by isRunningBackground.
            String className = getTopActivityName(PushService.this);
            MqttFileLogger.writeDebugLog(TAG, "MQTT PushService: getTopActivityName = {?}", className);

            // When the app is in the foreground the listeners are assumed to have dealt with the
            // message, so the local notification path is skipped and the listener result is
            // returned.
            final boolean isRunningBackground = isRunningBackground(PushService.this);
            if (!isRunningBackground) {
                MqttFileLogger.writeDebugLog(TAG,
                        "MQTT PushService: isRunningBackground == False");
                return rc;
            }

            JSONObject paramJsonObj = null;
            try {
                paramJsonObj = new JSONObject(message);
            } catch (JSONException e) {
                MqttFileLogger.writeDebugLog(TAG,
                        "messageArrived JSONException message = {?}",
                        e.getMessage());
            }
            // Bodies that are not valid JSON produce -1 even if a listener accepted the message.
            if (paramJsonObj == null) {
                return -1;
            }

            // Only two topics are acted on; messages on any other topic fall through and simply
            // return rc.
            if (TextUtils.equals(topic, "amapauto/send2car")) {
                String bizType = paramJsonObj.optString("bizType");

                // A missing bizType yields an empty string from optString and nothing is handled.
                // For aimline, aimpoi and destination, a sceneSendType that parses to 0 through 4
                // is accepted, so "2" is handled while "7" is dropped.
                if (!TextUtils.isEmpty(bizType)) {
                    /**
                     * send2car message filter
                     */
                    if ("aimline".equals(bizType) && isPushEnabled()) {
                        String sceneSendType = paramJsonObj.optString("sceneSendType");
                        MqttFileLogger.writeDebugLog(TAG,"MQTT PushService: aimline sceneSendType ="+sceneSendType);
                        // An empty sceneSendType dispatches the route, and so does a non-numeric
                        // one such as "abc" through the NumberFormatException branch; only a
                        // numeric value outside 0 to 4 drops it.
                        if (!TextUtils.isEmpty(sceneSendType)){
                            try {
                                int i = Integer.parseInt(sceneSendType);
                                if (i <= 4 && i >= 0) {
                                    dispatchRouteMessage(PushService.this, paramJsonObj);
                                }
                            }catch (NumberFormatException n){
                                // A sceneSendType that is not a number is treated like a missing
                                // one, so the route is still shown.
                                dispatchRouteMessage(PushService.this, paramJsonObj);
                            }
                        }else {
                            dispatchRouteMessage(PushService.this, paramJsonObj);
                        }

                    } else if ("autopush".equals(bizType) && isPushEnabled()) {
                        dispatchAutoPushMessage(PushService.this, paramJsonObj);
                    } else if ("aimpoi".equals(bizType)) {
                        // aimpoi is not gated by pushEnabled, unlike aimline and autopush, but it
                        // applies the same sceneSendType rule.
                        String sceneSendType = paramJsonObj.optString("sceneSendType");
                        MqttFileLogger.writeDebugLog(TAG,"MQTT PushService: aimpoi sceneSendType ="+sceneSendType);
                        if (!TextUtils.isEmpty(sceneSendType)){
                            try {
                                int i = Integer.parseInt(sceneSendType);
                                if (i <= 4 && i >= 0) {
                                    handlePoiMessage(paramJsonObj);
                                }
                            }catch (NumberFormatException n){
                                handlePoiMessage(paramJsonObj);
                            }
                        }else {
                            handlePoiMessage(paramJsonObj);
                        }
                    } else if ("destination".equals(bizType)) {
                        String sceneSendType = paramJsonObj.optString("sceneSendType");
                        MqttFileLogger.writeDebugLog(TAG,"MQTT PushService: destination sceneSendType ="+sceneSendType);
                        // Stricter than aimpoi: an empty or non-numeric sceneSendType drops the
                        // message, and only a numeric value from 0 to 4 reaches
                        // handleDestinationMessage.
                        if (!TextUtils.isEmpty(sceneSendType)){
                            try {
                                int i = Integer.parseInt(sceneSendType);
                                if (i <= 4 && i >= 0) {
                                    handleDestinationMessage(paramJsonObj);
                                }
                            }catch (NumberFormatException n){
                            }
                        }
                    } else if ("park".equals(bizType)) {
                        MqttFileLogger.writeDebugLog("", "park");
                        // Parking messages get no local notification and are only rebroadcast in
                        // raw form.
                        sendPushBroadcast( topic, message);
                    } else if (TextUtils.equals("team", bizType)) {
                        // Team messages get both a local notification and the raw broadcast, in
                        // that order.
                        dispatchTeamMessage(PushService.this, paramJsonObj);
                        sendPushBroadcast(topic, message);
                    }
                }

            } else if (TextUtils.equals(topic, "amapauto/location")) {
                //透传消息通过广播发出
                Intent intent = new Intent("com.autonavi.amapauto.controller.action.HANDLE_PUSH_MSG");
                // Location messages are rebroadcast the same way as sendPushBroadcast does it,
                // without looking at bizType.
                intent.setPackage(getPackageName());
                intent.putExtra("topic", topic);
                intent.putExtra("message", message);
                sendBroadcast(intent);
            }
            MqttFileLogger.writeDebugLog(TAG,
                    "MQTT PushService: messageArrived, result = {?}",
                    rc);
            // rc is always the listener result, whichever branch above ran.
            return rc;
        }

        // Mqtt连接被断开
        @Override
        public void connectionLost() {
            MqttFileLogger.writeDebugLog(TAG,
                    "MQTT PushService: connectionLost(mqttProc)");
            // Notifies every listener; a RemoteException from one listener is ignored so the
            // remaining ones are still told.
            lock.lock();
            final int count = listeners.beginBroadcast();
            for (int i = 0; i < count; i++) {
                OnPushListener mqttcallback = listeners.getBroadcastItem(i);
                if (mqttcallback != null) {
                    try {
                        mqttcallback.connectionLost();
                    } catch (RemoteException e) {
                    }
                }
            }
            listeners.finishBroadcast();
            lock.unlock();
        }

        // Mirrors connectionLost, telling each listener the connection is up, with per-listener
        // remote failures ignored.
        @Override
        public void connectionSuccess() {
            MqttFileLogger.writeDebugLog(TAG,
                    "MQTT PushService: connectionSuccess(mqttProc) begin");
            lock.lock();
            final int count = listeners.beginBroadcast();
            for (int i = 0; i < count; ++i) {
                OnPushListener callBack = listeners.getBroadcastItem(i);
                if (callBack != null) {
                    try {
                        callBack.connectionSuccess();
                    } catch (RemoteException e) {
                    }
                }
            }
            listeners.finishBroadcast();
            lock.unlock();
            MqttFileLogger.writeDebugLog(TAG,
                    "MQTT PushService: connectionSuccess(mqttProc) end");
        }

        // Asks listeners whether the app is in the background and returns the answer that
        // isRunningBackground switches on: 0 means no listener knows, 1 means background, and any
        // other value means foreground.
        @Override
        public int getConnectionState() {
            MqttFileLogger.writeDebugLog(TAG,
                    "MQTT PushService: isRunningBackGround(mqttProc) begin");
            lock.lock();
            int isRungBackGround = 0;
            final int count = listeners.beginBroadcast();
            for (int i = 0; i < count; ++i) {
                OnPushListener callBack = listeners.getBroadcastItem(i);
                if (callBack != null) {
                    try {
                        // Each answer overwrites the previous one, so without a positive answer
                        // the last listener's value is returned. For example, answers -1 then 0
                        // give 0, and no listeners at all give 0.
                        isRungBackGround = callBack.queryRunningBackground();
                        MqttFileLogger
                                .writeDebugLog(
                                        TAG,
                                        "MQTT PushService: isRunningBackGround(mqttProc) return:"
                                                + Integer.toString(isRungBackGround));
                        // The first positive answer wins and later listeners are not asked;
                        // answers 0, 1, 2 give 1.
                        if (isRungBackGround > 0) {
                            break;
                        }
                    } catch (RemoteException e) {
                    }
                }
            }
            listeners.finishBroadcast();
            lock.unlock();
            MqttFileLogger.writeDebugLog(TAG,
                    "MQTT PushService: isRunningBackGround(mqttProc) end");
            return isRungBackGround;
        }
    };

    /**
     * Binder that remote clients receive from onBind. Its methods act on the service's single
     * pushServer field, and a fresh binder is created for each bind.
     */
    public class PushBinder extends PushAidlInterface.Stub {

        /**
         * Keys 7 and 8 are handled here and report true whatever happens; every other key is
         * forwarded to PushServer.setOptString, and the result is false while there is no server.
         */
        @Override
        public synchronized boolean checkState(int key, String value) {
            MqttFileLogger.writeDebugLog(TAG,
                    "MQTT PushService: setOptString key ={?},value ={?}", key,
                    value);
            // Key 7 replaces the static fillActivityName, changing which activity later
            // notification taps open.
            if (key == 7) {
                setActivityPath(value);
                return true;
            } else if (key == 8) {
                if (pushServer == null) {
                    pushServer = PushServer.getInstance();
                    pushServer.release();
                }
                return true;
            }
            boolean rc = false;
            // With no server yet, the option is dropped and false tells the caller it was not
            // applied.
            if (pushServer != null) {
                rc = pushServer.setOptString(key, value);
            }
            return rc;
        }

        /**
         * Key 6 is handled locally and reported as applied; every other key goes to
         * PushServer.setOptInt, and the result is false with no server.
         */
        @Override
        public synchronized boolean setOptInt(int key, int value) {
            MqttFileLogger.writeDebugLog(TAG,
                    "MQTT PushService: setOptInt key ={?},value ={?}", key,
                    value);
            if (key == 6) {
                setIconId(value);
                return true;
            }
            boolean result = false;
            if (pushServer != null) {
                result = pushServer.setOptInt(key, value);
            }

            return result;
        }

        public void setIconId(int value) {
            MqttFileLogger
                    .writeDebugLog(
                            TAG,
                            "MQTT PushService: PushService setIcon={?} (not used)",
                            value);
            setIcon(value);
        }

        public void setActivityPath(String value) {
            MqttFileLogger
                    .writeDebugLog(
                            TAG,
                            "MQTT PushService: PushService activityPath={?} (not used)",
                            value);
            setActivityName(value);
        }

        /**
         * Releases the client but keeps the reference, so a later subscribe reuses the same
         * instance instead of fetching a new one.
         */
        @Override
        public synchronized void mqttUninit() {
            MqttFileLogger.writeDebugLog(TAG,
                    "MQTT PushService: mqtt process mqttUninit()");
            if (pushServer != null) {
                MqttFileLogger
                        .writeDebugLog(
                                TAG,
                                "MQTT PushService: mqtt process CALL  mPushServer.unInit() begin");
                pushServer.release();
                MqttFileLogger
                        .writeDebugLog(
                                TAG,
                                "MQTT PushService: mqtt process CALL  mPushServer.unInit() end");
            }
        }

        /**
         * Start only works after subscribe has set pushServer; before that it reports false
         * without contacting the client.
         */
        @Override
        public synchronized boolean mqttStart() {
            MqttFileLogger.writeDebugLog(TAG,
                    "MQTT PushService: mqttStart()");
            return pushServer != null ? pushServer.nativeStart() : false;
        }

        /**
         * Obtains the shared client on first use, attaches mqttCallback and initializes the
         * connection with the given credentials; the password is masked as "***" in the log.
         */
        @Override
        public synchronized boolean subscribe(String tid,
                                                   String password,
                                                   String address,
                                                   String extraInfo) {
            boolean result = false;
            MqttFileLogger
                    .writeDebugLog(
                            TAG,
                            "MQTT PushService: mqttInit tid ={?},password ={?},address ={?},extraInfo ={?}",
                            tid, "***", address, extraInfo);
            if (pushServer == null) {
                pushServer = PushServer.getInstance();
                pushServer.release();
            }
            if (pushServer != null) {
                MqttFileLogger.writeDebugLog(TAG,
                        "MQTT PushService: PushServer.getInstance()");
                // The listener must be set before init, so connection and message events from the
                // new session already reach mqttCallback.
                pushServer.setListener(mqttCallback);
                result = pushServer.init(tid, password, address,
                        0, extraInfo);
            }
            return result;
        }

        /**
         * Publishes a message and returns PushServer.publishMessage's code, or 0 when no client
         * exists, which is indistinguishable from a client that returns 0.
         */
        @Override
        public synchronized int getPushState(String topicName, String message) {
            MqttFileLogger
                    .writeDebugLog(
                            TAG,
                            "MQTT PushService: mqttPublishMessage topicName ={?},message ={?}",
                            topicName, message);
            int isRungBackGround = 0;
            if (pushServer != null) {
                isRungBackGround = pushServer.publishMessage(topicName, message);
            }

            return isRungBackGround;
        }

        @Override
        public void unregisterCallback(OnPushListener listener) {
            MqttFileLogger
                    .writeDebugLog(
                            TAG,
                            "MQTT PushService: registerOnPushListener listener=null:{?}",
                            listener == null);
            if (listener != null) {
                listeners.register(listener);
            }
        }

        @Override
        public void registerCallback(OnPushListener listener) {
            if (listener != null) {
                listeners.unregister(listener);
            }
        }

        @Override
        public void setPriority(int value) {
            setIcon(value);
        }

        /**
         * Changes the static push flag, which affects only the aimline and autopush branches of
         * sendMessage.
         */
        @Override
        public void setEnabled(boolean isPushEnabled) {
            setPushEnabled(isPushEnabled);
        }

        @Override
        public void sendMessage(String app_id, String token, String server_id,
                                int action_type, String deviceId, int priority_level, String device_os){
            MqttFileLogger.writeDebugLog(TAG, "MQTT PushService: testInit");
            sendNotification(PushService.this, "aaaaa", "bbbbbbbb", null, null, "www.baidu.com");
        }

        @Override
        public void setAppConfig(String s,int s1,int s2,boolean b){

        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MqttFileLogger.writeDebugLog(TAG,
                "MQTT PushService: onCreate");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MqttFileLogger
                .writeDebugLog(
                        TAG,
                        "MQTT PushService: onStartCommand intent = {?}",
                        intent);
        // START_STICKY asks the system to recreate the service after it is killed, in which case
        // onStartCommand may receive a null intent, which is only logged here.
        return START_STICKY;
    }

    /**
     * Reads uid and session id from the app's user content provider. It returns null when the
     * provider gives no cursor, and empty strings when the cursor has no rows.
     */
    public final UserContentProvider.UserInfo getUserInfo() {
        UserContentProvider.UserInfo info = new UserContentProvider.UserInfo();
        Uri uri = Uri
                .parse("content://com.autonavi.amapauto.provider.user/ProcessUserInfo");

        ContentResolver provider = getContentResolver();
        Cursor cursor = provider.query(uri, null, null, null, null);
        if (cursor == null) {
            return null;
        }
        String uid = "";
        String sessionid = "";
        // Only the first row is read; any further rows are ignored.
        if (cursor.moveToFirst()) {
            uid = cursor.getString(cursor.getColumnIndex("uid"));
            sessionid = cursor.getString(cursor.getColumnIndex("sessionid"));
        }
        info.setUid(uid);
        info.setSessionId(sessionid);
        cursor.close();
        return info;
    }



    /**
     * 根据收到的Poi消息生成通知并通过通知栏显示，消息编号等通过URI参数传递给Poi消息界面
     *
     */
    public void handlePoiMessage(JSONObject paramJsonObj) {
        // The current uid stays empty when no user info is available, and it is only logged and
        // stored on the message object.
        String currentUid = "";
        UserContentProvider.UserInfo userInfo = getUserInfo();
        if (userInfo != null) {
            currentUid = userInfo.getUid();
        }

        String receivedUid = String.valueOf(paramJsonObj
                .optString("userId"));
        String deviceId = String.valueOf(paramJsonObj.optString("deviceId"));
        MqttFileLogger
                .writeDebugLog(
                        TAG,
                        "send2carMsg uid:{?},deviceId:{?},configUid:{?},pid={?}",
                        receivedUid, deviceId, currentUid,
                        android.os.Process.myPid());

        Send2carMsg poiMessage = new Send2carMsg();

        String content = paramJsonObj.optString("content");
        JSONObject poiJsonObj = null;
        try {
            poiJsonObj = new JSONObject(content);
        } catch (JSONException e1) {
            MqttFileLogger.writeDebugLog(TAG,
                    "send2carMsg JSONException message = {?}", e1.getMessage());
        }
        // When content is not a JSON object the POI message is dropped without a notification or a
        // send-time log.
        if (poiJsonObj == null) {
            return;
        }
        // A missing lat or lon gives NaN from optDouble, which is appended to the URI as the text
        // NaN.
        double lon = poiJsonObj.optDouble("lon");
        double lat = poiJsonObj.optDouble("lat");
        StringBuffer buffer = new StringBuffer();
        // Text values are encoded, so names or addresses containing '&', '=' or '#' come back
        // whole from Uri.getQueryParameter.
        buffer.append("androidauto://openFeature?featureName=auto&sourceApplication=AutoPush&bizType=poi");
        String name = poiJsonObj.optString("name");
        buffer.append("&name=");
        buffer.append(Uri.encode(name));
        buffer.append("&addr=");
        buffer.append(Uri.encode(poiJsonObj.optString("address")));
        // Numeric values are appended as Java renders doubles, so 116.4 becomes 116.4 and needs no
        // encoding.
        buffer.append("&lat=");
        buffer.append(lat);
        buffer.append("&lon=");
        buffer.append(lon);
        // optLong gives 0 when messageId is missing, so such messages carry messageId=0 in both
        // the URI and the notification extras.
        String messageId = Long.toString(paramJsonObj.optLong("messageId"));
        buffer.append("&messageId=");
        buffer.append(messageId);
        buffer.append("&createTime=");
        buffer.append(Uri.encode(paramJsonObj.optString("createTime")));

        // The same fields are also copied onto a Send2carMsg; within this method only its POI name
        // is read back, for the log line below.
        poiMessage.setAddress(poiJsonObj.optString("address"));
        poiMessage.setPoiName(poiJsonObj.optString("name"));
        poiMessage.setLongitude(lon);
        poiMessage.setLatitude(lat);
        String createdTime = paramJsonObj.optString("createTime");
        poiMessage.setMsgId(Long.valueOf(paramJsonObj.optLong("messageId")));
        poiMessage.setCreateTime(createdTime);
        poiMessage.setHadRead(Integer.valueOf(0));
        poiMessage.setUid(currentUid);

        // The optional fields are added only when the key is present, so the receiving activity
        // must treat their absence as normal; sourceid is read from the outer message while the
        // rest come from the POI object.
        if (paramJsonObj.has("sourceid")) {
            poiMessage.setSourceId(paramJsonObj.optString("sourceid"));
            buffer.append("&sourceid=");
            buffer.append(Uri.encode(paramJsonObj.optString("sourceid")));
        }
        if (poiJsonObj.has("poiID")) {
            poiMessage.setPoiId(poiJsonObj.optString("poiID"));
            buffer.append("&poiID=");
            buffer.append(Uri.encode(poiJsonObj.optString("poiID")));
        }
        if (poiJsonObj.has("nav_lon")) {
            double nav_lon = poiJsonObj.optDouble("nav_lon");
            poiMessage.setNavLon(Double.valueOf(nav_lon));
            buffer.append("&nav_lon=");
            buffer.append(nav_lon);
        }
        if (poiJsonObj.has("nav_lat")) {
            double nav_lat = poiJsonObj.optDouble("nav_lat");
            poiMessage.setNavLat(Double.valueOf(nav_lat));
            buffer.append("&nav_lat=");
            buffer.append(nav_lat);
        }
        if (poiJsonObj.has("poi_type")) {
            poiMessage.setPoiType(poiJsonObj.optString("poi_type"));
            buffer.append("&poi_type=");
            buffer.append(Uri.encode(poiJsonObj.optString("poi_type")));
        }
        MqttFileLogger.writeDebugLog(TAG,
                "send2car onUserMessage receive msg:{?}",
                poiMessage.getPoiName());
        // Re-checks the background state, because the app may have come to the foreground since
        // sendMessage tested it.
        final boolean isRunningBackground = isRunningBackground(this);

        if (isRunningBackground) {
            String msgText = paramJsonObj.optString("text");
            // A non-empty POI name replaces the payload text with a fixed prefix followed by the
            // name; with no name, the payload's text field is shown.
            if (name != null && name.length() > 0) {
                msgText = String.format("收到位置：%s", name);
            }
            String title = paramJsonObj.optString("title");
            sendNotification(PushService.this, title, msgText, messageId, null, buffer.toString());
            // The send time is logged whether or not a notification was posted.
            logSendTime();
        } else {
            logSendTime();
        }
    }

    /**
     * Same flow as handlePoiMessage except that the POI sits one level deeper, in the endPoi
     * string inside content, and no send time is logged.
     */
    public void handleDestinationMessage(JSONObject paramJsonObj) {
        String currentUid = "";
        UserContentProvider.UserInfo userInfo = getUserInfo();
        if (userInfo != null) {
            currentUid = userInfo.getUid();
        }

        String receivedUid = paramJsonObj.optString("userId");
        String deviceId = paramJsonObj.optString("deviceId");
        MqttFileLogger
                .writeDebugLog(
                        TAG,
                        "DestinationMsg uid:{?},deviceId:{?},configUid:{?},pid={?}",
                        receivedUid, deviceId, currentUid,
                        android.os.Process.myPid());

        Send2carMsg destinationMessage = new Send2carMsg();

        String content = paramJsonObj.optString("content");
        JSONObject endPoiJsonObj = null;
        JSONObject contentJsonObj = null;
        try {
            contentJsonObj = new JSONObject(content);
        } catch (JSONException e1) {
            MqttFileLogger.writeDebugLog(TAG,
                    "DestinationMsg JSONException message = {?}", e1.getMessage());
        }
        // Two parse stages can fail here: content must be a JSON object, and its endPoi field must
        // be a JSON object string, otherwise the message is dropped.
        if (contentJsonObj == null) {
            return;
        }
        String endPoi = contentJsonObj.optString("endPoi");
        try {
            endPoiJsonObj = new JSONObject(endPoi);
        } catch (JSONException e1) {
            MqttFileLogger.writeDebugLog(TAG,
                    "DestinationMsg JSONException message = {?}", e1.getMessage());
        }
        if (endPoiJsonObj == null) {
            return;
        }
        double lon = endPoiJsonObj.optDouble("lon");
        double lat = endPoiJsonObj.optDouble("lat");
        StringBuffer buffer = new StringBuffer();
        buffer.append("androidauto://openFeature?featureName=auto&sourceApplication=AutoPush&bizType=poi");
        String name = endPoiJsonObj.optString("name");
        MqttFileLogger.writeDebugLog(TAG, "DestinationMsg name:" + name);
        buffer.append("&name=");
        buffer.append(Uri.encode(name));
        buffer.append("&addr=");
        buffer.append(Uri.encode(endPoiJsonObj.optString("address")));
        buffer.append("&lat=");
        buffer.append(lat);
        buffer.append("&lon=");
        buffer.append(lon);
        String messageId = Long.toString(paramJsonObj.optLong("messageId"));
        buffer.append("&messageId=");
        buffer.append(messageId);
        buffer.append("&createTime=");
        buffer.append(Uri.encode(paramJsonObj.optString("createTime")));

        destinationMessage.setAddress(endPoiJsonObj.optString("address"));
        destinationMessage.setPoiName(endPoiJsonObj.optString("name"));
        destinationMessage.setLongitude(lon);
        destinationMessage.setLatitude(lat);
        String createdTime = paramJsonObj.optString("createTime");
        destinationMessage.setMsgId(Long.valueOf(paramJsonObj.optLong("messageId")));
        destinationMessage.setCreateTime(createdTime);
        destinationMessage.setHadRead(Integer.valueOf(0));
        destinationMessage.setUid(currentUid);

        if (paramJsonObj.has("sourceid")) {
            destinationMessage.setSourceId(paramJsonObj.optString("sourceid"));
            buffer.append("&sourceid=");
            buffer.append(Uri.encode(paramJsonObj.optString("sourceid")));
        }
        if (endPoiJsonObj.has("poiID")) {
            destinationMessage.setPoiId(endPoiJsonObj.optString("poiID"));
            buffer.append("&poiID=");
            buffer.append(Uri.encode(endPoiJsonObj.optString("poiID")));
        }
        if (endPoiJsonObj.has("nav_lon")) {
            double nav_lon = endPoiJsonObj.optDouble("nav_lon");
            destinationMessage.setNavLon(Double.valueOf(nav_lon));
            buffer.append("&nav_lon=");
            buffer.append(nav_lon);
        }
        if (endPoiJsonObj.has("nav_lat")) {
            double nav_lat = endPoiJsonObj.optDouble("nav_lat");
            destinationMessage.setNavLat(Double.valueOf(nav_lat));
            buffer.append("&nav_lat=");
            buffer.append(nav_lat);
        }
        if (endPoiJsonObj.has("poi_type")) {
            destinationMessage.setPoiType(endPoiJsonObj.optString("poi_type"));
            buffer.append("&poi_type=");
            buffer.append(Uri.encode(endPoiJsonObj.optString("poi_type")));
        }
        MqttFileLogger.writeDebugLog(TAG,
                "DestinationMsg onUserMessage receive msg:{?}",
                destinationMessage.getPoiName());
        final boolean isRunningBackground = isRunningBackground(this);

        // With the app in the foreground nothing is shown and nothing else is logged.
        if (isRunningBackground) {
            String msgText = paramJsonObj.optString("text");
            if (name != null && name.length() > 0) {
                msgText = String.format("收到位置：%s", name);
            }
            String title = paramJsonObj.optString("title");
            MqttFileLogger.writeDebugLog(TAG, "DestinationMsg title:" + title);
            sendNotification(PushService.this, title, msgText, messageId, null, buffer.toString());
        }
    }

    /**
     * Logs the current epoch milliseconds so delivery latency can be read from the log.
     */
    public final void logSendTime() {
        MqttFileLogger.writeDebugLog(TAG,
                "send2car timelog sendBroadcast time = {?}",
                System.currentTimeMillis());
    }

    /**
     * Pulls a destination name out of an XML route description to build the notification text,
     * then posts a route deep link carrying only the message id and creation time.
     */
    public final void handleRouteMessage(JSONObject paramJsonObj) {
        String routeName = new String();
        String content = paramJsonObj.optString("content");
        JSONObject contentJsonObj = null;
        try {
            contentJsonObj = new JSONObject(content);
        } catch (JSONException e1) {
            MqttFileLogger.writeDebugLog(TAG,
                    "autoPushMsg JSONException message = {?}", e1.getMessage());
        }
        if (contentJsonObj == null) {
            return;
        }
        // route_param is an XML string nested in the JSON content; a missing field yields an empty
        // string, which the parser rejects with a SAXException that is caught below.
        String routeXml = contentJsonObj.optString("route_param");
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // 禁止DOCTYPE声明，避免解析外部实体；解析器不支持时忽略
            try {
                dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException ignored) {
            }
            DocumentBuilder db = dbf.newDocumentBuilder();
            Document doc = null;
            // The XML is read as UTF-8 bytes; an UnsupportedEncodingException would be an
            // IOException and is caught with the others.
            doc = db.parse(new ByteArrayInputStream(routeXml.getBytes("UTF-8")));
            Element root = doc.getDocumentElement();

            // Only direct children of the root element are examined, so a destination element
            // nested deeper is not seen.
            NodeList nodeDestination = root.getChildNodes();
            int nodeDestinationLength = nodeDestination.getLength();
            for (int i = 0; i < nodeDestinationLength; i++) {
                Node nodeEntry = nodeDestination.item(i);
                String entryName = nodeEntry.getNodeName();
                if (entryName == null)
                    continue;
                if (entryName.equals("destination")) {
                    NamedNodeMap attrs = nodeEntry.getAttributes();
                    if (attrs != null) {
                        Node NodeName = attrs.getNamedItem("Name");
                        if (NodeName != null) {
                            // Each destination child overwrites routeName, so the last one wins;
                            // for example, destinations named X and then Y give Y.
                            routeName = NodeName.getNodeValue();
                        }
                    }
                }
            }
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        String msgText = paramJsonObj.optString("text");
        String title = paramJsonObj.optString("title");
        // A parse failure leaves routeName empty, and the payload's own text field is then used as
        // the message.
        if (routeName != null && routeName.length() > 0) {
            msgText = String.format("收到路线：前往 %s", routeName);
        }

        // Unlike the POI links, this URI carries no coordinates or name, only bizType=route, the
        // message id and the encoded creation time.
        StringBuffer buffer = new StringBuffer();
        String messageId = Long.toString(paramJsonObj.optLong("messageId"));
        buffer.append("androidauto://openFeature?featureName=auto&sourceApplication=AutoPush&bizType=route")
                .append("&messageId=")
                .append(messageId)
                .append("&createTime=")
                .append(Uri.encode(paramJsonObj.optString("createTime")));
        // Route notifications are shown only in the background, and nothing is logged otherwise.
        final boolean isRunningBackground = isRunningBackground(this);
        if (isRunningBackground) {
            sendNotification(PushService.this, title, msgText, messageId, null, buffer.toString());
        }
    }

    /**
     * Builds the team notification from the payload and passes it to sendMessageNotification,
     * which also decides whether to show it.
     */
    public final void handleTeamMessage(JSONObject paramJsonObj) {
        if (paramJsonObj == null) {
            return;
        }
        String content = paramJsonObj.optString("content");
        JSONObject contentJsonObj = null;
        UrlSchemeBuilder urlSchemeBuilder = new UrlSchemeBuilder();
        try {
            contentJsonObj = new JSONObject(content);
            String type = contentJsonObj.optString("type");
            contentJsonObj.optString("destination");
            contentJsonObj.optString("leader");
            contentJsonObj.optString("teamName");
            String teamNumber = contentJsonObj.optString("teamNumber");
            contentJsonObj.optString("teamId");
            contentJsonObj.optString("invite");
            // The team type and number are joined into one string, with teamNumber appended as its
            // own query-style parameter; on a JSON error this step is skipped and the builder
            // keeps its defaults.
            urlSchemeBuilder.setGroupTypeFromName(type + "&teamNumber=" + teamNumber);
        } catch (JSONException e1) {
            MqttFileLogger.writeDebugLog(TAG,
                    "autoPushMsg JSONException message = {?}", e1.getMessage());
        }

        String msgText = paramJsonObj.optString("text");
        String title = paramJsonObj.optString("title");
        MqttFileLogger.writeDebugLog("dfsdafdsfdsf","message ====*****=== msgText "+msgText+"   msgTitle "+title+" content obj = "+contentJsonObj);

        // The outer payload's text and title become the notification's message and title.
        urlSchemeBuilder.setGroupType(msgText);
        urlSchemeBuilder.setTitle(title);
        urlSchemeBuilder.setIntegerValue(0);
        sendMessageNotification(paramJsonObj, urlSchemeBuilder);
    }

    /**
     * Completes the builder with the message id, creation date and source id, then shows the
     * notification only when the app is in the background. Both the team and the autopush paths
     * end here.
     */
    public final void sendMessageNotification(JSONObject paramJsonObj, UrlSchemeBuilder urlSchemeBuilder) {
        String createdtimeStr = paramJsonObj.optString("createTime");
        // The source id is stored as the builder's extra, and the numeric messageId becomes its
        // long value.
        String messageid = paramJsonObj.optString("sourceid");
        long relation_id = paramJsonObj.optLong("messageId");
        // The pattern expects text such as "yyyy-MM-dd HH:mm:ss"; an empty or non-matching
        // createTime throws ParseException and is logged.
        SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date createdDate = null;
        try {
            createdDate = simpleDateFormat.parse(createdtimeStr);
        } catch (ParseException e) {
            MqttFileLogger.writeDebugLog(TAG,
                    "autoPushMsg ParseException message = {?}", e.getMessage());
        }
        // A failed parse falls back to the current time, so the builder always gets a date.
        if (createdDate == null) {
            createdDate = new Date();
        }
        urlSchemeBuilder.setLongValue(Long.valueOf(relation_id));
        urlSchemeBuilder.setDateValue(createdDate);
        urlSchemeBuilder.setExtra(messageid);
        final boolean isRunningBackground = isRunningBackground(this);
        if (isRunningBackground) {
            // The builder's title and group type fill the notification title and text, and its
            // generated URL becomes the tap target; no message id is passed here.
            sendNotification(PushService.this, urlSchemeBuilder.getTitle(), urlSchemeBuilder.getGroupType(), null, null, urlSchemeBuilder.getUrl());
        }
    }

    /**
     * Uses the content's actionUri as the tap URL and its text and title for the notification. If
     * content is not valid JSON, all three stay null but the notification is still attempted.
     */
    public final void handleAutoPushMessage(JSONObject paramJsonObj) {
        String content = paramJsonObj.optString("content");
        JSONObject contentJsonObj = null;
        try {
            contentJsonObj = new JSONObject(content);
        } catch (JSONException e1) {
            MqttFileLogger.writeDebugLog(TAG,
                    "autoPushMsg JSONException message = {?}", e1.getMessage());
        }
        String url = null;
        String header = null;
        String title = null;
        if (contentJsonObj != null) {
            url = contentJsonObj.optString("actionUri");
            header = contentJsonObj.optString("text");
            title = contentJsonObj.optString("title");
        }
        UrlSchemeBuilder urlSchemeBuilder = new UrlSchemeBuilder();
        urlSchemeBuilder.setGroupType(header);
        urlSchemeBuilder.setTitle(title);
        urlSchemeBuilder.setUrl(url);
        urlSchemeBuilder.setIntegerValue(0);
        sendMessageNotification(paramJsonObj, urlSchemeBuilder);
    }

    /**
     * Below API 26 there are no notification channels, so this does nothing there. The channel id
     * and visible name are the same string.
     */
    public final void createNotificationChannel(String channelName, boolean needVoice) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // needVoice picks high importance for alerting notifications and none for silent ones.
            // Android ignores a changed importance when the channel id already exists, so only the
            // first creation decides it.
            NotificationChannel channel = new NotificationChannel(channelName,
                    channelName, needVoice ? NotificationManager.IMPORTANCE_HIGH
                    : NotificationManager.IMPORTANCE_NONE);
            channel.enableLights(false);
            channel.enableVibration(false);
            channel.setShowBadge(false);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Builds a notification on the channel registered just before; it returns null below API 26
     * and is only called from sendNotification on API 26 and above.
     */
    public final Notification buildNotification(Context context, String title, String msg, String messageId, String tid, String uri) {
        createNotificationChannel("AutoBackgroundService", true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder builder = new Notification.Builder(context, "AutoBackgroundService");
            builder.setAutoCancel(true);
            builder.setContentTitle(title);
            builder.setTicker(msg);
            builder.setContentText(msg);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), DrawableIds.auto);
                builder.setLargeIcon(bmp);
                builder.setSmallIcon(DrawableIds.fy);
            } else {
                builder.setSmallIcon(DrawableIds.auto);
            }
            // -1 is Notification.DEFAULT_ALL, turning on the default sound, vibration and lights.
            builder.setDefaults(-1);
            Intent intent = new Intent();
            // Only URIs with the app's own androidauto scheme get an explicit target activity and
            // extras; any other URI, such as the autopush actionUri, leaves an empty intent.
            if (!TextUtils.isEmpty(uri) && uri.startsWith("androidauto")) {
                intent.setClassName(context.getApplicationContext(), fillActivityName);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("key_caller", "value_caller_push");
                intent.putExtra("key_message_id", messageId);
                intent.putExtra("key_task_id", tid);
                intent.setData(Uri.parse(uri));

                MqttFileLogger.writeDebugLog(TAG,
                        "MQTT PushService: getNotifaction {？}", uri);
            }

            // Every notification uses request code 0, so two notifications whose intents match in
            // component and data URI share one PendingIntent, and FLAG_UPDATE_CURRENT then gives
            // both the latest extras.
            PendingIntent pi = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            builder.setContentIntent(pi);
            return builder.build();
        } else {
            return null;
        }
    }

    /**
     * Pre-API-26 counterpart of buildNotification with the same content and tap intent, built
     * without a channel.
     */
    public final Notification buildCompatNotification(Context context, String title, String msg, String messageId, String tid, String uri) {
        Notification.Builder builder = new Notification.Builder(context);
        builder.setAutoCancel(true);
        builder.setContentTitle(title);
        builder.setTicker(msg);
        builder.setContentText(msg);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), DrawableIds.auto);
            builder.setLargeIcon(bmp);
            builder.setSmallIcon(DrawableIds.fy);
        } else {
            builder.setSmallIcon(DrawableIds.auto);
        }
        builder.setDefaults(-1);
        Intent intent = new Intent();
        if (!TextUtils.isEmpty(uri) && uri.startsWith("androidauto")) {
            intent.setClassName(context.getApplicationContext(), fillActivityName);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("key_caller", "value_caller_push");
            intent.putExtra("key_message_id", messageId);
            intent.putExtra("key_task_id", tid);
            intent.setData(Uri.parse(uri));

            MqttFileLogger.writeDebugLog(TAG,
                    "MQTT PushService: getNotifaction {？}", uri);
        }

        PendingIntent pi = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(pi);
        return builder.build();
    }

    /**
     * The id is the low 32 bits of the current time, so notifications posted in different
     * milliseconds normally get different ids and stay side by side instead of replacing one
     * another.
     */
    public final void showNotification(final Notification notification) {
        NotificationManager nm = (NotificationManager) getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        try {
            // A SecurityException from the notification manager is swallowed, so the notification
            // is silently lost.
            nm.notify((int) System.currentTimeMillis(), notification);
        } catch (SecurityException e) {
        }
    }

    /**
     * Installs or, with null, clears the static observer that gets first pick of each notification
     * in sendNotification.
     */
    public static void setMqttNotificationObserver(ActionDispatcherBase observer) {
        MqttFileLogger.writeDebugLog(TAG, "setMqttNotificationObserver{?}", observer);
        notificationObserver = observer;
    }

    /**
     * Gives the observer the first chance to show the message; only when there is no observer or
     * it returns false is a system notification built and posted for the running API level.
     */
    public void sendNotification(Context context, String title, String msg, String messageId, String tid, String uri) {
        boolean rc = false;
        // The static field is copied once so a concurrent change cannot swap the observer between
        // the null check and the call.
        ActionDispatcherBase localMQTTNotificationObserver = notificationObserver;
        if (localMQTTNotificationObserver != null) {
            MqttFileLogger.writeDebugLog(TAG,
                    "MQTT PushService:   onSendNotifcation() begin" + localMQTTNotificationObserver);
            // The observer does not receive tid; it gets the title, text, message id and URI.
            rc = localMQTTNotificationObserver.handleAction(context, title, msg, messageId, uri);
            MqttFileLogger.writeDebugLog(TAG,
                    "MQTT PushService:   onSendNotifcation() end rc:" + String.valueOf(rc));
            if (true == rc) {
                MqttFileLogger.writeDebugLog(TAG,
                        "MQTT PushService:  end1");
                return;
            }
        } else {
            MqttFileLogger.writeDebugLog(TAG,
                    "MQTT PushService: mqttNotificationObserver == null");
        }
        MqttFileLogger.writeDebugLog(TAG,
                "MQTT PushService: sendNotifaction");
        // API 26 and above need the channel-based builder; older versions use the deprecated
        // constructor without a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            showNotification(buildNotification(context, title, msg, messageId, tid, uri));
        } else {
            showNotification(buildCompatNotification(context, title, msg, messageId, tid, uri));
        }
        MqttFileLogger.writeDebugLog(TAG,
                "MQTT PushService:  end2");
    }

    public static boolean isPushEnabled() {
        return pushEnabled;
    }

    public static boolean setPushEnabled(boolean pushEnabled) {
        PushService.pushEnabled = pushEnabled;
        return PushService.pushEnabled;
    }

    /**
     * Static accessors expose the service's instance fields to other code that holds a PushService
     * reference.
     */
    public static PushServer getPushServer(PushService service) {
        return service.pushServer;
    }

    public static PushServer setPushServer(PushService service, PushServer server) {
        service.pushServer = server;
        return server;
    }

    public static ConnectionListener getMqttCallback(PushService service) {
        return service.mqttCallback;
    }

    /**
     * Static forwarders to the instance handlers, called from the anonymous callback with
     * PushService.this.
     */
    public static void dispatchRouteMessage(PushService service, JSONObject paramJsonObj) {
        service.handleRouteMessage(paramJsonObj);
    }

    public static void dispatchAutoPushMessage(PushService service, JSONObject paramJsonObj) {
        service.handleAutoPushMessage(paramJsonObj);
    }

    public static void dispatchTeamMessage(PushService service, JSONObject paramJsonObj) {
        service.handleTeamMessage(paramJsonObj);
    }

    /**
     * Each bind gets a new PushBinder, but all of them share this service's pushServer and
     * listener list.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return new PushBinder();
    }

    public static String getTopActivityName(Context context) {
        return queryTopActivityName(context);
    }

    /**
     * Returns the class name of the top activity in the most recent running task, or an empty
     * string when it cannot be obtained.
     */
    public static String queryTopActivityName(Context context) {

        ActivityManager mActivityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> listTask_info = null;

        try {
            // getRunningTasks is deprecated and, from API 21, reports only limited tasks; a
            // SecurityException is logged and handled as no result.
            listTask_info = mActivityManager.getRunningTasks(1);
        } catch (SecurityException se) {
            MqttFileLogger
                    .writeErrorLog(TAG,
                            "MQTT PushService:  mActivityManager.getRunningTasks ocuur a SecurityException ",
                            se);
        }

        // No task information leads to the empty-string return, which isRunningBackground treats
        // as background.
        if (listTask_info != null && listTask_info.size() > 0) {
            ActivityManager.RunningTaskInfo current_run_task = listTask_info.get(0);

            String topActivityClassName = current_run_task.topActivity
                    .getClassName();
            return topActivityClassName;
        }

        return "";
    }

    /**
     * 判断应用是否在后台运行
     */
    public boolean isRunningBackground(Context context) {

        // Decides whether the app counts as in the background, first from the listeners' answer
        // and, when they give none, from the top running activity.
        MqttFileLogger.writeDebugLog(TAG,
                "MQTT PushService: PushService isRunningBackground begin pid:"
                        + android.os.Process.myPid());

        // Starts as background, so any path that does not decide otherwise reports background.
        boolean isRunningBackground = true;
        // This takes mqttCallback's lock to query listeners, so it must not be called from inside
        // a broadcast section of that callback.
        int mqttServiceState = mqttCallback.getConnectionState();
        MqttFileLogger
                .writeDebugLog(
                        TAG,
                        "MQTT PushService: PushService mMqttCallback.isRunningBackGround return:"
                                + Integer.toString(mqttServiceState));
        // 0 leads to the top-activity check, 1 means background, and any other value means
        // foreground; for example 2 or -1 both give false.
        switch (mqttServiceState) {
            case 0:
                String topActivityClassName = queryTopActivityName(context);

                // Any top activity whose class name starts with one of the app's two package
                // prefixes means foreground; an empty or foreign name means background.
                if (TextUtils.isEmpty(topActivityClassName) == false
                        && (topActivityClassName.startsWith("com.autonavi.amapauto") || topActivityClassName
                        .startsWith("com.autonavi.auto"))) {
                    isRunningBackground = false;
                    // A side effect: the detected top activity becomes the target that later
                    // notification taps open.
                    fillActivityName = topActivityClassName;
                } else {
                    isRunningBackground = true;
                }

                MqttFileLogger.writeDebugLog(TAG,
                        "MQTT PushService: PushService isRunningBackground topActivityClassName={?}", topActivityClassName);

                MqttFileLogger.writeDebugLog(TAG,
                        "MQTT PushService: PushService isRunningBackground = {?}", isRunningBackground);
                return isRunningBackground;
            case 1:
                isRunningBackground = true;
                break;

            default:
                isRunningBackground = false;
                break;
        }
        MqttFileLogger.writeDebugLog(TAG,
                "MQTT PushService: PushService isRunningBackground return:" + Boolean.toString(isRunningBackground));
        return isRunningBackground;
    }

    @Override
    public void onDestroy() {
        MqttFileLogger.writeDebugLog(TAG,
                "MQTT PushService: onDestroy");

        // Drops the client reference before the service is torn down; it does not call release.
        unregisterMqtt();

        super.onDestroy();
    }

    /**
     * Only clears the reference, so the PushServer instance itself stays as it was; a later
     * subscribe fetches the shared instance again.
     */
    public void unregisterMqtt() {
        if (pushServer != null) {
            MqttFileLogger
                    .writeDebugLog(
                            TAG,
                            "MQTT PushService: unRegisterMqtt.mPushServer = null; ");
            pushServer = null;
        }
    }

    public static int setIcon(int priority) {
        return priority;
    }

}
