package unnamed;

/**
 * Helpers for the bounds and value lists of ParamRule: a bound left at its default (the type's
 * largest or smallest value) is not set.
 */
public class RangeUtils {
    public static boolean hasMax(int max) {
        return max != Integer.MAX_VALUE;
    }

    public static boolean hasMin(int min) {
        return min != Integer.MIN_VALUE;
    }

    public static boolean hasMax(double max) {
        return max != Double.MAX_VALUE;
    }

    public static boolean hasMin(double min) {
        return min != -Double.MAX_VALUE;
    }

    public static String join(int[] values) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; values != null && i < values.length; i++) {
            builder.append(i == 0 ? "" : ",").append(values[i]);
        }
        return builder.toString();
    }

    public static String join(double[] values) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; values != null && i < values.length; i++) {
            builder.append(i == 0 ? "" : ",").append(values[i]);
        }
        return builder.toString();
    }
}
