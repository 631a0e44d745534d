/*
 * Mutable pair of two strings with plain getters and setters; nothing is validated, so either
 * field may be null.
 */
package unnamed;

public class MountEntry {
    public String key;
    public String value;

    public String getKey() {
        return this.key;
    }

    public String getValue() {
        return this.value;
    }

    public void setKey(final String key) {
        this.key = key;
    }

    public void setValue(final String value) {
        this.value = value;
    }
}
