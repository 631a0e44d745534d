package unnamed;

import android.text.TextUtils;
import android.util.SparseArray;

/**
 * The build features of a device (fingerprint, brand, model, screen size and so on), keyed by
 * feature number: either this device's own, or the pattern of a repository record that MatchEngine
 * compares with them. The text form is "key^value|key^value", or positional "value|value".
 */
public class DeviceFeature {
    public final SparseArray<String> values = new SparseArray<>();

    public DeviceFeature() {
    }

    public DeviceFeature(String features, boolean decode) {
        if (TextUtils.isEmpty(features)) {
            return;
        }
        String[] fields = features.split("\\|", -1);
        for (int i = 0; i < fields.length; i++) {
            if (fields[i].isEmpty()) {
                continue;
            }
            int key = i;
            String value = fields[i];
            int caret = value.indexOf('^');
            if (caret >= 0) {
                key = AppUtils.parseIntOrDefault(value.substring(0, caret), -1);
                value = value.substring(caret + 1);
            }
            if (key >= 0) {
                values.put(key, decode ? ConfigGroupBase.decodeValue(value) : value);
            }
        }
    }

    public void setFeature(int key, String value) {
        values.put(key, value);
    }

    /**
     * Returns "" for a feature that is not set.
     */
    public String getValue(int key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }

    public SparseArray<String> getValues() {
        return values;
    }

    /**
     * The "key^value|key^value" form that the constructor reads back; values are written as
     * they are.
     */
    public String toFeatureString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.size(); i++) {
            if (sb.length() > 0) {
                sb.append('|');
            }
            sb.append(values.keyAt(i)).append('^').append(values.valueAt(i));
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return toFeatureString();
    }
}
