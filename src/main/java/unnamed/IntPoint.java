/*
 * Holds a mutable pair of int fields, both starting at zero.
 */
package unnamed;

public class IntPoint {
    public int first = 0;
    public int second = 0;
}
