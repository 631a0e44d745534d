/*
 * Converts update version details between three forms: a VersionInfo object, a SharedBuffers set
 * of per-field byte arrays, and one flat byte packet of SharedBuffers.HEADER_SIZE bytes. Writing
 * runs toPacket and then pack, and reading runs parse and then toMessage. Each pair walks the
 * fields in the same order with the same field sizes, so the offsets line up. Numbers and flags
 * pass through intToBytes, readInt, boolToBytes and bytesToBool, which share the littleEndian flag
 * set at construction. A packet can only be read back correctly with the same flag value that
 * wrote it.
 */
package unnamed;

import android.util.Log;

import java.nio.ByteOrder;

public class PacketCodec {


    /**
     * Selects the byte order for every four-byte number that intToBytes writes and readInt reads.
     * The constructor always overwrites this initial value with the device's native order.
     */
    public boolean littleEndian = true;


    /**
     * Reads the platform's native byte order once. An instance built on a big-endian device writes
     * and reads integers most significant byte first.
     */
    public PacketCodec() {

        // Check byte order -- if explicitly little endian
        if (ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN) {
            Log.d(SelfUpdateLog.logTag, "little endian");
            littleEndian = true;
        } else {
            Log.d(SelfUpdateLog.logTag, "bigEndian");
            littleEndian = false;
        }

    }

    // Serializes the buffers into one fixed-size packet
    public byte[] pack(SharedBuffers buffers) {

        byte[] pack = null;

        // A null input yields a null packet rather than an exception.
        if (buffers != null) {


            int position = 0;

            // The new array starts zero-filled, so any byte a field does not write stays zero and
            // later reads as padding, false or zero.
            pack = new byte[SharedBuffers.HEADER_SIZE];

            // Each text copy writes at most the fixed field size, and the offset always advances
            // by that size. A shorter buffer leaves zero padding, and a longer one is cut at the
            // field size.
            System.arraycopy(buffers.bufferA, 0, pack, position, Math.min(buffers.bufferA.length, SharedBuffers.LARGE_BUF_SIZE));
            position += SharedBuffers.LARGE_BUF_SIZE;

            System.arraycopy(buffers.bufferB, 0, pack, position, Math.min(buffers.bufferB.length, SharedBuffers.MEDIUM_BUF_SIZE));
            position += SharedBuffers.MEDIUM_BUF_SIZE;

            System.arraycopy(buffers.bufferC, 0, pack, position, Math.min(buffers.bufferC.length, SharedBuffers.LARGE_BUF_SIZE));
            position += SharedBuffers.LARGE_BUF_SIZE;

            System.arraycopy(buffers.bufferD, 0, pack, position, Math.min(buffers.bufferD.length, SharedBuffers.LARGE_BUF_SIZE));
            position += SharedBuffers.LARGE_BUF_SIZE;

            System.arraycopy(buffers.bufferE, 0, pack, position, Math.min(buffers.bufferE.length, SharedBuffers.LARGE_BUF_SIZE));
            position += SharedBuffers.LARGE_BUF_SIZE;

            System.arraycopy(buffers.bufferF, 0, pack, position, Math.min(buffers.bufferF.length, SharedBuffers.LARGE_BUF_SIZE));
            position += SharedBuffers.LARGE_BUF_SIZE;

            System.arraycopy(buffers.bufferG, 0, pack, position, Math.min(buffers.bufferG.length, SharedBuffers.LARGE_BUF_SIZE));
            position += SharedBuffers.LARGE_BUF_SIZE;

            System.arraycopy(buffers.bufferH, 0, pack, position, Math.min(buffers.bufferH.length, SharedBuffers.LARGE_BUF_SIZE));
            position += SharedBuffers.LARGE_BUF_SIZE;

            System.arraycopy(buffers.bufferI, 0, pack, position, Math.min(buffers.bufferI.length, SharedBuffers.MEDIUM_BUF_SIZE));
            position += SharedBuffers.MEDIUM_BUF_SIZE;

            // The flag and number fields are copied at their full length with no clamp, so each
            // must fit its slot. boolToBytes and intToBytes build them at exactly MINI_BUF_SIZE
            // and TINY_BUF_SIZE bytes.
            System.arraycopy(buffers.bufferJ, 0, pack, position, buffers.bufferJ.length);
            position += SharedBuffers.MINI_BUF_SIZE;

            System.arraycopy(buffers.bufferK, 0, pack, position, buffers.bufferK.length);
            position += SharedBuffers.MINI_BUF_SIZE;

            System.arraycopy(buffers.bufferL, 0, pack, position, buffers.bufferL.length);
            position += SharedBuffers.TINY_BUF_SIZE;

            System.arraycopy(buffers.bufferM, 0, pack, position, buffers.bufferM.length);
            position += SharedBuffers.TINY_BUF_SIZE;

            System.arraycopy(buffers.bufferN, 0, pack, position, buffers.bufferN.length);
            position += SharedBuffers.TINY_BUF_SIZE;

            // The offset is not advanced after the last field because nothing is written after it.
            System.arraycopy(buffers.bufferO, 0, pack, position, buffers.bufferO.length);

        }

        return pack;

    }

