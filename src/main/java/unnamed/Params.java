/*
 * Static helpers that read fields of an already-split String array by position. Each one returns a
 * fallback instead of throwing when the array is null, too short or holds unparsable text: null
 * for strings, 0 for ints, and -1.0 for doubles.
 */
package unnamed;

public class Params {
    public enum PlaceType {
        DEFAULT,
        HOME,
        COMPANY,

    }

    public static double parseDoubleAt(String[] fields, int index) {
        // -1.0 when the field is missing or unparsable. For example {"a"} at index 3 gives -1.0,
        // and a negative index also ends here because the ArrayIndexOutOfBoundsException is
        // caught.
        double value = -1.0D;
        if (fields != null && fields.length > index) {
            try {
                value = Double.parseDouble(fields[index]);
            } catch (Exception ignored) {
            }
        }

        return value;
    }

    public static String getField13(String[] fields) {
        return fields != null && fields.length > 13 ? fields[13] : null;
    }

    public static String getField0(String[] fields) {
        return fields != null && fields.length > 0 ? fields[0] : null;
    }

    /**
     * Catches any Exception, while parseIntOrZero catches only NumberFormatException; a null
     * element gives 0 either way, since parseInt(null) throws NumberFormatException.
     */
    public static int parseIntField6(String[] fields) {
        int value = 0;
        if (fields != null && fields.length > 6) {
            try {
                value = Integer.parseInt(fields[6]);
            } catch (Exception ignored) {
            }
        }

        return value;
    }

    public static int parseField12(String[] fields) {
        int value = 0;
        if (fields != null && fields.length > 12) {
            value = parseIntOrZero(fields[12]);
        }

        return value;
    }

    public static int parseField10(String[] fields) {
        int value = 0;
        if (fields != null && fields.length > 10) {
            value = parseIntOrZero(fields[10]);
        }

        return value;
    }

    public static int parseField11(String[] fields) {
        int value = 0;
        if (fields != null && fields.length > 11) {
            value = parseIntOrZero(fields[11]);
        }

        return value;
    }

    public static int parseIntField4(String[] fields) {
        int value = 0;
        if (fields != null && fields.length > 4) {
            try {
                value = Integer.parseInt(fields[4]);
            } catch (Exception ignored) {
            }
        }

        return value;
    }

    public static String getField14(String[] fields) {
        return fields != null && fields.length > 14 ? fields[14] : null;
    }

    public static String getField5(String[] fields) {
        return fields != null && fields.length > 5 ? fields[5] : null;
    }

    /**
     * Non-numeric or out-of-range text such as "12x" or "99999999999" yields 0.
     */
    public static int parseIntOrZero(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException ignored) {
            return 0;
        }
    }
}
