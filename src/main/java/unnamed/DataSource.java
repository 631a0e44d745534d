/*
 * Maps each data source to the signed byte code that PacketEncoder writes into packets through
 * getCode.
 */
package unnamed;

public enum DataSource {
    //定义数据源
    Undefined((byte) -1, "未定义"),
    None((byte) 0, "没有"),
    Hardware((byte) 1, "硬件"),
    ThirdParty((byte) 2, "第三方");
    public byte code = 0;

    private DataSource(byte code, String desc) {
        this.code = code;
    }

    public byte getCode() {
        return this.code;
    }

}
