/*
 * Builds fixed lookup tables for trigonometric, exponential, logarithm, square root and cube root
 * functions once, when the class loads. The static block stores four switches read from system
 * properties, derives table sizes and sample steps, allocates every array, and then calls
 * initTables to fill them with StrictMath values. Sizes come from clampIfStrictJdk, which reads
 * useJdk and strictUseJdk, so those two are assigned before any size is computed. Each
 * trigonometric row holds a function value and scaled derivatives at one sample point; the other
 * tables hold values at regular points of a range or per binary exponent.
 */
package unnamed;

public abstract class MathTables {
    public static final boolean useJdk;
    public static final boolean fastLog;
    public static final boolean fastSqrt;
    public static final boolean strictUseJdk;
    public static final double eConst;
    public static final double TWO_OVER_PI;
    public static final double PIO2;
    public static final double PIO2_LO;
    public static final double TWO_PI;
    public static final double TWO_PI_LO;
    public static final int sinTableSize;
    public static final double sinStepHi;
    public static final double sinStepLo;
    public static final double sinScale;
    public static final double[] sinTable;
    public static final double[] cosTable;
    public static final int asinTableSize;
    public static final double asinMaxAngle;
    public static final int asinTableLen;
    public static final double asinStepHi;
    public static final double asinStepLo;
    public static final double asinScale;
    public static final double[] tanTableA;
    public static final double[] tanTableB;
    public static final double[] tanTableC;
    public static final double[] tanTableD;
    public static final double[] tanTableE;
    public static final double tanLimit;
    public static final int asinCount;
    public static final double asinStepAlt;
    public static final double[] asinTable1;
    public static final double[] asinTable2;
    public static final double[] asinTable3;
    public static final double[] asinTable4;
    public static final double[] asinTable5;
    public static final double cosLimit;
    public static final int zeroInt;
    public static final double tanConst;
    public static final int atanCount;
    public static final double atanStep;
    public static final double[] atanTable1;
    public static final double[] atanTable2;
    public static final double[] atanTable3;
    public static final double[] atanTable4;
    public static final double[] atanTable5;
    public static final double expMax;
    public static final double expMin;
    public static final int logTableBits;
    public static final int logTableSize;
    public static final int logHalfSize;
    public static final int logStep;
    public static final double[] expTable;
    public static final double[] expTableB;
    public static final double[] expTableC;
    public static final int logTableBitsN;
    public static final int logTableSizeN;
    public static final double[] logTable1;
    public static final double[] logTable2;
    public static final double[] logTable3;
    public static final int sqrtBits;
    public static final int sqrtTableSize;
    public static final double[] sqrtTable1;
    public static final double[] sqrtTable2;
    public static final double[] sqrtTable3;
    public static final double[] sqrtTable4;
    public static final int cbrtBits;
    public static final int cbrtTableSize;
    public static final double[] cbrtTable1;
    public static final double[] cbrtTable2;
    public static final double[] cbrtTable3;
    public static final double[] cbrtTable4;

