/*
 * Holds one mutable, process-wide static int flag that starts at 1.
 */
package unnamed;

public class FlagHolder {
  public static int flag = 1;
}
