package com.autonavi.amapauto.protocol.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.jni.protocol.data.JsonHeader;
import com.autonavi.amapauto.jni.protocol.data.JsonParam;
import com.autonavi.amapauto.jni.protocol.data.JsonResult;

import java.util.Collections;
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
import unnamed.NewProtocolManager;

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

    /** Plays the engine: answers the newest request that waits for it, as the engine calls back with sendJsonAsync. */
    public static void engineAnswers(String json) {
        JsonParam answer = new JsonParam();
        answer.requestId = Collections.max(NewProtocolManager.getInstance().callActionMap.keySet());
        answer.jsonHeader = new JsonHeader();
        answer.jsonHeader.messageType = "response";
        answer.jsonResult = new JsonResult();
        answer.jsonResult.resultCode = 10000;
        answer.jsonData = json;
        AndroidProtocolExe.sendJsonAsync(answer);
    }

    /** The activation query (80067) goes in as JSON through the binder's parcels, to the engine and back, to its author only. */
    @Test
    public void jsonRequestIsAnsweredToItsAuthor() throws Exception {
        JsonProtocolService service = Robolectric.setupService(JsonProtocolService.class);
        JsonProtocolInterface api = new JsonProtocolInterface.JsonProtocolStub.JsonProtocolProxy(service.onBind(new Intent()));
        ClientReceiver author = new ClientReceiver();
        ClientReceiver other = new ClientReceiver();
        api.registerCallback("com.client.app", author);
        api.registerCallback("com.other.app", other);

        api.sendJson("com.client.app", "{\"protocolId\":80067,\"messageType\":\"request\",\"requestCode\":\"17\",\"data\":{}}");
        engineAnswers("{\"protocolId\":80067,\"messageType\":\"response\",\"data\":{\"activateState\":1}}");

        JSONObject reply = author.replies.poll(5, TimeUnit.SECONDS);
        assertEquals(80067, reply.getInt("protocolId"));
        assertEquals(1, reply.getJSONObject("data").getInt("activateState"));
        assertNull(other.replies.poll(100, TimeUnit.MILLISECONDS));
    }
}
