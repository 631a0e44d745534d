/*
 * Cellular network kinds, each with a byte code returned by getCode; Undefined uses -1, and the
 * name argument is not stored.
 */
package unnamed;

public enum NetworkType {
   Undefined((byte)-1, "未定义"),
   Gsm((byte)1, "Gsm"),
   Cdma((byte)2, "Cdma"),
   Lte((byte)3, "Lte"),
   Wcdma((byte)4, "Wcdma"),
   Nr((byte)5, "Nr");

   public byte code = 0;

   private NetworkType(byte code, String name) {
      this.code = code;
   }

   public byte getCode() {
      return this.code;
   }
}
