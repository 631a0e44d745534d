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

@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {

    private static byte[] b(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    @Test
    public void poiSentToCarBecomesNotificationWhileMapIsInBackground() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        IBinder binder = Robolectric.setupService(PushService.class).onBind(new Intent(app, PushService.class));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PushService.class), binder);

        // The engine binds the push service and starts MQTT, as the C layer does through PushClient.
        PushClient.PushCallback engine = PushClient.getInstance().callback;
        engine.bindService(app);
        shadowOf(Looper.getMainLooper()).idle();
        engine.mqttInit(b("localhost"), b("tid"), b("pwd"), b("client"));

        // The MQTT library hands an arriving message to the push service.
        String poi = new JSONObject().put("name", "West Lake").put("address", "Hangzhou").put("lon", 120.1).put("lat", 30.2).toString();
        String message = new JSONObject().put("bizType", "aimpoi").put("title", "Sent to car").put("messageId", 7).put("content", poi).toString();
        PushServer.getInstance().callback.messageArrived(b("amapauto/send2car"), b(message));
        // The application's observer hands it to PushServiceReceiver, which posts the notification.
        shadowOf(Looper.getMainLooper()).idle();

        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Sent to car", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("收到位置：West Lake", posted.get(0).extras.getString(Notification.EXTRA_TEXT));
        Intent open = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals("com.autonavi.amapauto.MainMapActivity", open.getComponent().getClassName());
        assertEquals("7", open.getStringExtra("key_message_id"));
    }
}
