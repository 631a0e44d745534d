package unnamed;

/**
 * Told when a skinned view switches its state (ViewAdapterHelper.notifyListener).
 */
public interface StateChangeListener {
    void onStateChanged(boolean state);
}
