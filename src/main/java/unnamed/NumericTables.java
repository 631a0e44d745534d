package unnamed;

/**
 * Builds lookup tables for number formatting and parsing in a static initializer and computes
 * powers of two from raw IEEE-754 bits.
 */
public final class NumericTables {
    public final static char[] DIGITS_36;
    public final static int[] POW2_EXPONENTS;
    public final static int[] MAX_INT_DIGITS, MAX_LONG_DIGITS;
    public final static double PI_OVER_2_HI, PI_OVER_2_LO;

    public static double powerOfTwo(int exponent) {
        // Exponents from -1022 to 1023 put 1023 + exponent in the exponent field, so 0 gives 1.0.
        // From -1023 down to -1074 it shifts a single mantissa bit to make a subnormal, so -1074
        // gives the smallest positive double. Smaller exponents give 0, and exponents above 1023
        // give infinity.
        return exponent <= -1023 ? (exponent >= -1074 ? Double.longBitsToDouble(0x0008000000000000L >> -(1023 + exponent)) : 0D) : (exponent > 1023 ? Double.POSITIVE_INFINITY : Double.longBitsToDouble((long)(1023 + exponent) << 52));
    }

    static {
        // results are not used
        Double.longBitsToDouble(4503599627370496L);
        Float.intBitsToFloat(8388608);
        DIGITS_36 = new char[36];
        // Fills indices 0–9 with the ASCII digits '0'–'9' and indices 10–35 with 'A'–'Z'.
        for (int i = (0x30), j = 0; i <= 0x39; i++, j++)
            DIGITS_36[j] = (char)i;
        for (int i = 0x41, j = 10; i <= 0x5a; i++, j++)
            DIGITS_36[j] = (char)i;
        POW2_EXPONENTS = new int[33];
        // Indices 2, 4, 8, 16 and 32 get their base-2 logarithm (1 to 5); all other entries stay
        // 0.
        for (int i = 2, n = 1; i <= 32; i *= 2, n++)
            POW2_EXPONENTS[i] = n;
        MAX_INT_DIGITS = new int[37];
        MAX_LONG_DIGITS = new int[37];
        for (int i = 2; i <= 36; i++) {
            // Formats the minimum value in radix i, which carries a leading minus sign, so
            // subtracting 1 leaves its digit count. For example, radix 10 gives "-2147483648", so
            // the entry is 10.
            MAX_INT_DIGITS[i] = Integer.toString(0x80000000, i).length() - 1;
            MAX_LONG_DIGITS[i] = Long.toString(0x8000000000000000L, i).length() - 1;
        }
        PI_OVER_2_HI = Double.longBitsToDouble(4609753056924401664L);
        PI_OVER_2_LO = Double.longBitsToDouble(4454258360616903473L);
    }
}
