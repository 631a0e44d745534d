package com.autonavi.mqtt.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.autonavi.mqtt.PushClient;
import com.autonavi.mqtt.PushServer;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.OnPushListener;
import unnamed.PushAidlInterface;

@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {

    private static byte[] b(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    private final Application app = RuntimeEnvironment.getApplication();

    /** The engine binds the push service and starts MQTT, as the C layer does through PushClient. */
    private IBinder engineStartsPush() {
        IBinder binder = Robolectric.setupService(PushService.class).onBind(new Intent(app, PushService.class));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PushService.class), binder);
        PushClient.PushCallback engine = PushClient.getInstance().callback;
        engine.bindService(app);
        shadowOf(Looper.getMainLooper()).idle();
        engine.mqttInit(b("localhost"), b("tid"), b("pwd"), b("client"));
        return binder;
    }

    /** The MQTT library hands a POI sent to the car to the push service; returns the posted notifications. */
    private List<Notification> poiSentToCar(JSONObject poi) throws Exception {
        String message = new JSONObject().put("bizType", "aimpoi").put("title", "Sent to car").put("messageId", 7).put("content", poi.toString()).toString();
        PushServer.getInstance().callback.messageArrived(b("amapauto/send2car"), b(message));
        // The application's observer hands it to PushServiceReceiver, which posts the notification.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    @Test
    public void poiSentToCarBecomesNotificationWhileMapIsInBackground() throws Exception {
        engineStartsPush();
        List<Notification> posted = poiSentToCar(new JSONObject().put("name", "West Lake").put("address", "Hangzhou").put("lon", 120.1).put("lat", 30.2));
        assertEquals(1, posted.size());
        assertEquals("Sent to car", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("收到位置：West Lake", posted.get(0).extras.getString(Notification.EXTRA_TEXT));
        Intent open = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals("com.autonavi.amapauto.MainMapActivity", open.getComponent().getClassName());
        assertEquals("7", open.getStringExtra("key_message_id"));
    }

    @Test
    public void poiNotificationOpensThePoiByItsId() throws Exception {
        engineStartsPush();
        List<Notification> posted = poiSentToCar(new JSONObject().put("name", "West Lake").put("lon", 120.1).put("lat", 30.2).put("poiID", "B0FFG5"));
        Intent open = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals("B0FFG5", open.getData().getQueryParameter("poiID"));
    }

    @Test
    public void poiNameWithQuerySeparatorsReachesThePoiScreenWhole() throws Exception {
        engineStartsPush();
        List<Notification> posted = poiSentToCar(new JSONObject().put("name", "Tea & Cake=Shop").put("lon", 120.1).put("lat", 30.2));
        Intent open = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals("Tea & Cake=Shop", open.getData().getQueryParameter("name"));
    }

    @Test
    public void everyBoundClientGetsTheMessage() throws Exception {
        IBinder binder = engineStartsPush();
        int[] arrived = new int[1];
        // A second client adds its listener next to the engine's (the interface names this call unregisterCallback).
        PushAidlInterface.Stub.asInterface(binder).unregisterCallback(new OnPushListener.Stub() {
            @Override public void onSendNotify(String title, String message, String messageId, String taskId, String uri) {}
            @Override public int messageArrived(String topic, String message) { arrived[0]++; return 0; }
            @Override public void connectionLost() {}
            @Override public void connectionSuccess() {}
            @Override public boolean isInternetConnect() { return true; }
            @Override public int queryRunningBackground() { return 0; }
        });
        poiSentToCar(new JSONObject().put("name", "West Lake"));
        assertEquals(1, arrived[0]);
    }
}
