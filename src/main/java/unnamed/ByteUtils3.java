/*
 * Static helpers that turn ints into little-endian byte arrays, turn bytes into hex, build an
 * inverted-hex encoding of a "MAC,major" string, and parse numbers without throwing.
 * encodeMacAddress chains invertHexByte and invertToHex, and packString reuses shortToBytes for
 * its length prefix; no state is shared.
 */
package unnamed;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.util.Locale;

/**
 * <br/>byte 工具类</br>
 */
public class ByteUtils3 {

    /**
     * 将一个byte 包装为byte数组
     *
     * @param value
     * @return
     */
    public static byte[] byteToArray(byte value) {
        byte[] result = new byte[1];
        result[0] = value;
        return result;
    }

    /**
     * 将一个int 转为4字节的byte数组(低位在前)
     *
     * @param value
     * @return
     */
    public static byte[] intToBytes(int value) {
        byte[] iValue;
        iValue = new byte[4];
        // 0x12345678 yields {0x78, 0x56, 0x34, 0x12}; masking after each shift keeps one byte per
        // slot.
        iValue[0] = (byte) (value & 0xFF);
        iValue[1] = (byte) (value >> 8 & 0xFF);
        iValue[2] = (byte) (value >> 16 & 0xFF);
        iValue[3] = (byte) (value >> 24 & 0xFF);
        return iValue;
    }

    /**
     * 将一个int 的低两个字节转为byte数组(低位在前)
     *
     * @param value
     * @return
     */
    public static byte[] shortToBytes(int value) {
        byte[] iValue;
        iValue = new byte[2];
        iValue[0] = (byte) (value & 0xFF);
        // Bits above 15 are dropped, so 0x12345 yields {0x45, 0x23}.
        iValue[1] = (byte) (value >> 8 & 0xFF);
        return iValue;
    }

    /**
     * bit位取反 取最低字节的两位十六进制
     *
     * @param hexString
     * @return
     */
    public static String invertHexByte(String hexString) {
        int value = Integer.parseInt(hexString, 16);
        String result = Integer.toHexString((~value)).toString();
        // For a one- or two-digit input the complement is negative, so toHexString prints eight
        // lowercase digits and the last two are the inverted byte: "3A" gives 0xFFFFFFC5, printed
        // "ffffffc5", returning "c5".
        return result.substring(6, 8);
    }

    /**
     * bit位取反
     *
     * @param value
     * @return
     */
    public static String invertToHex(String value) {
        int iValue = Integer.parseInt(value, 10);
        // The input is read as decimal and the output is unpadded lowercase hex of the complement,
        // so "5" gives ~5 = -6, printed "fffffffa".
        String result = Integer.toHexString((~iValue)).toString();
        return result;
    }

    /**
     * 将 "MAC地址,major" 编码: MAC各段倒序取反, 再拼接取反后的major
     *
     * @param value
     * @return
     */
    public static String encodeMacAddress(String value) {
        String[] strMacs;
        String strMajor;
        StringBuffer strBuff = new StringBuffer();
        //截取major 位置
        strMajor = value.substring(value.indexOf(",") + 1);
        //截取mac 地址
        strMacs = value.substring(0, value.indexOf(",")).split(":");
        int ICount = strMacs.length;
        String strValue = "";
        // MAC segments are taken last to first, each cut to its first two characters; "AA:BB,5"
        // appends "44", then "55", then "fffffffa", giving "4455fffffffa".
        for (int i = ICount - 1; i >= 0; i--) {
            if (strMacs[i].length() > 2) {
                strMacs[i] = strMacs[i].substring(0, 2);
            }
            strValue = invertHexByte(strMacs[i]);
            strBuff.append(strValue);
        }
        strBuff.append(invertToHex(strMajor));
        return strBuff.toString();
    }

    /**
     * 字符串转 bytes
     *
     * @param dataStr
     * @return
     */
    public static byte[] packString(String dataStr) {
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] values = dataStr.getBytes("UTF-8");
            // The prefix counts UTF-8 bytes, not characters, so "hi" packs to {0x02, 0x00, 'h',
            // 'i'}; only the low 16 bits of the length are kept.
            outputStream.write(ByteUtils3.shortToBytes(values.length));
            outputStream.write(values);
            return outputStream.toByteArray();
        } catch (Exception ex) {
            ex.printStackTrace();
            // On failure the caller gets one zero byte, not a prefixed payload.
            return new byte[1];
        }
    }

    /**
     * byte 转Hex String
     *
     * @param buf
     * @return
     */
    public final static String toHexString(byte[] buf) {

        StringBuffer result = new StringBuffer(buf.length);
        String hex;

        for (int i = 0; i < buf.length; i++) {
            // Masking maps negative bytes to 0..255, and single digits get a leading zero, so
            // {0x0A, (byte)0xFF} becomes "0AFF".
            hex = Integer.toHexString(buf[i] & 0xFF);
            if (hex.length() < 2)
                result.append(0);
            result.append(hex.toUpperCase(Locale.getDefault()));
        }
        return result.toString();

    }


    /**
     * Any Throwable from parsing, including one caused by null input, yields 0.
     */
    public static double parseDoubleSafe(String raw_data) {
        double value = 0;
        try {
            value = Double.parseDouble(raw_data);
        } catch (Throwable e) {

        }
        return value;
    }


    /**
     * Null, empty, or anything Integer.parseInt rejects, such as "12.5", returns defValue.
     */
    public static int parseIntOrDefault(String string, int defValue) {
        if (TextUtils.isEmpty(string)) {
            return defValue;
        } else {
            try {
                return Integer.parseInt(string);
            } catch (Exception e) {
                return defValue;
            }
        }
    }

    /**
     * Same fallback as parseIntOrDefault, using Double.parseDouble.
     */
    public static double parseDoubleOrDefault(String string, double defValue) {
        if (TextUtils.isEmpty(string)) {
            return defValue;
        } else {
            try {
                return Double.parseDouble(string);
            } catch (Exception e) {
                return defValue;
            }
        }
    }


    public static long parseLongOrDefault(String value, long defValue) {
        Logger.a("yyc", "parseLong value:{?}", value);
        if (TextUtils.isEmpty(value)) {
            return defValue;
        } else {
            try {
                return Long.parseLong(value);
            } catch (Exception e) {
                return defValue;
            }
        }
    }

}
