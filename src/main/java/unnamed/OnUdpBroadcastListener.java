package unnamed;

import java.util.List;

/**
 * Events of the Wi-Fi link server: a phone announced itself and is linked, the link ended, or
 * several phones were heard.
 */
public interface OnUdpBroadcastListener {
    void onWifiConnected(LinkDeviceInfo wifiInfo);

    void onWifiDisconnected();

    void onWifiDevicesFound(List<LinkDeviceInfo> wifiInfos);
}
