package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Looper;

import com.autonavi.amapauto.remotecontrol.AndroidRemoteControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WifiDirectPairingTest {
    final List<Integer> directStates = new ArrayList<>();
    DirectDevice invited;

    @Test
    public void phoneCarryingThisUnitsCodeInvitesIt() {
        Context context = RuntimeEnvironment.getApplication();
        File direct = new File(context.getFilesDir(), "direct");
        DeviceUtils.saveFeatureCode("Ab12cd", direct.getPath());
        // An earlier check found Wi-Fi Direct usable.
        PrefsStore2.putInt(context, "WIFI_DIRECT_FEATURE_STATE", 6);

        DeviceInfoProvider.get().getWifiDirect().init(context, new Callback(direct.getPath()));
        assertEquals(List.of(6), directStates);

        WifiP2pDevice stranger = peer("M:Other:Zz99zz1", "02:00:00:00:00:01");
        WifiP2pDevice phone = peer("M:Pixel:Ab12cd1", "02:00:00:00:00:02");
        Intent peers = new Intent(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION);
        peers.putExtra(WifiP2pManager.EXTRA_P2P_DEVICE_LIST, new WifiP2pDeviceList(new ArrayList<>(List.of(stranger, phone))));
        context.sendBroadcast(peers);
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(invited);
        assertEquals("Pixel", invited.displayName);
        assertEquals("02:00:00:00:00:02", invited.hostAddress);
        assertEquals(1, invited.role);
    }

    @Test
    public void netCheckRegistersAgainAfterTheEngineResetsTheLink() {
        Application app = RuntimeEnvironment.getApplication();
        JniContext.getInstance().initApplication(app);
        // No network, so the check starts no ping.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);

        AndroidRemoteControl.isLinkNetDevice();
        // Operation 8 resets Wi-Fi Direct, which stops the net check.
        AndroidRemoteControl.wifiDirectConnectConfirm(8, null, null, false);
        assertEquals(0, netReceivers(app));
        AndroidRemoteControl.isLinkNetDevice();
        assertEquals(1, netReceivers(app));
    }

    static long netReceivers(Application app) {
        return shadowOf(app).getRegisteredReceivers().stream()
                .filter(wrapper -> wrapper.broadcastReceiver instanceof WifiDirectNetChecker.ConnectivityReceiver).count();
    }

    static WifiP2pDevice peer(String name, String address) {
        WifiP2pDevice device = new WifiP2pDevice();
        device.deviceName = name;
        device.deviceAddress = address;
        device.status = WifiP2pDevice.AVAILABLE;
        return device;
    }

    class Callback implements AdapterManager.AdapterCallback {
        final String directPath;

        Callback(String directPath) {
            this.directPath = directPath;
        }

        @Override
        public String getDirectPath() {
            return directPath;
        }

        @Override
        public String getDeviceModel() {
            return "Car";
        }

        @Override
        public String getUserNickName() {
            return "";
        }

        @Override
        public void onConnectStateChanged(int state, DirectDevice device) {
        }

        @Override
        public void onFoundMyAmapDevice(DirectDevice device) {
        }

        @Override
        public void onInvitedWithDevice(DirectDevice device) {
            invited = device;
        }

        @Override
        public void onDeviceListUpdated(List<DirectDevice> list) {
        }

        @Override
        public void onDirectStateChanged(int state) {
            directStates.add(state);
        }
    }
}
