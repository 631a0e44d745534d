/*
 * Shifts a coordinate by a deterministic nonlinear offset. Degrees are measured from the point
 * (105, 35) and run through polynomial-plus-sine transforms, then adjusted by a time-based sine
 * term, a shift term and a value from wrapFraction, converted from metres to degrees and added
 * back. The constructor seeds the shared fields by running convertCore once in mode 0, which
 * stores state through updateState. Each later convertFixed call advances fraction twice, so
 * results depend on the calls already made on the same instance.
 */
package com.autonavi.gds.coordinate;

import java.util.Calendar;

public class CoordConverter {

    // 缓存的时间
    public int cachedTime;

    // 缓存的星期数
    public int cachedWeek;

    // 转换过程中记录的状态
    public int index;
    public int gridIndex;
    public double fraction;
    public double lastLon;
    public double lastLat;
    public double lastLonAlt;
    public double lastLatAlt;
    public double ratio;

    // 计算天数时减去的偏置量
    public int dayOffset;

    // 按月份（1 至 12）索引的该月之前的累计天数，平年与闰年各一
    public static char[] monthDays = {0, 0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
    public static char[] leapMonthDays = {0, 0, 31, 60, 91, 121, 152, 182, 213, 244, 274, 305, 335};

    public CoordConverter() {
        resetCache();
        // 获取当前时间
        computeNow();
    }

    // 记录原始坐标与状态参数
    private long updateState(int pstParo, long getA, long getB){
        // Called only from mode 0 with the current time value; sets the seed that wrapFraction
        // evolves and the last input coordinates.
        index = pstParo;
        gridIndex = pstParo;
        fraction = (double) pstParo - (((double) pstParo * 0.357) / 0.357);
        if (pstParo == 0) {
            // A zero argument replaces the seed with a fixed constant.
            fraction = 4.5990759394707507E18d;
        }
        lastLon = (double) getA;
        lastLat = (double) getB;
        lastLonAlt = lastLon;
        lastLatAlt = lastLat;
        ratio = 4.613937818241073E18d;
        return getB;
    }

    // 重置缓存的时间字段
    private void resetCache() {
        cachedTime = 0;
        cachedWeek = 0;
        dayOffset = 0;
    }

    // 从缓存中读取上一次获取的时间信息， 返回值为1证明从缓存中读取成功
    private int loadCachedDate(int[] week, int[] time) {
        // A cached value counts only when cachedWeek is nonzero, and resetCache sets it to zero.
        if (cachedWeek != 0) {
            week[0] = cachedWeek;
            time[0] = cachedTime;
            return 1;
        }
        return 0;
    }

    // 按年月日计算累计天数
    private int daysSinceEpoch(int year, int month, int day ) {
        int days = 0;
        // Gregorian leap-year test: divisible by 4 and either not divisible by 100 or divisible by
        // 400.
        if (((((year & 3) == 0 ? 1 : 0) & ((year % 100 != 0 ? 1 : 0) | (year % 400 == 0 ? 1 : 0))) != 0 ? 1 : 0) != 0) {
            days = leapMonthDays[month] + day;
        } else {
            days = monthDays[month] + day;
        }
        int years = year - 1;
        // Day number counted from year 1. For 2001-01-01: years = 2000, so 730000 + 500 + 1 − 1 −
        // 20 + 5 = 730485.
        return (((years*365) + (years/4)) + days - 1) - (years/100) + (years/400);
    }

    // 用当前时间初始化转换状态
    private int computeNow() {
        double[] longitude = new double[1];
        double[] latitude = new double[1];
        int[] pstParo = new int[1];
        int[] getA = new int[1];

        computeDate(pstParo, getA);
        // Both fixed inputs are in 1/3686400-degree units: 429096960 and 147087360 are 116.4 and
        // 39.9 degrees, which pass the range check in convertCore.
        return convertCore(0, 429096960, 147087360, 50, pstParo[0], getA[0], longitude, latitude);
    }

    // 取得星期数与时间；有缓存时返回1，否则返回当前的天数
    private int computeDate(int[] pstParo, int[] getA) {
        int state = loadCachedDate(pstParo, getA);
        if (state == 0) {
            // 获取当前时间
            final Calendar calendar = Calendar.getInstance();
            final int time = (int) (calendar.getTimeInMillis() / 1000L);
            final int daySinceEpoch = daysSinceEpoch(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)) - dayOffset;

            // Week count from the adjusted day number.
            pstParo[0] = daySinceEpoch / 7;
            state = time / 86400;
            // The modulo applies to daySinceEpoch * 86400, not to the sum.
            getA[0] = (time % 86400 + daySinceEpoch * 86400 % 7) * 1000;
        }

        return state;
    }

