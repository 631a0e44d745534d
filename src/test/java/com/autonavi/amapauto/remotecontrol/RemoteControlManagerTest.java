package com.autonavi.amapauto.remotecontrol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;


import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import unnamed.RemoteControlLink;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RemoteControlManagerTest.EngineShadow.class)
public class RemoteControlManagerTest {

    /** The engine's side of onHttpResponse: keeps the session and answers with a route url. */
    @Implements(AndroidRemoteControl.class)
    public static class EngineShadow {
        static HttpSession last;
        static final List<Integer> wifiChanges = new ArrayList<>();

        @Implementation
        protected static void notifySystemWifiChange(int state) {
            wifiChanges.add(state);
        }

        @Implementation
        protected static RemoteControlResponse onHttpResponse(HttpSession session) {
            last = session;
            RemoteControlResponse response = new RemoteControlResponse();
            response.requestUrl = "amapauto://route?id=1";
            return response;
        }
    }

    private static JSONObject call(String path, byte[] body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:8721" + path).openConnection();
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
        }
        if (connection.getResponseCode() != 200) {
            return new JSONObject().put("status", connection.getResponseCode());
        }
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            in.transferTo(text);
        }
        return new JSONObject(text.toString("UTF-8"));
    }

    @After
    public void stopServer() {
        RemoteControlLink.getInstance().stopHttpServer();
    }

    @Test
    public void phoneRouteOverLoopbackReachesTheEngineInItsSession() throws Exception {
        AndroidRemoteControl.initHttpServer(8721);
        RemoteControlLink link = RemoteControlLink.getInstance();
        for (int i = 0; i < 100 && (link.httpServer == null || !link.httpServer.isRunning()); i++) {
            Thread.sleep(50);
        }

        JSONObject accepted = call("/autoservice/accept/navi/route_request?sessionid=s1&source=phone&request=%7B%22to%22%3A1%7D", null);
        assertEquals("amapauto://route?id=1", accepted.getString("request_url"));
        assertEquals("/autoservice/accept/navi/route_request", EngineShadow.last.url);
        assertEquals("s1", new JSONObject(EngineShadow.last.parms).getString("sessionid"));

        byte[] route = "{\"route\":[1,2]}".getBytes(StandardCharsets.UTF_8);
        assertEquals(1, call("/autoservice/accept/navi/route_result?sessionid=s1", route).getInt("code"));
        assertArrayEquals(route, EngineShadow.last.rawContent);

        // Another session, an empty body and an unknown path are refused before the engine.
        assertEquals("3", call("/autoservice/accept/navi/route_result?sessionid=s2", route).getString("code"));
        assertEquals(103, call("/autoservice/accept/navi/poi_result", new byte[0]).getInt("code"));
        assertEquals(404, call("/autoservice/accept/nothing", null).getInt("status"));
    }

    @Test
    public void networkChangesReachTheEngineWhileItListens() {
        Context app = RuntimeEnvironment.getApplication();
        AndroidRemoteControl.registerSystemWifiReceiver();
        app.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(1), EngineShadow.wifiChanges);

        AndroidRemoteControl.unRegisterSystemWifiReceiver();
        app.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, EngineShadow.wifiChanges.size());
    }
}
