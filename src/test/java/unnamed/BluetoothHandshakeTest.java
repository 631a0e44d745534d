package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import java.io.PipedInputStream;
import java.io.PipedOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BluetoothHandshakeTest {

    @Test
    public void framedHandshakeIsCheckedAcknowledgedAndKeptAsTheSession() throws Exception {
        PipedInputStream carIn = new PipedInputStream();
        PipedOutputStream phoneOut = new PipedOutputStream(carIn);
        PipedInputStream phoneIn = new PipedInputStream();
        PipedOutputStream carOut = new PipedOutputStream(phoneIn);
        BluetoothHandshake car = new BluetoothHandshake(new Handler(Looper.getMainLooper()));
        Thread receiver = new Thread(() -> car.handleIncoming(carIn, carOut));
        receiver.start();

        BluetoothHandshake phone = new BluetoothHandshake(new Handler(Looper.getMainLooper()));
        assertTrue(phone.sendHandshake(phoneIn, phoneOut, ProtocolParser.buildHandshake("Pixel", "car-net", "secret")));
        receiver.join(5000);

        DeviceInfo session = car.getSession();
        assertEquals("Pixel", session.deviceName);
        assertEquals("car-net", session.networkName);
        assertEquals("secret", session.networkKey);
        assertEquals("127.0.0.1", session.ipAddress);
    }
}
