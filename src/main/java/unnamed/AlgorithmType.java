/*
 * Lists the sub-algorithm types, each tagged with a one-byte code. fromCode maps a code back to
 * its constant, and fromString first parses decimal text into a byte and then calls fromCode.
 */
package unnamed;

public enum AlgorithmType {
    /** 没有子算法类型 */
    NULL((byte) 0, "没有子算法类型"),
    /** m算法 */
    MPOS((byte) 1, "m算法"),
    /** pdr或subway算法 */
    PDR_SUBWAY((byte) 2, "pdr或subway算法"),
    /** indoorService算法 */
    INDOOR_SERVICE((byte) 3, "indoorService算法"),
    /** inbuilding算法(版本1) */
    INBUILDING_V1((byte) 4, "inbuilding算法"),
    /** inbuilding算法(版本2) */
    INBUILDING_V2((byte) 5, "inbuilding算法（版本2）"),
    /** 到店识别 */
    STORE_IDENTIFICATION((byte) 6, "到店识别");
    /** 类型码 */
    public byte code;

    /**
     * Only the code is stored, so the message argument is not kept after construction.
     */
    AlgorithmType(byte code, String message) {
        this.code = code;
    }

    /**
     * 根据类型码获取算法类型，未知类型码返回null
     */
    public static AlgorithmType fromCode(byte code) {
        AlgorithmType rc = null;
        // The switch matches literal values rather than reading each constant's code field, so it
        // must change whenever a code changes; any byte outside 0 to 6 leaves rc null.
        switch (code) {
            case 0:
                rc = NULL;
                break;
            case 1:
                rc = MPOS;
                break;
            case 2:
                rc = PDR_SUBWAY;
                break;
            case 3:
                rc = INDOOR_SERVICE;
                break;
            case 4:
                rc = INBUILDING_V1;
                break;
            case 5:
                rc = INBUILDING_V2;
                break;
            case 6:
                rc = STORE_IDENTIFICATION;
                break;
            default:
                break;
        }
        return rc;
    }

    public byte getCode() {
        return code;
    }

    public static AlgorithmType fromString(String str) {
        byte b = 0;
        try {
            // Byte.parseByte throws for null, non-numeric or out-of-range text such as "200", and
            // each of these returns null; text like "7" parses but fromCode still gives null.
            b = Byte.parseByte(str);
        } catch (Exception e) {
            return null;
        }
        return fromCode(b);
    }

}
