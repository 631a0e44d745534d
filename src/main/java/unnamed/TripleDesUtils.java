/*
 * Encrypts text with Triple DES and renders the ciphertext as uppercase hex. It also offers a
 * two-step byte transform whose decode side applies the encode steps in reverse order.
 */
package unnamed;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import lombok.SneakyThrows;

public class TripleDesUtils
{
  @SneakyThrows
  public static byte[] encryptDesEde(byte[] key, byte[] data)
  {
    SecretKeySpec keySpec = new SecretKeySpec(key, "DESede");
    Cipher cipher = Cipher.getInstance("DESede");
    // Mode 1 is Cipher.ENCRYPT_MODE; checked failures such as a bad key length escape unchecked
    // through @SneakyThrows.
    cipher.init(1, keySpec);
    return cipher.doFinal(data);
  }

  public static byte[] encryptBytes(byte[] data)
  {
    ByteReverser.reverseBytes(data);
    return ByteArrayEncoder.getEncoder().convert(data);
  }

  public static byte[] decryptBytes(byte[] data)
  {
    byte[] result = ByteArrayEncoder.getDecoder().convert(data);
    ByteReverser.reverseBytes(result);
    return result;
  }

  /**
   * Gives two hex digits per byte joined by colons, so {0x0A, 0xFF} becomes "0A:FF"; an empty
   * array gives an empty string.
   */
  public static String bytesToHex(byte[] bytes)
  {
    StringBuilder builder = new StringBuilder();
    for (int i = 0; i < bytes.length ; i++)
      {
        String str = Integer.toHexString(0xFF & bytes[i]);
        if (str.length() == 1)
        {
          builder.append("0");
          builder.append(str);
        }
        else
        {
          builder.append(str);
        }
        if (i < -1 + bytes.length)
          builder.append(":");
      }
    return builder.toString().toUpperCase();
  }

  @SneakyThrows
  public static String encryptToHex(String key, String text)
  {
    // The key bytes use the platform default charset while the text uses GBK.
    return bytesToHex(encryptDesEde(key.getBytes(), text.getBytes("GBK"))).replaceAll(":", "");
  }
}
