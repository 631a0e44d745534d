/*
 * Encrypts a string or byte array with AES in CBC mode with PKCS5 padding under a fixed key and
 * IV, and returns the ciphertext run through ByteEncoder.encode. Any failure from the cipher is
 * rethrown unchanged, with no checked exception in the signature.
 */
package unnamed;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesEncryptor {
    public static String encrypt(String curString){
        // String.getBytes() with no argument uses the platform default charset.
        return encrypt(curString.getBytes());
    }
    public static String encrypt(byte[] plainBytes){
        try {
            final String iv = "0/YlofxqeTHYyA==";
            byte[] key = "5FrulYREMC5yAA==".getBytes("utf-8");//16 bytes
            SecretKeySpec skc = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");//算法/模式/补码方式
            IvParameterSpec iv1 = new IvParameterSpec(
                    iv.getBytes());

            cipher.init(1, skc, iv1);// 1 加密；2 解密；
            byte[] cipherBytes = cipher.doFinal(plainBytes);
            return ByteEncoder.encode(cipherBytes);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
