/*
 * Holds a single public int field named count.
 */
package unnamed;

public class ResultHolder {
    public int count;

    public int getCount() {
        throw null;
    }
}
