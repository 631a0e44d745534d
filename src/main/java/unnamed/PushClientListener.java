package unnamed;

/**
 * What PushClient forwards the C layer's MQTT requests to; PushManager hands them on to the push
 * service.
 */
public interface PushClientListener {
    boolean init(String host, String name, String pwd, String clientId);

    int publishMessage(String topic, String message);

    boolean mqttStart();

    void mqttUninit();

    boolean setOptInt(int key, int value);

    boolean setOptString(int key, String value);
}
