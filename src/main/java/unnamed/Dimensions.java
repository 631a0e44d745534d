/*
 * Width and height kept in static fields that any code can read or set.
 */
package unnamed;

public class Dimensions {
    public static int width;
    public static int height;
}
