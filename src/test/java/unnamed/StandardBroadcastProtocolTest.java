package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.autonavi.amapauto.alink.AlinkNative;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StandardBroadcastProtocolTest {
    static void clientSends(Intent request) {
        RuntimeEnvironment.getApplication().sendBroadcast(request.setAction("AUTONAVI_STANDARD_BROADCAST_RECV"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activation query (13014) a client app broadcasts goes to the engine and back as a reply broadcast. */
    @Test
    public void broadcastRequestIsAnsweredByBroadcast() throws Exception {
        clientSends(new Intent().putExtra("KEY_TYPE", 13014));
        ProtocolTestSupport.engineAnswers(10000, "{\"data\":{\"activateState\":1,\"deviceId\":\"car-1\"}}");

        Intent reply = ProtocolTestSupport.awaitBroadcast("AUTONAVI_STANDARD_BROADCAST_SEND", 13014, intent -> true);
        assertEquals(1, reply.getIntExtra("EXTRA_ACTIVATE_STATE", -1));
        assertEquals("car-1", reply.getStringExtra("EXTRA_DEVICE_ID"));
    }

    /** Nothing reaches the engine for an unknown key type, nor for any request while a phone is linked by Alink. */
    @Test
    public void unknownAndAlinkTimeRequestsAreDropped() {
        int waiting = NewProtocolManager.getInstance().callActionMap.size();
        clientSends(new Intent().putExtra("KEY_TYPE", 19999));
        AlinkNative.notifyState(0);
        try {
            clientSends(new Intent().putExtra("KEY_TYPE", 13014));
        } finally {
            AlinkNative.notifyState(-1);
        }
        assertEquals(waiting, NewProtocolManager.getInstance().callActionMap.size());

        clientSends(new Intent().putExtra("KEY_TYPE", 13014));
        assertEquals(waiting + 1, NewProtocolManager.getInstance().callActionMap.size());
    }

    /** A traffic restriction query (14014) whose position a client put as floats carries that position to the engine. */
    @Test
    public void trafficRestrictQueryKeepsFloatPosition() {
        TrafficRestrictQueryAction query = (TrafficRestrictQueryAction) new BroadcastDataHandler().createAction(
                new Intent().putExtra("KEY_TYPE", 14014).putExtra("EXTRA_LAT", 30.25f).putExtra("EXTRA_LON", 120.5f));
        assertEquals(30.25, query.request.getLat(), 0);
        assertEquals(120.5, query.request.getLon(), 0);
    }

    /** Ignition on (10073) and off (10018) build the same action, which tells the engine accState 1 or 0. */
    @Test
    public void ignitionBroadcastsCarryTheirState() {
        BroadcastDataHandler handler = new BroadcastDataHandler();
        AccOnNotifyAction on = (AccOnNotifyAction) handler.createAction(new Intent().putExtra("KEY_TYPE", 10073));
        AccOnNotifyAction off = (AccOnNotifyAction) handler.createAction(new Intent().putExtra("KEY_TYPE", 10018));
        assertEquals(1, on.request.getAccState());
        assertEquals(0, off.request.getAccState());
    }
}
