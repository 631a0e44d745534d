/*
 * Maps a one-byte network code to an enum constant and back: 0, 1 and 2 give Unknown, Cellular and
 * Wifi, and any other byte falls to Undefined, whose code is -1.
 */
package unnamed;

public enum NetworkType2
{
    Undefined((byte) -1, "未定义"),
    Unknown((byte) 0, "未知"),
    Cellular((byte) 1, "蜂窝网络"),
    Wifi((byte) 2, "Wifi");

    public byte code = 0;

    private NetworkType2(byte code,String desc) {
        this.code = code;
    }

    public byte getCode() {
        return this.code;
    }

    public static NetworkType2 fromCode(byte code) {
        switch (code) {
            case 0:
                return Unknown;
            case 1:
                return Cellular;
            case 2:
                return Wifi;
        }
        NetworkType2 networkType2 = Undefined;
        return networkType2;
    }
}
