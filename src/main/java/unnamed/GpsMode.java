/*
 * Location source modes, each carrying a byte code: -1 undefined, 0 real, 1 mocked GPS.
 */
package unnamed;

/**
 * 定位模式
 */
public enum GpsMode {
    Undefined((byte)-1,"未定义"),
    Real((byte)0,"真实定位"),
    Mocking((byte)1,"模拟GPS");
    public byte code = 0;
    GpsMode(byte code,String description){
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

}
