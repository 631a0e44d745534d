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

    /** The engine's photo request (80084) reaches broadcast clients (12100) with its key code, not its request code. */
    @Test
    public void enginePhotoRequestIsBroadcastWithItsKeyCode() throws Exception {
        JsonParam request = new JsonParam();
        request.jsonHeader = new JsonHeader();
        request.jsonHeader.messageType = "request";
        request.jsonHeader.protocolId = 80084;
        request.jsonHeader.requestCode = "19";
        request.jsonData = "{\"data\":{\"keyCode\":3,\"keyPictureTime\":1000}}";

        AndroidProtocolExe.sendJsonAsync(request);

        Intent photo = ProtocolTestSupport.awaitBroadcast("AUTONAVI_STANDARD_BROADCAST_SEND", 12100, intent -> true);
        assertEquals(3, photo.getIntExtra("KEY_CODE", -1));
    }
}
