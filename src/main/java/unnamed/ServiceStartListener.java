package unnamed;

/**
 * Told by the engine (through GAdaAndroid) when its location service starts or stops, and when
 * its push service starts (onServicePause).
 */
public interface ServiceStartListener {
    void onServiceStart();

    void onServicePause();

    void onServiceStop();
}
