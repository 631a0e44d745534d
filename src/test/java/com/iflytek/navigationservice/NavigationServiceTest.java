package com.iflytek.navigationservice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.jni.protocol.data.JsonParam;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.AutoVersion;
import unnamed.NaviListener;
import unnamed.ProtocolProxy;

@RunWith(RobolectricTestRunner.class)
public class NavigationServiceTest {
    private static final String DESCRIPTOR = "com.iflytek.navi.aidl.NaviAidlService";

    @Test
    public void assistantAskingTheShareStateHearsBackThatNoNavigationRuns() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        IBinder service = Robolectric.setupService(NavigationService.class).onBind(new Intent());
        final List<int[]> states = new ArrayList<>();
        NaviListener.NaviStub assistant = new NaviListener.NaviStub() {
            {
                attachInterface(this, "com.iflytek.navi.aidl.NaviListener");
            }

            @Override
            public void onNaviEvent(int requestCode, int resultCode, String text) {
            }

            @Override
            public void onNaviState(int requestCode, int state) {
                states.add(new int[]{requestCode, state});
            }

            @Override
            public IBinder asBinder() {
                return this;
            }
        };

        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        data.writeStrongBinder(assistant);
        service.transact(1, data, reply, 0);
        reply.readException();
        assertEquals(1, reply.readInt());
        assertEquals(NavigationService.connectAction, shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1).getAction());

        data.setDataPosition(0);
        data.writeInterfaceToken(DESCRIPTOR);
        data.writeInt(7);
        service.transact(14, data, reply, 0);
        assertArrayEquals(new int[]{7, -2}, states.get(0));
        data.recycle();
        reply.recycle();
    }

    /** The assistant's show-on-map (transaction 7) reaches the engine's view POI (protocol 30012) with the name whole. */
    @Test
    public void showOnMapTellsTheEngineTheWholePoiName() throws Exception {
        AutoVersion.majorVersion = 600;
        final List<JSONObject> sent = new ArrayList<>();
        ProtocolProxy.instance = new ProtocolProxy() {
            @Override
            public void send(JsonParam param) {
                if (param.jsonHeader.protocolId == 30012) {
                    sent.add(param.jsonHeader.data);
                }
            }
        };
        boolean ready = AndroidProtocolExe.isHmiSwtichReady;
        AndroidProtocolExe.isHmiSwtichReady = true;
        try {
            IBinder service = Robolectric.setupService(NavigationService.class).onBind(new Intent());
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeString("{\"name\":\"Tea & Cake\",\"address\":\"1 Mill Lane\",\"latitude\":\"30.259\",\"longitude\":\"120.13\"}");
            service.transact(7, data, Parcel.obtain(), 0);
            data.recycle();
            assertEquals("Tea & Cake", sent.get(0).optString("poiName"));
            assertEquals("1 Mill Lane", sent.get(0).optString("address"));
        } finally {
            AndroidProtocolExe.isHmiSwtichReady = ready;
            ProtocolProxy.instance = null;
        }
    }
}
