package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DirectDeviceTest {

    @Test
    public void handshakeCarriesIdentityToThePeer() {
        DirectDevice device = new DirectDevice();
        device.deviceId = "id-1";
        device.deviceName = "car";
        device.model = "M1";
        device.appName = "nav";
        device.hostAddress = "192.168.49.1";

        DirectDevice peer = DirectDevice.fromHandshakeMessage(DirectDevice.toHandshakeMessage(device));
        assertEquals("id-1", peer.deviceId);
        assertEquals("car", peer.deviceName);
        assertEquals("M1", peer.model);
        assertEquals("nav", peer.appName);
        assertNull(peer.aliasId);
        // The address is the socket's, never taken from the message.
        assertNull(peer.hostAddress);
    }

    @Test
    public void connectMessageKeepsIdsOnlyAndGarbageGivesNull() {
        DirectDevice device = new DirectDevice();
        device.deviceId = "id-2";
        device.aliasId = "alias";
        device.model = "M2";

        DirectDevice peer = DirectDevice.fromConnectMessage(DirectDevice.toConnectMessage(device));
        assertEquals("id-2", peer.deviceId);
        assertEquals("alias", peer.aliasId);
        assertNull(peer.model);
        assertNull(DirectDevice.fromConnectMessage("not json"));
    }
}
