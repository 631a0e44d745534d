/*
 * Packs and unpacks big-endian unsigned integers in byte arrays and writes fixed-size command
 * packets to a socket.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;

public class ByteUtils {
    /**
     * Reads bytes pos and pos+1 as big-endian. For {0x12, 0x34} at pos 0 the loop takes 0x34 at
     * shift 0, then 0x12 at shift 8, giving 0x1234.
     */
    public static int readUnsignedShort(byte[] barry, int pos) {
        int ret = 0;
        int index = pos + 1;
        for (int i = 0; i < 16; i += 8) {
            ret |= (barry[index] & 255) << i;
            index--;
        }
        return ret;
    }

    /**
     * Same walk over four bytes; the long result keeps values above 0x7FFFFFFF positive.
     */
    public static long readUnsignedInt(byte[] barry, int pos) {
        long ret = 0;
        int index = pos + 3;
        for (int i = 0; i < 32; i += 8) {
            ret |= ((long) (barry[index] & 255)) << i;
            index--;
        }
        return ret;
    }

    public static byte[] toShortBytes(int data) {
        return new byte[]{(byte) ((data >> 8) & 0xFF), (byte) (data & 0xFF)};
    }

    public static byte[] toIntBytes(long i) {
        // Only the low 32 bits of the long are kept.
        int data = (int) i;
        //由高位到低位
        return new byte[]{(byte) ((data >>> 24) & 0xFF), (byte) ((data >> 16) & 0xFF), (byte) ((data >> 8) & 0xFF), (byte) (data & 0xFF)};
    }

    /**
     * Writes one 24-byte control packet of the video stream channel: the command code in bytes 4
     * and 5 (big-endian), where HeartBeatServer reads a packet's function id.
     */
    public static void sendCommand(Socket socket, int command) throws IOException {
        // Every byte outside the command stays zero.
        byte[] packet = new byte[24];
        System.arraycopy(toShortBytes(command), 0, packet, 4, 2);
        OutputStream out = socket.getOutputStream();
        out.write(packet);
        out.flush();
    }
}
