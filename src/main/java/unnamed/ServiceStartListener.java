package unnamed;

/**
 * Told by the engine (through GAdaAndroid) when its location service starts or stops and when
 * its push service starts.
 */
public interface ServiceStartListener {
    void onLocServiceStart();

    void onLocServiceStop();

    void onPushServiceStart();
}