    public VersionInfo toMessage(SharedBuffers buffers) {

        VersionInfo info = null;
        try {
            info = new VersionInfo();


            // Each trimmed array is written back into buffers, so the caller's object is changed.
            // A field that is all zeros trims to null and leaves the matching VersionInfo string
            // at its default.
            buffers.bufferA = trimZeros(buffers.bufferA);
            if (buffers.bufferA != null)
                info.versionName = new String(buffers.bufferA, "utf-8");

            buffers.bufferB = trimZeros(buffers.bufferB);
            if (buffers.bufferB != null)
                info.subtitle = new String(buffers.bufferB, "utf-8");

            buffers.bufferC = trimZeros(buffers.bufferC);
            if (buffers.bufferC != null)
                info.author = new String(buffers.bufferC, "utf-8");

            buffers.bufferD = trimZeros(buffers.bufferD);
            if (buffers.bufferD != null)
                info.description = new String(buffers.bufferD, "utf-8");

            buffers.bufferE = trimZeros(buffers.bufferE);
            if (buffers.bufferE != null)
                info.url = new String(buffers.bufferE, "utf-8");

            buffers.bufferF = trimZeros(buffers.bufferF);
            if (buffers.bufferF != null)
                info.versionCode = new String(buffers.bufferF, "utf-8");

            buffers.bufferG = trimZeros(buffers.bufferG);
            if (buffers.bufferG != null)
                info.license = new String(buffers.bufferG, "utf-8");

            buffers.bufferH = trimZeros(buffers.bufferH);
            if (buffers.bufferH != null)
                info.homepage = new String(buffers.bufferH, "utf-8");

            buffers.bufferI = trimZeros(buffers.bufferI);
            if (buffers.bufferI != null)
                info.notes = new String(buffers.bufferI, "utf-8");

            info.valid = bytesToBool(buffers.bufferJ);
            info.extras = bytesToBool(buffers.bufferK);
            info.deadDays = readInt(buffers.bufferL);
            info.size = readInt(buffers.bufferM);
            // readLong goes through readInt, so deadTime holds only a sign-extended 32-bit value.
            // This matches the int cast that toPacket applies.
            info.deadTime = readLong(buffers.bufferN);
            info.flags = readInt(buffers.bufferO);
        } catch (Exception ex) {
            Log.d(SelfUpdateLog.logTag, ex.getMessage());
            info = null;
        }
        return info;

    }

