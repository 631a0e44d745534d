package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;

/**
 * A numbered set of string entries that one field of the device adapter repository holds as text.
 * The text is parsed at once, or at the first read of the entries.
 */
public abstract class ConfigGroupBase {
    public final String tag;
    public String rawValue = "";
    public SparseArray<String> entries = new SparseArray<>();
    public boolean parsed = false;

    public ConfigGroupBase(String tag) {
        this.tag = tag;
    }

    public void load(String rawValue, boolean parseNow) {
        this.rawValue = rawValue == null ? "" : rawValue;
        entries.clear();
        parsed = false;
        if (parseNow) {
            getEntries();
        }
    }

    public String getRawValue() {
        return rawValue;
    }

    /**
     * Fills entries from rawValue.
     */
    public abstract void parseEntries();

    public SparseArray<String> getEntries() {
        if (!parsed) {
            parsed = true;
            parseEntries();
        }
        return entries;
    }

    public String getValue(int key, String defValue) {
        String value = getEntries().get(key);
        return TextUtils.isEmpty(value) ? defValue : value;
    }

    public int getInt(int key, int defValue) {
        try {
            return Integer.parseInt(getValue(key, "").trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    public void putEntry(int key, String value) {
        getEntries().put(key, value);
    }

    /**
     * Values are stored percent-encoded, so that they may hold the separators "|" and "^".
     */
    public static String decodeValue(String value) {
        return Uri.decode(value);
    }
}
