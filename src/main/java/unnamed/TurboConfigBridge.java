package unnamed;

/**
 * The app's key-value configuration as the surface manager sees it.
 */
public interface TurboConfigBridge {
    boolean isEnabled(String key, String defValue);

    boolean hasValue(String key, String value);

    String getValue(String key, String defValue);

    String getDefaultValue(String key, String defValue);

    /**
     * Stores the value under the key; returns false when it could not be written.
     */
    boolean setValue(String key, String value);
}