    public SharedBuffers parse(byte[] packet) {

        SharedBuffers buffers = null;

        // A null packet returns null.
        if (packet != null) {

            buffers = new SharedBuffers();

            int position = 0;

            // Slices are taken at the same offsets and sizes that pack writes, so the packet must
            // hold every field. A shorter array makes System.arraycopy throw
            // IndexOutOfBoundsException. The destination arrays that SharedBuffers creates must
            // also be at least as long as each field size.
            System.arraycopy(packet, position, buffers.bufferA, 0, SharedBuffers.LARGE_BUF_SIZE);
            position += SharedBuffers.LARGE_BUF_SIZE;

            System.arraycopy(packet, position, buffers.bufferB, 0, SharedBuffers.MEDIUM_BUF_SIZE);
            position += SharedBuffers.MEDIUM_BUF_SIZE;

            System.arraycopy(packet, position, buffers.bufferC, 0, SharedBuffers.LARGE_BUF_SIZE);
            position += SharedBuffers.LARGE_BUF_SIZE;

            System.arraycopy(packet, position, buffers.bufferD, 0, SharedBuffers.LARGE_BUF_SIZE);
            position += SharedBuffers.LARGE_BUF_SIZE;

            System.arraycopy(packet, position, buffers.bufferE, 0, SharedBuffers.LARGE_BUF_SIZE);
            position += SharedBuffers.LARGE_BUF_SIZE;

            System.arraycopy(packet, position, buffers.bufferF, 0, SharedBuffers.LARGE_BUF_SIZE);
            position += SharedBuffers.LARGE_BUF_SIZE;

            System.arraycopy(packet, position, buffers.bufferG, 0, SharedBuffers.LARGE_BUF_SIZE);
            position += SharedBuffers.LARGE_BUF_SIZE;

            System.arraycopy(packet, position, buffers.bufferH, 0, SharedBuffers.LARGE_BUF_SIZE);
            position += SharedBuffers.LARGE_BUF_SIZE;

            System.arraycopy(packet, position, buffers.bufferI, 0, SharedBuffers.MEDIUM_BUF_SIZE);
            position += SharedBuffers.MEDIUM_BUF_SIZE;

            System.arraycopy(packet, position, buffers.bufferJ, 0, SharedBuffers.MINI_BUF_SIZE);
            position += SharedBuffers.MINI_BUF_SIZE;

            System.arraycopy(packet, position, buffers.bufferK, 0, SharedBuffers.MINI_BUF_SIZE);
            position += SharedBuffers.MINI_BUF_SIZE;

            System.arraycopy(packet, position, buffers.bufferL, 0, SharedBuffers.TINY_BUF_SIZE);
            position += SharedBuffers.TINY_BUF_SIZE;

            System.arraycopy(packet, position, buffers.bufferM, 0, SharedBuffers.TINY_BUF_SIZE);
            position += SharedBuffers.TINY_BUF_SIZE;

            System.arraycopy(packet, position, buffers.bufferN, 0, SharedBuffers.TINY_BUF_SIZE);
            position += SharedBuffers.TINY_BUF_SIZE;

            System.arraycopy(packet, position, buffers.bufferO, 0, SharedBuffers.TINY_BUF_SIZE);

        }

        return buffers;
    }

    public final int readInt(byte[] array) {
        int intValue = 0;

        if (array != null) {
            // Only the first four bytes are used: a null array yields 0 and a shorter one throws.
            // Example: bytes {0x01,0x00,0x00,0x00} give 1 in little-endian mode and 0x01000000
            // (16777216) in big-endian mode.
            if (littleEndian) {
                // Masking with 0xFF stops sign extension, so a byte of 0xFF adds 255 rather than
                // -1 at its position.
                intValue = ((array[3] & 0xFF) << 24) |
                        ((array[2] & 0xFF) << 16) |
                        ((array[1] & 0xFF) << 8) |
                        (array[0] & 0xFF);
            } else {
                intValue = ((array[0] & 0xFF) << 24) |
                        ((array[1] & 0xFF) << 16) |
                        ((array[2] & 0xFF) << 8) |
                        (array[3] & 0xFF);
            }
        }

        return intValue;
    }

    // Drops every zero byte; returns null when nothing remains
    public final byte[] trimZeros(byte[] array) {

        byte[] trimmed = null;

        if (array != null) {
            if (array.length > 0) {

                // Zeros are removed wherever they occur, not only at the end, so
                // {0x41,0x00,0x42,0x00} becomes {0x41,0x42}. An empty or all-zero array leaves
                // position at 0, and the method returns null.
                byte[] temp = new byte[array.length];
                int position = 0;

                for (int i = 0; i < array.length; i++) {
                    if (array[i] != 0) {
                        temp[position] = array[i];
                        position++;
                    }
                }

                if (position > 0) {
                    trimmed = new byte[position];
                    System.arraycopy(temp, 0, trimmed, 0, position);
                }

            }
        }

        return trimmed;

    }

