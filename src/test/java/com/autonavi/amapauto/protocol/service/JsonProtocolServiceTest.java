package com.autonavi.amapauto.protocol.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.autonavi.amapauto.jni.AndroidAudioControl;
import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;

import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.JsonProtocolInterface;
import unnamed.JsonProtocolReceiver;
import unnamed.KeywordSearchAction;
import unnamed.NewProtocolManager;
import unnamed.ProtocolTestSupport;

@RunWith(RobolectricTestRunner.class)
public class JsonProtocolServiceTest {
    /** A client app's receiver, as it registers it over the binder: it keeps the replies it is sent. */
    static class ClientReceiver extends JsonProtocolReceiver.JsonProtocolReceiverStub {
        final BlockingQueue<JSONObject> replies = new LinkedBlockingQueue<>();

        @Override public void notifyJson(String json) {
            try {
                JSONObject message = new JSONObject(json);
                if ("response".equals(message.optString("messageType"))) {
                    replies.add(message);
                }
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }

        @Override public String queryJson(String json) { return null; }
    }

    static JsonProtocolInterface bind() {
        JsonProtocolService service = Robolectric.setupService(JsonProtocolService.class);
        return new JsonProtocolInterface.JsonProtocolStub.JsonProtocolProxy(service.onBind(new Intent()));
    }

    /** The activation query (80067) goes in as JSON through the binder's parcels, to the engine and back, to its author only. */
    @Test
    public void jsonRequestIsAnsweredToItsAuthor() throws Exception {
        JsonProtocolInterface api = bind();
        ClientReceiver author = new ClientReceiver();
        ClientReceiver other = new ClientReceiver();
        api.registerCallback("com.client.app", author);
        api.registerCallback("com.other.app", other);

        api.sendJson("com.client.app", "{\"protocolId\":80067,\"messageType\":\"request\",\"requestCode\":\"17\",\"data\":{}}");
        ProtocolTestSupport.engineAnswers(10000, "{\"protocolId\":80067,\"messageType\":\"response\",\"data\":{\"activateState\":1}}");

        JSONObject reply = author.replies.poll(5, TimeUnit.SECONDS);
        assertEquals(80067, reply.getInt("protocolId"));
        assertEquals(1, reply.getJSONObject("data").getInt("activateState"));
        assertNull(other.replies.poll(100, TimeUnit.MILLISECONDS));
    }

    /** A request the engine never answers is answered with error 10032 after eight minutes. */
    @Test
    public void unansweredRequestTimesOutWithError() throws Exception {
        JsonProtocolInterface api = bind();
        ClientReceiver author = new ClientReceiver();
        api.registerCallback("com.client.app", author);

        api.sendJson("com.client.app", "{\"protocolId\":80067,\"messageType\":\"request\",\"requestCode\":\"18\",\"data\":{}}");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(8));

        JSONObject reply = author.replies.poll(5, TimeUnit.SECONDS);
        assertEquals("18", reply.getString("responseCode"));
        assertEquals(10032, reply.getJSONObject("data").getInt("resultCode"));
    }

    /** A search to show on the map (request type 1) waits until the engine reports the map ready (412). */
    @Test
    public void mapRequestWaitsUntilTheEngineIsReady() throws Exception {
        AndroidProtocolExe.sendAutoStatus(413);
        bind().sendJson("com.client.app", "{\"protocolId\":30300,\"data\":{\"keywords\":\"fuel\",\"requestType\":1}}");
        assertEquals(0, searchesAtTheEngine());

        AndroidProtocolExe.sendAutoStatus(412);
        assertEquals(1, searchesAtTheEngine());
    }

    static long searchesAtTheEngine() {
        return NewProtocolManager.getInstance().callActionMap.values().stream().filter(a -> a instanceof KeywordSearchAction).count();
    }

    /** The engine's volume query (AndroidAudioControl, protocol 80015) is answered by a client's queryJson. */
    @Test
    public void volumeQueryIsAnsweredByTheClient() throws Exception {
        JsonProtocolInterface api = bind();
        ClientReceiver client = new ClientReceiver() {
            @Override public String queryJson(String json) { return "{\"protocolId\":80015,\"data\":{\"volumeLevel\":7}}"; }
        };
        api.registerCallback("com.client.app", client);
        try {
            assertEquals(7, AndroidAudioControl.getSystemVolume());
        } finally {
            api.unregisterCallback("com.client.app", client);
        }
    }
}
