/*
 * Declares a key-value configuration API: typed getters for boolean, int and String keys that each
 * take a fallback default, removal by key, and accessors for a stored key and value.
 */
package unnamed;

public class ConfigStore {

    public boolean getBoolean(String key, boolean defaultVal) {
        throw null;
    }

    public int getInt(String key, int defaultVal) {
        throw null;
    }

    public void remove(String key) {
        throw null;
    }

    public String getStoredKey() {
        throw null;
    }

    public String getStoredValue() {
        throw null;
    }

    public String getString(String key, String defaultVal) {
        throw null;
    }

}
