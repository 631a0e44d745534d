package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.autonavi.amapauto.protocol.service.JsonProtocolServiceTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StandardBroadcastProtocolTest {
    /** Waits for the reply broadcast of the given type, which the connection sends from its own thread. */
    static Intent replyOfType(int keyType) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 100; i++) {
            for (Intent intent : shadowOf(app).getBroadcastIntents()) {
                if ("AUTONAVI_STANDARD_BROADCAST_SEND".equals(intent.getAction()) && intent.getIntExtra("KEY_TYPE", 0) == keyType) {
                    return intent;
                }
            }
            Thread.sleep(50);
        }
        return null;
    }

    static void clientSends(Intent request) {
        RuntimeEnvironment.getApplication().sendBroadcast(request.setAction("AUTONAVI_STANDARD_BROADCAST_RECV"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activation query (13014) a client app broadcasts goes to the engine and back as a reply broadcast. */
    @Test
    public void broadcastRequestIsAnsweredByBroadcast() throws Exception {
        clientSends(new Intent().putExtra("KEY_TYPE", 13014));
        JsonProtocolServiceTest.engineAnswers("{\"data\":{\"activateState\":1,\"deviceId\":\"car-1\"}}");

        Intent reply = replyOfType(13014);
        assertEquals(1, reply.getIntExtra("EXTRA_ACTIVATE_STATE", -1));
        assertEquals("car-1", reply.getStringExtra("EXTRA_DEVICE_ID"));
    }
}
