package com.autonavi.amapauto.jni.protocol;

import static org.junit.Assert.assertEquals;
import static unnamed.ProtocolTestSupport.engineMessage;

import android.content.Intent;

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
        AndroidProtocolExe.sendJsonAsync(engineMessage("dispatch", 30200, "{\"data\":{\"autoStatus\":16,\"statusDetails\":-1}}"));

        Intent status = ProtocolTestSupport.awaitBroadcast("AUTONAVI_STANDARD_BROADCAST_SEND", 10019, intent -> intent.getIntExtra("EXTRA_STATE", -1) == 8);
        assertEquals(-1, status.getIntExtra("EXTRA_STATUS_DETAILS", 0));
    }

    /** A message the engine hands over without its header is dropped without failing the engine's call. */
    @Test
    public void engineMessageWithoutHeaderIsDropped() {
        JsonParam message = engineMessage("dispatch", 30200, "{\"data\":{\"autoStatus\":16}}");
        message.jsonHeader = null;

        AndroidProtocolExe.sendJsonAsync(message);
    }

    /** The engine's photo request (80084) reaches broadcast clients (12100) with its key code, not its request code. */
    @Test
    public void enginePhotoRequestIsBroadcastWithItsKeyCode() throws Exception {
        JsonParam request = engineMessage("request", 80084, "{\"data\":{\"keyCode\":3,\"keyPictureTime\":1000}}");
        request.jsonHeader.requestCode = "19";

        AndroidProtocolExe.sendJsonAsync(request);

        Intent photo = ProtocolTestSupport.awaitBroadcast("AUTONAVI_STANDARD_BROADCAST_SEND", 12100, intent -> true);
        assertEquals(3, photo.getIntExtra("KEY_CODE", -1));
    }
}