    static {
        // Assigned before any call to clampIfStrictJdk; a static final read before its assignment
        // would still be false.
        useJdk = MathTables.getBooleanProperty("jafama.usejdk",
                false);
        fastLog = MathTables.getBooleanProperty("jafama.fastlog",
                false);
        fastSqrt = MathTables.getBooleanProperty("jafama.fastsqrt",
                false);
        strictUseJdk = (MathTables.getBooleanProperty("jafama.strict.usejdk",
                false));
        MathTables.getBooleanProperty("jafama.strict.fastlog", true);
        MathTables.getBooleanProperty("jafama.strict.fastsqrt", false);

        double val_1 = Math.PI;
        double val_1Minus;
        val_1Minus = Double.longBitsToDouble(Double.doubleToRawLongBits(val_1) + 1);

        NumericTables.powerOfTwo(23);
        double val_2Pow24 = NumericTables.powerOfTwo(24);
        double val_2M24 = NumericTables.powerOfTwo(-24);

        double val_2Pow26 = NumericTables.powerOfTwo(26);
        double val_2M26 = NumericTables.powerOfTwo(-26);

        double val_2Pow27 = NumericTables.powerOfTwo(27);
        eConst = val_2Pow27;
        double val_2M27 = NumericTables.powerOfTwo(-27);
        double val_2M28 = NumericTables.powerOfTwo(-28);
        NumericTables.powerOfTwo(52);
        double val_2M55 = NumericTables.powerOfTwo(-55);
        double val_2Pow66 = NumericTables.powerOfTwo(66);
        double val_2Pow512 = NumericTables.powerOfTwo(512);
        double val_2M512 = NumericTables.powerOfTwo(-512);

        Double.longBitsToDouble(0x0010000000000000L);

        double val_SqrtTwo = StrictMath.sqrt(2);
        double val_LogTwo = StrictMath.log(2);
        double val_eConst = StrictMath.log(eConst);
        double val_MaxVal = StrictMath.log(Double.MAX_VALUE);
        double val_Log10 = StrictMath.log(10);

        Double.longBitsToDouble(Double.doubleToRawLongBits(60.0) - 1);
        Double.longBitsToDouble(4609753056584663040L);
        Double.longBitsToDouble(4500296887714185216L);
        Double.longBitsToDouble(4393339057296375808L);
        Double.longBitsToDouble(4285399695318056960L);
        Double.longBitsToDouble(4174867106174599168L);
        Double.longBitsToDouble(4069606033725587456L);

        // PI/2 is split into a high and a low part for precision.
        TWO_OVER_PI = Double.longBitsToDouble(4603909380684499075L);
        PIO2 = Double.longBitsToDouble(4609753056924401664L);
        PIO2_LO = Double.longBitsToDouble(4454258360616903473L);
        // The full turn is four quarter turns, with high and low parts scaled separately so their
        // sum keeps the extra precision.
        TWO_PI = PIO2 * 4.0;
        TWO_PI_LO = PIO2_LO * 4.0;

        StrictMath.pow(2.0, 19.0);

        // Sin/cos tables over a full turn.
        sinTableSize = (1 << clampIfStrictJdk(11)) + 1;
        // With 11 bits the table has 2049 entries, so one step is a 2048th of the full turn and
        // both ends, 0 and 2π, are sampled.
        sinStepHi = TWO_PI / (sinTableSize - 1);
        sinStepLo = TWO_PI_LO / (sinTableSize - 1);
        // The reciprocal of the whole step: multiplying an angle by it gives its position in
        // steps.
        sinScale = 1 / (sinStepHi + sinStepLo);
        sinTable = new double[sinTableSize];
        cosTable = new double[sinTableSize];

        // Tan tables from 0 up to 77 degrees.
        asinTableSize = (1 << clampIfStrictJdk(12)) + 1;
        asinMaxAngle = StrictMath.toRadians(77.0);
        // Only samples up to 77 degrees are kept: 77/90 of 4096 steps is 3504.36, truncated to
        // 3504, plus one for index 0, giving 3505 entries.
        asinTableLen = (int) (asinMaxAngle / (Math.PI / 2) * (asinTableSize - 1)) + 1;
        // The step still divides a full quarter turn into 4096 parts, so entry i lies at i times
        // this step.
        asinStepHi = PIO2 / (asinTableSize - 1);
        asinStepLo = PIO2_LO / (asinTableSize - 1);
        asinScale = 1 / (asinStepHi + asinStepLo);

        tanTableA = new double[asinTableLen];
        tanTableB = new double[asinTableLen];
        tanTableC = new double[asinTableLen];
        tanTableD = new double[asinTableLen];
        tanTableE = new double[asinTableLen];

        // Asin tables from 0 up to sin(73 degrees).
        tanLimit = StrictMath.sin(StrictMath.toRadians(73.0));

        // 8193 entries, stepping from 0 to tanLimit, which holds sin(73°) ≈ 0.956, in 8192 steps.
        asinCount = (1 << clampIfStrictJdk(13)) + 1;
        asinStepAlt = tanLimit / (asinCount - 1);

        asinTable1 = new double[asinCount];
        asinTable2 = new double[asinCount];
        asinTable3 = new double[asinCount];
        asinTable4 = new double[asinCount];
        asinTable5 = new double[asinCount];

        cosLimit = StrictMath.sin(StrictMath.toRadians(88.6));

        zeroInt = 0;

        Double.longBitsToDouble(4609753056924675352L);
        Double.longBitsToDouble(4364452196894661639L);
        Double.longBitsToDouble(4595172819793696085L);
        Double.longBitsToDouble(-4623835544539140227L);
        Double.longBitsToDouble(4596417465768494165L);
        Double.longBitsToDouble(-4637438604930937029L);
        Double.longBitsToDouble(4560439845004096136L);
        Double.longBitsToDouble(4540259411154564873L);
        Double.longBitsToDouble(-4610777653840302773L);
        Double.longBitsToDouble(4611733184086379208L);
        Double.longBitsToDouble(-4618997306433404583L);
        Double.longBitsToDouble(4590215604441354882L);

        // Atan tables from 0 up to tan(74 degrees).
        tanConst = StrictMath.tan(StrictMath.toRadians(74.0));

        // 4097 entries covering 0 to tan(74°) ≈ 3.487 in 4096 steps.
        atanCount = (1 << clampIfStrictJdk(12)) + 1;
        atanStep = tanConst / (atanCount - 1);

        atanTable1 = new double[atanCount];
        atanTable2 = new double[atanCount];
        atanTable3 = new double[atanCount];
        atanTable4 = new double[atanCount];
        atanTable5 = new double[atanCount];

        Double.longBitsToDouble(4609753056924675352L);
        Double.longBitsToDouble(4364452196894661639L);
        Double.longBitsToDouble(4599676419421066509L);
        Double.longBitsToDouble(-4626998257160492092L);
        Double.longBitsToDouble(4594314991288484863L);
        Double.longBitsToDouble(-4630701217362536847L);
        Double.longBitsToDouble(4591215095208222830L);
        Double.longBitsToDouble(-4633165035261879699L);
        Double.longBitsToDouble(4589464229703073105L);
        Double.longBitsToDouble(-4634804155249132134L);
        Double.longBitsToDouble(4587333258118041067L);
        Double.longBitsToDouble(-4637946461342241745L);
        Double.longBitsToDouble(4580351289466214929L);

        expMax = Double.longBitsToDouble(4649454530587146735L);
        expMin = Double.longBitsToDouble(-4573606559926636463L);

        logTableBits = clampIfStrictJdk(11);
        logTableSize = (1 << logTableBits) + 1;
        logHalfSize = (logTableSize - 1) / 2;
        // With 11 bits: size 2049, half 1024, and the number of steps per unit also 1024.
        logStep = logHalfSize / 1;

        // One slot per integer from (int)expMin to (int)expMax inclusive, hence the +1.
        expTable = new double[(int) expMax + 1 - (int) expMin];
        expTableB = new double[logTableSize];
        expTableC = new double[logTableSize];

        logTableBitsN = clampIfStrictJdk(12);
        // 4096 entries, sampling [1, 2) in steps of 1/4096.
        logTableSizeN = 1 << logTableBitsN;

        logTable1 = new double[logTableSizeN];
        logTable2 = new double[logTableSizeN];
        logTable3 = new double[logTableSizeN];

        sqrtBits = clampIfStrictJdk(12);
        sqrtTableSize = 1 << sqrtBits;

        // One entry per binary exponent from -1074 to 1023.
        sqrtTable1 = new double[2098];
        // The tables indexed by mantissa bits get 4096 entries with 12 bits, separate from the
        // 2098 per-exponent slots.
        sqrtTable2 = new double[sqrtTableSize];
        sqrtTable3 = new double[2098];
        sqrtTable4 = new double[sqrtTableSize];

        cbrtBits = clampIfStrictJdk(12);
        cbrtTableSize = 1 << cbrtBits;

        // Same layout as the square root tables: 2098 per-exponent slots and 4096 fraction slots.
        cbrtTable1 = new double[2098];
        cbrtTable2 = new double[cbrtTableSize];
        cbrtTable3 = new double[2098];
        cbrtTable4 = new double[cbrtTableSize];

        NumericTables.powerOfTwo(511);
        NumericTables.powerOfTwo(750);

        // Runs last, after every size, step and array above has been set, since it reads all of
        // them.
        initTables();
    }

