package com.autonavi.amapauto.alpack;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AutoBroadcastRequest;
import unnamed.LocalBroadcastManager;
import unnamed.ParcelableUtil;

@RunWith(RobolectricTestRunner.class)
public class AutoGatewayServiceTest {
    @After
    public void forgetReceivers() {
        LocalBroadcastManager.receiversByAction.clear();
    }

    /** A client app binds, fetches the request channel, sends a bundle to the map's receiver and queries its data. */
    @Test
    public void clientReachesTheMapsLocalReceivers() throws Exception {
        IBinder provider = Robolectric.setupService(AutoGatewayService.class).onBind(new Intent());
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("com.autonavi.amapauto.alpack.AutoBroadcastProvider");
        data.writeStrongBinder(new Binder());
        provider.transact(1, data, reply, 0);
        reply.readException();
        AutoBroadcastRequest request = new AutoBroadcastRequest.Stub.Proxy(reply.readStrongBinder());

        final List<Object> received = new ArrayList<>();
        LocalBroadcastManager.receiversByAction.put("guide", received::add);
        LocalBroadcastManager.receiversByAction.put("city", new LocalBroadcastManager.ParcelableFetchReceiver<Bundle>() {
            @Override
            public Bundle fetchParcelable(Bundle query) {
                Bundle city = new Bundle();
                city.putString("name", "Beijing");
                return city;
            }
        });
        Bundle guide = new Bundle();
        guide.putInt("distance", 300);
        request.sendBundle("guide", guide);
        assertEquals(300, ((Bundle) received.get(0)).getInt("distance"));
        Bundle city = ParcelableUtil.fromBytes(Bundle.CREATOR, request.queryBytes("city"));
        assertEquals("Beijing", city.getString("name"));
        assertEquals(0, request.queryBytes(null).length);
    }
}
