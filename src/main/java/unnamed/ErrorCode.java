/*
 * Result codes for location requests: each constant carries a short numeric code and a Chinese
 * description passed to its constructor, where only the code is kept in a field. fromCode maps a
 * short back to its constant through a switch and returns null for any value without a case.
 * parseCode parses a decimal string with Short.parseShort and hands the number to fromCode,
 * turning every parse failure into null as well. Codes are 0, 61 through 85, 610 and 612.
 */
package unnamed;

/**
 * @Description:  错误码
 */
public enum ErrorCode {

    OK((short) 0, "成功"),
    FAILUR((short) 61, "定位失败的的类型-无法定位"),
    READ((short) 62, "读取xml数据时出错"),
    XML_NULL((short) 63, "xml为空"),
    XML_WRONG((short) 64, "xml格式不标准，解析出错"),
    SRC_NULL((short) 65, "xml中src为空"),
    SRC_NO_IN_DB((short) 66, "数据库表中没有该src"),
    XML_WRONG_DECODE((short) 67, "解密完获取的xml格式不标准，解析出错"),
    LICENSE_WRONG((short) 68, "xml中的license和数据库表中的不一致或者" + " 数据库中没有该license"),
    DECODE_WRONG((short) 69, "加密的数据有问题，解密时出错"),
    BLACK_LIST((short) 70, "xml中的imei或serverip被拉入黑名单"),
    WHITE_LIST((short) 71, "ip不在白名单里"),
    FORM_WRONG((short) 72, "请求格式不对，比如只能xml请求时用的json请求"),
    KEY_BLACK_LIST((short) 73, "key在黑名单里"),
    USER_BLACK_LIST((short) 74, "imei在黑名单里"),
    LOCATION_NO((short) 75, "不能进行普通定位"),
    IP_LOCATION_NO((short) 76, "不能进行ip定位"),
    WIFI_ONLY((short) 77, "无基站单wifi"),
    NO_VALUE((short) 78, "无效数据"),
    VER_WRONG((short) 79, "版本错误"),
    RESLUT_WRONG((short) 80, "定位结果不可信"),
    PRO_WRONG((short) 81, "定位失败的的类型-程序出错"),
    LICENSE_LIMIT((short) 82, "license被限流"),
    KEY_LIMIT((short) 83, "key被限流"),
    THICKLTR_MOBILEWIFI_WRONG((short) 84, "定位失败的的类型-粗定位thickltr中移动WiFi主动转失败"), AMAP_SCENE_LIMIT((short) 85, "高德地图场景限流"),
    ACTIVE_AP((short) 610, "定位失败的的类型-全部为活动AP错误（包括移动AP，公交AP，数据库中权重小于0.8，位置多于4个不包括4的AP）"), ACTIVEAP_OTHERLOSE((short) 612, "定位失败的的类型-wifi没有成功的AP，要么是活动AP，要么是数据库中没有值得AP");
    /**
     * The number fromCode and parseCode match against; getCode returns it.
     */
    public short code;

    private ErrorCode(short code, String msg) {
        this.code = code;
    }

    public short getCode() {
        return code;
    }

    /**
     * E.g. "70" gives BLACK_LIST, "99" parses but has no case so gives null, and "abc", null or
     * "40000" (beyond the short range) throw NumberFormatException inside and give null.
     */
    public static ErrorCode parseCode(String code) {
        try {
            return fromCode(Short.parseShort(code));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The switch lists every constant by hand, so a new constant needs a matching case here or
     * fromCode returns null for its code; 611 has no constant and also gives null.
     */
    public static ErrorCode fromCode(short code) {
        switch (code) {
            case 0:
                return OK;
            case 61:
                return FAILUR;
            case 62:
                return READ;
            case 63:
                return XML_NULL;
            case 64:
                return XML_WRONG;
            case 65:
                return SRC_NULL;
            case 66:
                return SRC_NO_IN_DB;
            case 67:
                return XML_WRONG_DECODE;
            case 68:
                return LICENSE_WRONG;
            case 69:
                return DECODE_WRONG;
            case 70:
                return BLACK_LIST;
            case 71:
                return WHITE_LIST;
            case 72:
                return FORM_WRONG;
            case 73:
                return KEY_BLACK_LIST;
            case 74:
                return USER_BLACK_LIST;
            case 75:
                return LOCATION_NO;
            case 76:
                return IP_LOCATION_NO;
            case 77:
                return WIFI_ONLY;
            case 78:
                return NO_VALUE;
            case 79:
                return VER_WRONG;
            case 80:
                return RESLUT_WRONG;
            case 81:
                return PRO_WRONG;
            case 82:
                return LICENSE_LIMIT;
            case 83:
                return KEY_LIMIT;
            case 84:
                return THICKLTR_MOBILEWIFI_WRONG;
            case 85:
                return AMAP_SCENE_LIMIT;
            case 610:
                return ACTIVE_AP;
            case 612:
                return ACTIVEAP_OTHERLOSE;
        }
        return null;
    }
}
