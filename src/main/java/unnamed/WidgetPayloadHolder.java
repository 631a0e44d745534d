/*
 * Holds a primary and a secondary WidgetInfo plus a map from AndroidVersion to strings. Only the
 * map has a setter, while both WidgetInfo values are public fields that have getters only.
 */
package unnamed;

import java.util.HashMap;

public class WidgetPayloadHolder {
    public WidgetInfo secondaryInfo;
    public HashMap<AndroidVersion, String> keyNames;
    public WidgetInfo primaryInfo;

    public void setKeyNames(HashMap<AndroidVersion, String> hashMap) {
        this.keyNames = hashMap;
    }

    public WidgetInfo getSecondaryInfo() {
        return this.secondaryInfo;
    }

    public HashMap<AndroidVersion, String> getKeyNames() {
        return this.keyNames;
    }

    public WidgetInfo getPrimaryInfo() {
        return this.primaryInfo;
    }
}
