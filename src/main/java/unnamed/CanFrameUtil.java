/*
 * Reads and sets the first byte of a frame array, treating only non-null arrays of at least 20
 * bytes as frames.
 */
package unnamed;

/**
 * CAN总线帧消息的读写标记工具
 */
public class CanFrameUtil {

    /**
     * 判读当前CAN总线帧消息是否是读取命令
     */
    public static boolean isReadable(byte[] characters) {
        if (characters == null) {
            return false;
        }

        if (characters.length >= 20
                && characters[0] == AccessMode.CAN_READ.getValue()) {
            return true;
        }
        return false;
    }

    /**
     * 将当前CAN总线帧消息的首字节标记为写命令
     */
    public static boolean markWritable(byte[] characters) {
        if (characters == null) {
            return false;
        }

        if (characters.length >= 20) {
            // Writes into the caller's array in place; a null or shorter array is left unchanged
            // and gives false.
            characters[0] = AccessMode.CAN_WRITE.getValue();
            return true;
        }
        return false;
    }
}
