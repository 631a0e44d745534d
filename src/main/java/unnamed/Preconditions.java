/*
 * Argument checks that return their input unchanged so they can sit inside expressions. Null
 * throws NullPointerException and a negative int throws IllegalArgumentException.
 */
package unnamed;

/**
 * Preconditions class for library error checking
 *
 */
public final class Preconditions {
  public static <T> T requireNonNull(T reference) {
    if (reference == null) {
      throw new NullPointerException();
    }
    return reference;
  }

  public static <T> T requireNonNullWithMessage(T reference, Object errorMessage) {
    if (reference == null) {
      throw new NullPointerException(String.valueOf(errorMessage));
    }
    return reference;
  }

  public static int requireNonNegative(int reference) {
    if (reference < 0) {
      throw new IllegalArgumentException();
    }
    return reference;
  }
}
