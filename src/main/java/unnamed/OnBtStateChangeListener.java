package unnamed;

/**
 * Bluetooth link states as BtManager reports them: 1 connected, 3 listening, negative values are
 * failures (-2 connect failed, -3 server socket failed, others lost links).
 */
public interface OnBtStateChangeListener {
    void onBtStateChanged(int btState, LinkDeviceInfo info);
}
