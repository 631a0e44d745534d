/*
 * Objects whose name can be read, set and cleared.
 */
package unnamed;

public interface NamedItem {
    public String getName();

    public void setName(String name);

    public void clearName();
}
