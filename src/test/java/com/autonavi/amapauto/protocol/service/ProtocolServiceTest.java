package com.autonavi.amapauto.protocol.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.base.ProtocolModel;
import com.autonavi.amapauto.protocol.model.client.ReqActivateStatusModel;
import com.autonavi.amapauto.protocol.model.client.common.ProtocolVersionModel;
import com.autonavi.amapauto.protocol.model.service.ProtocolAutoStatusModel;
import com.autonavi.amapauto.protocol.model.service.ProtocolErrorModel;
import com.autonavi.amapauto.protocol.model.service.RspAvoidJamOperateStatusModel;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ProtocolAidlInterface;
import unnamed.ProtocolCallBackInterface;
import unnamed.ProtocolTestSupport;

@RunWith(RobolectricTestRunner.class)
public class ProtocolServiceTest {
    /** A client app's callback, as it registers it over the binder: it keeps what the service sends. */
    static class ClientCallback extends ProtocolCallBackInterface.Stub {
        final BlockingQueue<ProtocolModel> results = new LinkedBlockingQueue<>();
        final BlockingQueue<ProtocolModel> notices = new LinkedBlockingQueue<>();
        final BlockingQueue<ProtocolErrorModel> errors = new LinkedBlockingQueue<>();

        @Override public void onPayloadChanged(String payload) { }
        @Override public void onPayloadReceived(String payload) { }
        @Override public void onProtocolError(ProtocolErrorModel model) { errors.add(model); }
        @Override public void onProtocolNotify(ProtocolModel model) { notices.add(model); }
        @Override public void onProtocolResult(ProtocolModel model) { results.add(model); }
    }

    /** Binds the service as the client app com.client.app does, through the binder's parcels, and registers its callback. */
    static ProtocolAidlInterface bind(ClientCallback callback) throws Exception {
        ProtocolService service = Robolectric.setupService(ProtocolService.class);
        ProtocolAidlInterface api = new ProtocolAidlInterface.Stub.Proxy(service.onBind(new Intent()));
        api.registerCallback("com.client.app", callback);
        return api;
    }

    static ProtocolModel<ProtocolBaseModel> from(ProtocolBaseModel request) {
        request.setPackageName("com.client.app");
        ProtocolModel<ProtocolBaseModel> model = new ProtocolModel<>();
        model.setData(request);
        return model;
    }

    /** The version handshake (99999) goes in through the binder's parcels and its reply comes back to the caller's callback. */
    @Test
    public void modelRequestIsAnsweredThroughTheCallerCallback() throws Exception {
        ClientCallback callback = new ClientCallback();

        assertEquals(0, bind(callback).processModel(from(new ProtocolVersionModel("1.0.0", null))));

        ProtocolVersionModel reply = (ProtocolVersionModel) callback.results.poll(5, TimeUnit.SECONDS).getData();
        assertEquals("4.0.0.20200410", reply.getVersionName());
        assertEquals("com.client.app", reply.getPackageName());
    }

    /** A status the engine sends (AndroidProtocolExe.dispatchAutoStatus) reaches every registered client as a notice. */
    @Test
    public void engineStatusReachesTheRegisteredClientAsNotice() throws Exception {
        ClientCallback callback = new ClientCallback();
        bind(callback);

        AndroidProtocolExe.dispatchAutoStatus(8);

        // Other notices may come first; status 8 goes out as the protocol's 16.
        for (ProtocolModel notice = null; !(notice != null && notice.getData() instanceof ProtocolAutoStatusModel
                && ((ProtocolAutoStatusModel) notice.getData()).getAutoStatus() == 16); ) {
            notice = callback.notices.poll(5, TimeUnit.SECONDS);
            assertNotNull(notice);
        }
    }

    /** The engine's avoid-jam notice (AndroidProtocolExe.jniAvoidJamOperateStatus) reaches the client with the engine's value. */
    @Test
    public void engineAvoidJamStatusReachesTheClientWithItsValue() throws Exception {
        ClientCallback callback = new ClientCallback();
        bind(callback);

        for (boolean avoid : new boolean[] {true, false}) {
            AndroidProtocolExe.jniAvoidJamOperateStatus(avoid);
            ProtocolModel notice;
            do {
                notice = callback.notices.poll(5, TimeUnit.SECONDS);
                assertNotNull(notice);
            } while (!(notice.getData() instanceof RspAvoidJamOperateStatusModel));
            assertEquals(avoid, ((RspAvoidJamOperateStatusModel) notice.getData()).getAvoidTrafficJamControl());
        }
    }

    /** When the engine answers a request with a failure code, the caller gets that code as a protocol error. */
    @Test
    public void engineFailureReachesTheCallerAsError() throws Exception {
        ClientCallback callback = new ClientCallback();

        bind(callback).processModel(from(new ReqActivateStatusModel()));
        ProtocolTestSupport.engineAnswers(10001, "{}");

        ProtocolErrorModel error = callback.errors.poll(5, TimeUnit.SECONDS);
        assertEquals(10001, error.getErrorCode());
        assertEquals(80067, error.getProtocolID());
    }
}