    /**
     * strictfp pins every intermediate to IEEE double, so the tables come out the same on any JVM.
     */
    public static strictfp void initTables() {

        // Sine and cosine.
        {
            // With 2049 entries these indices are 1024 (π), 2048 (2π), 512 (π/2) and 1536 (3π/2);
            // with the clamped size of 5 they are 2, 4, 1 and 3.
            int cosMaxValueIndex = (sinTableSize - 1) / 2;
            int sinMinValueIndex = 2 * cosMaxValueIndex;
            int sinMaxValueIndex = cosMaxValueIndex / 2;
            int cosMinValueIndex = 3 * cosMaxValueIndex / 2;

            for (int i = 0; i < sinTableSize; i++) {
                // Multiplying the low part by i separately keeps the rounding error of the split
                // constant from growing with i.
                double x = sinStepHi * i + i * sinStepLo;
                double sinx = StrictMath.sin(x);
                double cosx = StrictMath.cos(x);

                // Exact zeros at multiples of PI/2.
                if (i == cosMaxValueIndex || i == sinMinValueIndex) {
                    // The sampled angle is only a double close to π or 2π, so StrictMath.sin gives
                    // a tiny nonzero value that this replaces.
                    sinx = 0.0;
                } else if (i == sinMaxValueIndex || i == cosMinValueIndex) {
                    cosx = 0.0;
                }

                sinTable[i] = sinx;
                cosTable[i] = cosx;
            }
        }

        // Tan.
        {
            for (int i = 0; i < asinTableLen; i++) {
                double x = asinStepHi * i + i * asinStepLo;
                double sinx = StrictMath.sin(x);
                double cosxInv = 1 / StrictMath.cos(x);
                double cosx2Inv = cosxInv * cosxInv;
                double cosx3Inv = cosx2Inv * cosxInv;
                double twoSinx = sinx * 2.0;

                // Row i holds tan x and its first four derivatives divided by 1!, 2!, 3! and 4!,
                // the Taylor coefficients at x: sec²x, sin x/cos³x, (2+4sin²x)/(6cos⁴x) and 8sin
                // x(sin²x+2)/(24cos⁵x).
                tanTableA[i] = cosxInv * sinx;
                tanTableB[i] = cosx2Inv;
                tanTableC[i] = cosx3Inv * twoSinx * 0.5;
                tanTableD[i] = (twoSinx * sinx + 1.0) * 2.0 * (cosx2Inv * cosx2Inv) * (1 / 6.0);
                tanTableE[i] = 8.0 * sinx * (sinx * sinx + 2.0) * (cosx3Inv * cosx2Inv) * (1 / 24.0);
            }
        }

        // Asin.
        {
            for (int i = 0; i < asinCount; i++) {
                double x = asinStepAlt * i;
                // x never reaches 1, since the top sample is sin(73°), so 1−x² stays positive.
                double oneMxxInv = 1 / (1 - x * x);
                double oneMxxSqrtInv = StrictMath.sqrt(oneMxxInv);
                double oneMxxSqrt3Inv = oneMxxSqrtInv * oneMxxInv;
                double oneMxxSqrt5Inv = oneMxxSqrt3Inv * oneMxxInv;
                double twoX = x * 2.0;

                // Entries 1 to 4 are asin x, its derivative 1/√(1−x²), half of x/(1−x²)^(3/2),
                // which is the second derivative, and a sixth of (1+2x²)/(1−x²)^(5/2), the third.
                asinTable1[i] = StrictMath.asin(x);
                asinTable2[i] = oneMxxSqrtInv;
                asinTable3[i] = oneMxxSqrt3Inv * x * 0.5;
                asinTable4[i] = (twoX * x + 1.0) * oneMxxSqrt5Inv * (1 / 6.0);
                asinTable5[i] = (twoX * (x * (5.0 - twoX) + 2.0) + 5.0) * (oneMxxInv * oneMxxSqrt5Inv) * (1 / 24.0);
            }
        }

        // Atan.
        {
            for (int i = 0; i < atanCount; i++) {

                double x = atanStep * i;
                double xx = x * x;
                double xx1Inv = 1 / (1 + xx);
                double xx1Inv2 = xx1Inv * xx1Inv;
                double xx1Inv3 = xx1Inv2 * xx1Inv;

                // Same pattern for atan: value, 1/(1+x²), −x/(1+x²)² as half the second
                // derivative, (6x²−2)/(6(1+x²)³) and 24x(1−x²)/(24(1+x²)⁴).
                atanTable1[i] = StrictMath.atan(x);
                atanTable2[i] = xx1Inv;
                atanTable3[i] = x * -2.0 * xx1Inv2 * 0.5;
                atanTable4[i] = (6.0 * x * x + -2.0) * xx1Inv3 * (1 / 6.0);
                atanTable5[i] = x * 24.0 * (1.0 - xx) * (xx1Inv2 * xx1Inv2) * (1 / 24.0);
            }
        }

        // Exp of integers.
        for (int i = (int) expMin; i <= (int) expMax; i++) {
            // Index 0 holds exp((int)expMin), so slot k is exp(k + (int)expMin).
            expTable[i - (int) expMin] = StrictMath.exp(i);
        }

        // Exp and expm1 on [-1, 1].
        for (int i = 0; i < logTableSize; i++) {
            // i/1024 − 1 runs from −1 at i = 0 through 0 at i = 1024 to 1 at i = 2048.
            double x = ((double) i) / logStep + (-1);
            double expx = StrictMath.exp(x);
            // expm1 gives 1 − e^(−x) without the cancellation of computing 1 − exp(−x) near x = 0.
            double expmx = -StrictMath.expm1(-x);

            expTableB[i] = expx;
            expTableC[i] = expmx;
        }

        // Log on [1, 2).
        {
            for (int i = 0; i < logTableSizeN; i++) {

                // y goes from 1 to 1 + 4095/4096, so 2 itself is never sampled; logTable3 keeps
                // 1/y beside y.
                double y = (1 + i * (1 / (double) logTableSizeN));
                double logy = StrictMath.log(y);

                logTable1[i] = logy;
                logTable2[i] = y;
                logTable3[i] = 1 / y;
            }
        }

        // Sqrt.
        {
            for (int i = -1074; i <= 1023; i++) {
                double twoPowHalfI = StrictMath.pow(2.0, i * 0.5);
                // Slot i + 1074 holds half of 2^(i/2) and its companion holds 2^(−i/2); i = 0
                // gives 0.5 and 1.
                sqrtTable1[i + 1074] = twoPowHalfI * 0.5;
                sqrtTable3[i + 1074] = 1 / twoPowHalfI;
            }

            // Slot 0 is set to 1 by hand, since the loop starts at 1.
            sqrtTable2[0] = 1;
            sqrtTable4[0] = 1;
            // Exponent of 1.0 with the mantissa bits below the table index set.
            long lowBits = 0x000FFFFFFFFFFFFFL >> sqrtBits | 0x3ff0000000000000L;
            int sqrtMidIndex = 1;
            for (; sqrtMidIndex < sqrtTableSize; sqrtMidIndex++) {
                // Index j puts j − 1 in the top 12 mantissa bits and sets all 40 bits below, so x
                // is the largest double under 1 + j/4096; j = 1 gives x just below 1 + 1/4096.
                double x = Double.longBitsToDouble((long) (sqrtMidIndex - 1) << (52 - sqrtBits) | lowBits);
                double sqrtx = StrictMath.sqrt(x);
                sqrtTable2[sqrtMidIndex] = sqrtx;
                sqrtTable4[sqrtMidIndex] = 1 / (sqrtx);
            }
        }

        // Cbrt.
        {
            for (int i = -1074; i <= 1023; i++) {
                double cbrtAnd = StrictMath.pow(2.0, i * (1 / 3.0));
                // Slot i + 1074 holds half of 2^(i/3); the companion is (4/3)/2^(2i/3), where 1 *
                // 4 / 3D is 4/3.0 ≈ 1.333 because the double division comes after the integer
                // product.
                cbrtTable1[i + 1074] = cbrtAnd * 1 / 2.;
                cbrtTable3[i + 1074] = 1 * 4 / 3D / (cbrtAnd * cbrtAnd);
            }

            {
                cbrtTable2[0] = 1;
                cbrtTable4[0] = 1;
                long lowBits = 0x000FFFFFFFFFFFFFL >> cbrtBits | 0x3ff0000000000000L;

                int halfFracIndex = 1;
                for (; halfFracIndex < cbrtTableSize; halfFracIndex++) {
                    // Same bit layout as the square root loop, so entry j samples the largest
                    // double below 1 + j/4096; the companion stores 1/cbrt(x)².
                    double x = Double.longBitsToDouble((long) (halfFracIndex - 1) << (52 - cbrtBits) | lowBits);
                    double cbrtx = StrictMath.cbrt(x);
                    cbrtTable2[halfFracIndex] = cbrtx;
                    cbrtTable4[halfFracIndex] = 1 / (cbrtx * cbrtx);
                }
            }


        }
    }

    /**
     * Absent keys give the default; any set value other than "true" in any letter case reads as
     * false.
     */
    public static boolean getBooleanProperty(final String key, final boolean defaultValue) {
        final String property = System.getProperty(key);
        return property != null ? Boolean.parseBoolean(property) : defaultValue;
    }

    /**
     * With both flags true the bits are capped at 2, so an 11-bit table of 2049 entries shrinks to
     * 5; otherwise the value passes through.
     */
    public static int clampIfStrictJdk(int value) {
        return (useJdk && strictUseJdk) ? Math.min(2, value) : value;
    }

}