    // 由 fraction 生成下一个扰动值，保存并返回
    private double wrapFraction() {
        double temp = ((fraction * 314159269.0d) + 453806245.0d);
        // The int cast truncates half of temp, so subtracting twice that leaves temp's remainder
        // after removing even whole numbers; this value is then halved and becomes the next seed.
        double fraction = temp - ((double) (((int) (temp * 0.5d)) * 2));
        this.fraction = 0.5d * fraction;
        return this.fraction;
    }

    // 经度  transform
    private  double transformLon( double u, double v ) {
        double uSquare = u * u;
        double sqrt = Math.sqrt(uSquare);
        if (uSquare != sqrt) {
            sqrt = Math.sqrt(uSquare);
        }
        double sqrt2 = Math.sqrt(sqrt);
        // Both branches of the ternary give √|u|, so this term is 0.1·√|u|.
        double v_Expected = v * u * 0.1d + uSquare * 0.1d + v + v + (u + 300.0d) + (sqrt2 != uSquare ? Math.sqrt(sqrt) : sqrt2) * 0.1d;
        v_Expected = (sinRad(6.283185307179588d * u) * 20.0d + sinRad(18.84955592153876d * u) * 20.0d) * 0.6667d + v_Expected;
        v_Expected = (sinRad(1.047197551196598d * u) * 40.0d + sinRad(3.141592653589794d * u) * 20.0d) * 0.6667d + v_Expected;
        return (sinRad(u * 0.1047197551196598d) * 300.0d + sinRad(0.2617993877991495d * u) * 150.0d) * 0.6667d + v_Expected;
    }

    // 纬度 transform
    public double transformLat( double v, double u ) {
        // Called as transformLat(dLongitude, dLatitude), so v is the longitude offset and u the
        // latitude offset, the reverse of the names in transformLon.
        double v_Atan = v + v + -100.0d + 3.0d * u + u * 0.2d * u + 0.1d * v * u;
        double vSquare = v * v;
        double sqrt = Math.sqrt(vSquare);
        if (sqrt != vSquare) {
            sqrt = Math.sqrt(vSquare);
        }
        double sqrt2 = Math.sqrt(sqrt);
        v_Atan = v_Atan + (sqrt2 != vSquare ? Math.sqrt(sqrt) : sqrt2) * 0.2d;
        v_Atan = (sinRad(v * 6.283185307179588d) * 20.0d + sinRad(18.84955592153876d * v) * 20.0d) * 0.6667d + v_Atan;
        v_Atan = (sinRad(1.047197551196598d * u) * 40.0d + sinRad(3.141592653589794d * u) * 20.0d) * 0.6667d + v_Atan;
        return (sinRad(u * 0.1047197551196598d) * 320.0d + sinRad(0.2617993877991495d * u) * 160.0d) * 0.6667d + v_Atan;
    }

    // 计算弧度正弦
    private double sinRad( double param ) {
        boolean isNegative = false;

        if(param < 0.0d) {
            isNegative = true;
            param = -param;
        }
        // Reduces |param| to [0, 2π). A remainder above π is moved into [0, π] and the sign
        // flipped, because sin(x + π) = −sin x.
        int iTemp = (int) (param / 6.28318530717959d);
        double currentPram =  param - ((double) iTemp * 6.28318530717959d);
        boolean positive = false;
        if (currentPram <= 3.141592653589793d) {
            positive = isNegative;
        } else {
            currentPram -= 3.141592653589793d;
            if (isNegative == false) {
                positive = true;
            } else {
                positive = false;
            }
        }
        double curentPram2 = currentPram * currentPram;
        double pow3 = curentPram2 * currentPram;
        double pow5 = pow3 * curentPram2;
        double pow7 = pow5 * curentPram2;
        double pow9 = pow7 * curentPram2;
        // Odd Taylor series up to x^11, evaluated on the reduced range [0, π].
        double results = 2.75573192239859e-06d * pow9 + pow5 * 0.00833333333333333d + currentPram
                - pow3 * 0.166666666666667d - pow7 * 0.000198412698412698d
                - pow9 * curentPram2 * 2.50521083854417e-08d;

        if(positive == true){
            results = -results;
        }

        return results;
    }

