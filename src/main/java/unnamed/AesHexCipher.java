/*
 * Converts strings to and from uppercase hex text of AES/CBC/PKCS5Padding ciphertext. The key and
 * IV both come from built-in bytes passed through Rc4Cipher.crypt. encryptToHex takes the text's
 * bytes in the platform default charset, encrypts them with getKey and getIv, and hex-encodes the
 * result; decryptHex runs the same steps in reverse. The two string methods return null on any
 * failure, while the AES methods rethrow failures unchecked through sneakyThrow.
 */
package unnamed;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesHexCipher {


    /**
     * Any failure, such as a bad hex digit, a wrong key length or bad padding, is caught here and
     * turned into null. The plaintext is decoded with the default charset.
     */
    public static String decryptHex(String str) {
        try {
            return new String(decryptAes(getKey(), hexToBytes(str)));
        } catch (Exception unused) {
            return null;
        }
    }

    public static String encryptToHex(String str) {
        byte[] bArr = null;
        try {
            // A null str throws inside the try, so bArr stays null and the method returns null.
            bArr = encryptAes(getKey(), str.getBytes());
        } catch (Exception e) {

        }
        if (bArr != null) {
            return bytesToHex(bArr);
        }
        return null;
    }

    /**
     * Expects two hex digits per byte, and a trailing odd digit is dropped: "ABC" gives one byte,
     * 0xAB. Integer.valueOf("FF", 16) is 255, which byteValue narrows to -1. A non-hex digit
     * throws NumberFormatException.
     */
    public static byte[] hexToBytes(String hexString) {
        byte[] bs = new byte[(hexString.length() / 2)];
        for (int i = 0; i < bs.length; i++) {
            bs[i] = Integer.valueOf(hexString.substring(i * 2, (i * 2) + 2), 16).byteValue();
        }
        return bs;
    }


    /**
     * Builds a new array on every call; AES accepts it only if its length is a valid AES key size.
     */
    public static byte[] getKey() {
        // placeholder key bytes
        return Rc4Cipher.crypt(new byte[]{(byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0});
    }

    public static byte[] decryptAes(byte[] key, byte[] src) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Mode 2 is Cipher.DECRYPT_MODE. It uses the same fixed IV as encryption, so the IV is
            // never carried with the ciphertext.
            cipher.init(2, keySpec, new IvParameterSpec(getIv()));
            return cipher.doFinal(src);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static byte[] encryptAes(byte[] key, byte[] src) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Mode 1 is Cipher.ENCRYPT_MODE. Because the IV is fixed, equal plaintexts always give
            // equal ciphertexts.
            cipher.init(1, keySpec, new IvParameterSpec(getIv()));
            return cipher.doFinal(src);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static String bytesToHex(byte[] bArr) {
        // A null input gives an empty string, not null.
        if (bArr == null) {
            return "";
        }
        StringBuffer stringBuffer = new StringBuffer(bArr.length * 2);
        for (int i = 0; i < bArr.length; i++) {
            appendHexByte(stringBuffer, bArr[i]);
        }
        return stringBuffer.toString();
    }

    private static final char[] HEX_DIGIT = "0123456789ABCDEF".toCharArray();


    public static void appendHexByte(StringBuffer stringBuffer, byte b) {
        // Writes the high nibble first. The shift sign-extends negative bytes, and the mask of 15
        // undoes that: for b = -1 (0xFF), b >> 4 is -1, and -1 & 15 is 15, giving 'F'.
        stringBuffer.append(HEX_DIGIT[(b >> 4) & 15]);
        stringBuffer.append(HEX_DIGIT[b & 15]);
    }

    public static byte[] getIv() {
        try {
            // Flag 2 is Base64.NO_WRAP. The decoded bytes go through RC4, and if anything fails
            // the method returns a new 16-byte zero array.
            byte[] decoded = android.util.Base64.decode("IUQSvE6r1TfFPdPEjfklLw==".getBytes("UTF-8"), 2);
            if (decoded != null) {
                return Rc4Cipher.crypt(decoded);
            }
        } catch (Exception unused) {
        }
        return new byte[16];
    }

    // Rethrows the checked exception unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
