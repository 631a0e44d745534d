/*
 * Static byte helpers: big-endian fixed-width reads, a 7-bit varint codec over ByteBuffer,
 * hex-to-bit-string expansion and in-memory gzip. The int, long and short readers copy their bytes
 * out and share the most-significant-first order of bytesToLong. The gzip pair passes checked I/O
 * exceptions on, undeclared, through rethrow.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class BinaryUtils {
    public static int readInt(byte[] data, int offset) {
        byte[] bytes = new byte[4];
        System.arraycopy(data, offset, bytes, 0, 4);
        return (int) BinaryUtils.bytesToLong(bytes, 4);
    }

    public static long readLong(byte[] data, int offset) {
        byte[] bytes = new byte[8];
        System.arraycopy(data, offset, bytes, 0, 8);
        return BinaryUtils.bytesToLong(bytes, 8);
    }

    public static short readShort(byte[] data, int offset) {
        byte[] bytes = new byte[2];
        System.arraycopy(data, offset, bytes, 0, 2);
        return (short) BinaryUtils.bytesToLong(bytes, 2);
    }

    /**
     * end is used as a byte count, not an end index: copyRange(d, 2, 3) copies d[2], d[3] and
     * d[4]. A count of 0 returns null rather than an empty array.
     */
    public static byte[] copyRange(byte[] data, int start, int end) {
        if (end == 0) {
            return null;
        }
        byte[] bytes = new byte[end];
        System.arraycopy(data, start, bytes, 0, end);
        return bytes;
    }

    public static byte byteAt(byte[] data, int index) {
        return data[index];
    }

    public static long bytesToLong(byte[] values, int len) {
        long value = 0;
        for (int i = 0; i < len; i++) {
            // Byte len-1 gets shift 0 and byte 0 the largest shift, so {0x01, 0x02} with len 2
            // gives 0x0102 = 258. Masking with 255 stops negative bytes from sign-extending.
            value = value + ((long) (values[(len - i) - 1] & 255) << (i * 8));
        }
        return value;
    }

    public static int unsignedByte(byte value) {
        return value & 255;
    }

    public static int readVarint(ByteBuffer buf) {
        byte b = buf.get();
        int v = b & 0x7F;
        // Keeps reading while the high bit is clear, because writeVarint sets it only on the last
        // byte. Bytes 0x02, 0xAC give 2, then (2<<7)|0x2C = 300.
        while ((b & 0x80) == 0) {
            b = buf.get();
            v <<= 7;
            v |= b & 0x7F;
        }
        return v;
    }

    public static String hexToBinary(String hex) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < hex.length(); i++) {
            String thisHex = hex.substring(i, i + 1);
            String binary = Integer.toBinaryString(Integer.parseInt(thisHex, 16));
            // Left-pads each digit to four bits, so "A3" yields "10100011". A non-hex character
            // makes parseInt throw NumberFormatException.
            int len = 4-binary.length();
            for (int j = len; j > 0; j--) {
                sb.append("0");
            }
            sb.append(binary);
        }
        return sb.toString();
    }

    public static byte[] gzip(byte[] input) {
        try {
            byte[] buffer = new byte[1024];
            ByteArrayInputStream in = new ByteArrayInputStream(input);
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            GZIPOutputStream out = new GZIPOutputStream(os);
            int len;
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                out.write(buffer, 0, len);
            }
            // Closing the gzip stream before toByteArray finishes the last block and writes the
            // gzip trailer; without it the bytes are incomplete.
            out.close();
            byte[] ret = os.toByteArray();
            os.close();
            in.close();
            return ret;
        } catch (Throwable th) {
            // rethrow never returns; the throw keyword only lets the compiler see that this branch
            // ends.
            throw rethrow(th);
        }
    }

    public static byte[] gunzip(byte[] input) {
        try {
            ByteArrayInputStream in = new ByteArrayInputStream(input);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            GZIPInputStream gzin = new GZIPInputStream(in);
            byte[] buffer = new byte[1024];
            int offset;
            while ((offset = gzin.read(buffer, 0, 1024)) != -1) {
                out.write(buffer, 0, offset);
            }
            gzin.close();
            out.flush();

            byte[] ret = out.toByteArray();
            out.close();
            in.close();
            return ret;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static void writeVarint(ByteBuffer buf, int v) {
        final byte[] tmp = new byte[8];
        int pos = 7;
        // Fills tmp from the end backwards in 7-bit groups. For 300, tmp[7] gets 0x2C, then tmp[6]
        // gets 2. The 0x80 marker goes on tmp[7], and bytes pos..7 are written as 0x02, 0xAC.
        while ((v & ~0x7F) != 0) {
            tmp[pos] = ((byte) (v & 0x7F));
            v = v >>> 7;
            pos--;
        }
        tmp[pos] = ((byte) (v & 0x7F));
        tmp[7] |= 0x80;
        for (; pos <= 7; pos++) {
            buf.put(tmp[pos]);
        }
    }

    // rethrows the original exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
