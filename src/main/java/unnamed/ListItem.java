/*
 * Mutable record for one list entry; build returns this same object rather than a copy.
 */
package unnamed;

public class ListItem {

    public String title;
    public String address;
    public ItemFeatures position;
    public int category;
    public String tag;
    public String extra;
    public String source;

    public ListItem build() {
        return this;
    }
}
