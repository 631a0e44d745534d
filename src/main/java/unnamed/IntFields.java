/*
 * Plain holder for a level value and the four edges left, top, right and bottom.
 */
package unnamed;

public class IntFields {

    public int level;

    public int left;

    public int top;

    public int right;

    public int bottom;
}
