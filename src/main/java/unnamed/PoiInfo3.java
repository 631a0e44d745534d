package unnamed;

/**
 * One record of the issue database: "id#type#value#title#reason#solution". Type 1 records match
 * the device by its diu, the others by a device feature.
 */
public class PoiInfo3 {
    public String id;
    public int type;
    public String diu;
    public DeviceFeature feature;
    public String tag;
    public String source;
    public String extra;

    /**
     * Run once on the matched record: missing texts become empty, so the popup built from them
     * never reads null.
     */
    public PoiInfo3 build() {
        if (tag == null) {
            tag = "";
        }
        if (source == null) {
            source = "";
        }
        if (extra == null) {
            extra = "";
        }
        return this;
    }
}
