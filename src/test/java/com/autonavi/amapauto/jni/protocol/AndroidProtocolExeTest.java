package com.autonavi.amapauto.jni.protocol;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.data.JsonHeader;
import com.autonavi.amapauto.jni.protocol.data.JsonParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ProtocolTestSupport;

@RunWith(RobolectricTestRunner.class)
public class AndroidProtocolExeTest {
    /** The engine's "dispatch" message of the map's status (30200, protocol status 16) reaches broadcast clients as the standard status notice (10019, status 8). */
    @Test
    public void engineDispatchReachesBroadcastClients() throws Exception {
        JsonParam notice = new JsonParam();
        notice.jsonHeader = new JsonHeader();
        notice.jsonHeader.messageType = "dispatch";
        notice.jsonHeader.protocolId = 30200;
        notice.jsonData = "{\"data\":{\"autoStatus\":16,\"statusDetails\":-1}}";

        AndroidProtocolExe.sendJsonAsync(notice);

        Intent status = ProtocolTestSupport.awaitBroadcast("AUTONAVI_STANDARD_BROADCAST_SEND", 10019, intent -> intent.getIntExtra("EXTRA_STATE", -1) == 8);
        assertEquals(-1, status.getIntExtra("EXTRA_STATUS_DETAILS", 0));
    }
}