    // mode 为 0 时只记录状态并原样返回坐标，否则进行偏移转换；坐标或 shift 超出范围时返回 -27137
    private int convertCore(int mode,long lon, long lat, int shift, int week,  int time, double[] lgt_sim, double[] ltd_sim) {
        int retVal = 0;
        // 第１步：把给出的经纬度值换算成度
        double getDa1 = ((double) lon) / 3686400.0d;
        double getDa2 = ((double) lat) / 3686400.0d;

        // Rejects shift above 5000 or points outside the degree box; callers pass shift 50. On
        // error, both outputs are zeroed and the code is −27137.
        if (shift > 5000 || getDa1 < 72.004d || getDa1 > 137.8347d || getDa2 < 0.8293d || getDa2 > 55.8271d) {
            lgt_sim[0] = 0.0d;
            ltd_sim[0] = 0.0d;
            return -27137;
        }
        // 第２步：进行对象的转换
        if (mode != 0) {
            gridIndex = time;

            double dLatitude =  (getDa2 - 35.0d);
            double dLongitude = getDa1 - 105.0d;
            double transformLonRes = transformLon(dLongitude, dLatitude);
            double transformLatRes = transformLat(dLongitude, dLatitude);

            {
                // 第３步：加上 shift 与时间产生的偏移量
                double dAltitude = (shift * 0.001d);
                double timeRadian = time * 0.0174532925199433d;

                double dLongitudeLast = sinRad(timeRadian) + (transformLonRes + dAltitude);
                // Called once for longitude and once for latitude, so the two axes get successive
                // values of the sequence, and swapping these calls changes both results.
                dLongitudeLast = wrapFraction() + dLongitudeLast;
                double dLatitudeLast = sinRad(timeRadian) + transformLatRes + dAltitude;
                dLatitudeLast = wrapFraction() + dLatitudeLast;

                // 第４步：返回转换完的坐标
                lgt_sim[0] = (metersToLon(getDa2, dLongitudeLast) + getDa1) * 3686400.0d;
                ltd_sim[0] = (metersToLat(getDa2, dLatitudeLast) + getDa2) * 3686400.0d;
            }
        } else {
            // 保留算法所需要参数，并返回源参数
            updateState(time,lon, lat);
            lgt_sim[0] = (double) lon;
            ltd_sim[0] = (double) lat;
        }

        return retVal;
    }

    // 对外方法
    public int convertFixed(long lon, long lat, double[] lgt_sim, double[] ltd_sim) {
        int[] week = new int[1];
        int[] time = new int[1];

        computeDate(week, time);
        int retVal = convertCore(1, lon, lat, 50, week[0], time[0], lgt_sim, ltd_sim);
        if (retVal != 0) {
            // Replaces the zeros from convertCore, so the error output is 2147483647 units, about
            // 582.54 degrees after convertCoord divides; callers must check the return code.
            lgt_sim[0] = Integer.MAX_VALUE;
            ltd_sim[0] = Integer.MAX_VALUE;
        }
        return retVal;
    }

    // 对外方法
    public int convertCoord(double lon, double lat, double[] lon_cnv, double[] lat_cvn) {
        // 设置返回值的中间变量
        double[] resultL1 = new double[1];
        double[] resultL2 = new double[1];
        // The cast truncates toward zero to whole 1/3686400-degree units.
        long lon_ori = (long)(lon * 3686400.0d);
        long lat_ori = (long)(lat * 3686400.0d);

        int retVal = convertFixed(lon_ori, lat_ori, resultL1, resultL2);

        // 设置返回值结果；返回值为 convertFixed 的错误码
        lon_cnv[0] = resultL1[0] / 3686400.0d;
        lat_cvn[0] = resultL2[0] / 3686400.0d;
        return retVal;
    }

    // 纬度方向：把偏移量换算成度
    private double metersToLat ( double y_sim , double result1 )
    {
        double EARTH_PC = 0.00669342d;

        double radian = y_sim * 0.0174532925199433d;
        double sinPc = sinRad(radian) * EARTH_PC;
        double ls = 1.0d - sinRad(radian) * sinPc;
        double tempB = Math.sqrt(ls);
        // 6335552.7273521 equals 6378245 × (1 − 0.00669342), so the divisor is that radius over
        // ls^1.5 times π, which turns the offset into degrees of latitude.
        return result1 * 180.0d / (6335552.7273521d / (ls * (tempB != ls ? Math.sqrt(ls) : tempB)) * 3.1415926d);
    }

    // 经度方向：把偏移量换算成度
    private double metersToLon ( double y_sim , double result1 )
    {
        double EARTH_RC = 6378245.0d;
        double EARTH_PC = 0.00669342d;

        double radian = y_sim * 0.0174532925199433d;
        double sinrad = sinRad(radian);
        double ls = 1.0d - sinRad(radian) * (sinrad * EARTH_PC);
        double tempB = Math.sqrt(ls);
        double tempA = ls != tempB ? Math.sqrt(ls) : tempB;
        // Divides by the parallel's radius, cos φ · 6378245 / √ls, times π, so the same offset
        // gives more degrees of longitude at higher latitudes.
        return result1 * 180.0d / (Math.cos(radian) * (EARTH_RC / tempA) * 3.1415926d);
    }
}
