package unnamed;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;

import org.json.JSONObject;

/**
 * The phone link over Wi-Fi: listens on a UDP port for a phone's announcement, a JSON text with
 * its "deviceName" and "httpPort", and reports the phone, with the address it came from, as
 * linked.
 */
public class WifiServer {
    /** The UDP port that phones announce themselves to. */
    public static int port = 8720;
    public DatagramSocket socket;

    public synchronized void startServer(final OnUdpBroadcastListener listener) throws IOException {
        stop();
        final DatagramSocket server = new DatagramSocket(null);
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(port));
        socket = server;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] buffer = new byte[1024];
                while (!server.isClosed()) {
                    DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                    try {
                        server.receive(packet);
                        JSONObject json = new JSONObject(new String(packet.getData(), 0, packet.getLength(), "UTF-8"));
                        LinkDeviceInfo info = new LinkDeviceInfo();
                        info.deviceName = json.optString("deviceName");
                        info.httpPort = json.optInt("httpPort");
                        info.hostAddress = packet.getAddress().getHostAddress();
                        if (listener != null) {
                            listener.onWifiConnected(info);
                        }
                    } catch (Exception e) {
                        Logger2.log("WifiServer", "receive: " + e);
                    }
                }
            }
        }, "WifiLinkServer");
        thread.setDaemon(true);
        thread.start();
    }

    public synchronized void stop() {
        if (socket != null) {
            socket.close();
            socket = null;
        }
    }
}