    public final long readLong(byte[] array) {

        // The int from readInt is widened to long, so the result only spans int range and negative
        // values stay negative.
        return readInt(array);

    }

    /**
     * Builds the buffer set that pack serializes. A null message returns null.
     */
    public SharedBuffers toPacket(VersionInfo message) {

        SharedBuffers shared = null;

        if (message != null) {
            shared = new SharedBuffers();

            // Strings are encoded with the platform default charset through getBytes(), while
            // toMessage decodes them as UTF-8. A null string leaves the buffer that SharedBuffers
            // was constructed with.
            if (message.notes != null) shared.bufferI = message.notes.getBytes();
            if (message.description != null) shared.bufferD = message.description.getBytes();
            if (message.url != null) shared.bufferE = message.url.getBytes();
            if (message.author != null) shared.bufferC = message.author.getBytes();
            if (message.versionCode != null) shared.bufferF = message.versionCode.getBytes();
            if (message.subtitle != null) shared.bufferB = message.subtitle.getBytes();
            if (message.homepage != null) shared.bufferH = message.homepage.getBytes();
            if (message.license != null) shared.bufferG = message.license.getBytes();
            if (message.versionName != null) shared.bufferA = message.versionName.getBytes();

            shared.bufferK = boolToBytes(message.extras);
            shared.bufferM = intToBytes(message.size);
            shared.bufferJ = boolToBytes(message.valid);
            shared.bufferM = intToBytes(message.size);
            shared.bufferL = intToBytes(message.deadDays);
            // deadTime is narrowed to int and keeps only its low 32 bits, which is all that the
            // four-byte slot and readLong carry back.
            shared.bufferN = intToBytes((int) message.deadTime);
            shared.bufferO = intToBytes(message.flags);

        }

        return shared;

    }

    /**
     * Produces a MINI_BUF_SIZE array with 1 or 0 in the first byte and zero in the second, which
     * bytesToBool reads back as true or false.
     */
    public final byte[] boolToBytes(boolean value) {

        byte[] bytes = new byte[SharedBuffers.MINI_BUF_SIZE];

        // This write requires MINI_BUF_SIZE to be at least 2.
        bytes[1] = 0x00;
        if (value) bytes[0] = 0x01;
        else bytes[0] = 0x00;

        return bytes;

    }

    /**
     * Works as the inverse of readInt under the same littleEndian flag. Example: 258 (0x00000102)
     * becomes {0x02,0x01,0x00,0x00} in little-endian mode and {0x00,0x00,0x01,0x02} in big-endian
     * mode.
     */
    public final byte[] intToBytes(int value) {

        byte[] bytes = new byte[SharedBuffers.TINY_BUF_SIZE];

        if (littleEndian) {
            bytes[3] = (byte) ((value >> 24) & 0xff);
            bytes[2] = (byte) ((value >> 16) & 0xff);
            bytes[1] = (byte) ((value >> 8) & 0xff);
            bytes[0] = (byte) ((value) & 0xff);
        } else {
            bytes[0] = (byte) ((value >> 24) & 0xff);
            bytes[1] = (byte) ((value >> 16) & 0xff);
            bytes[2] = (byte) ((value >> 8) & 0xff);
            bytes[3] = (byte) ((value) & 0xff);
        }

        return bytes;

    }


    /**
     * Reads the first two bytes as an unsigned 16-bit value with the second byte high, so a
     * nonzero bit in either byte gives true. For example, {0x00,0x01} gives 0x0100 and returns
     * true. A null or one-byte array throws.
     */
    public final boolean bytesToBool(byte[] array) {

        int a = array[0] & 0xFF;
        // The 0xFF00 mask drops the sign bits that shifting a negative byte brings in.
        int b = (array[1] << 8) & 0xFF00;

        int intValue = a | b;

        return intValue > 0;
    }

}
