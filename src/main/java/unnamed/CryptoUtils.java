/*
 * Hashing and encoding helpers: MD5 of byte arrays, of whitespace-stripped strings and of files,
 * each as 32 lowercase hex characters, plus a URL-encode-then-shift hex encoding. Exceptions are
 * caught and printed. The byte, string and URL helpers then return an empty string; the file
 * helper returns null.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CryptoUtils {

    public static final char[] HEX_CHARS = {'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static String getBytesMd5(byte[] bytes) {
        String result = "";
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(bytes);
            byte[] bytesDigest = md5.digest();
            char[] chars = new char[bytesDigest.length * 2];
            int k = 0;
            for (int i = 0; i < bytesDigest.length; i++) {
                byte b = bytesDigest[i];
                // Masking after the shift discards sign extension. Byte 0xA7 (-89) gives
                // HEX_CHARS[10] 'a', then HEX_CHARS[7] '7'.
                chars[k++] = HEX_CHARS[b >> 4 & 0xf];
                chars[k++] = HEX_CHARS[b & 0xf];
            }
            result = new String(chars);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;

    }

    public static String getStringMd5(String str) {
        try {
            // Whitespace is stripped before hashing, so "a b" and "ab" give the same digest. A
            // null string is hashed as empty input.
            str = removeWhitespace(str);
            byte bytes[] = str.getBytes("UTF-8");
            return getBytesMd5(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String removeWhitespace(String str) {
        if (str != null) {
            // \s* already covers tabs, carriage returns and newlines, so every whitespace
            // character goes. The empty matches it also finds are replaced with nothing and change
            // no text.
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            return m.replaceAll("");
        }
        return "";
    }

    /**
     * MD5 file
     *
     * @return null when file not exist or error
     */
    public static String getFileMd5(File inputFile) {
        int bufferSize = 1024;
        try {
            if (!inputFile.exists()) {
                return null;
            }
            FileInputStream fis = new FileInputStream(inputFile);
            MessageDigest
                    md5 = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[bufferSize];
            int length = -1;
            // Only the bytes read in each pass go to the digest, so a short final chunk adds no
            // leftover bytes from the 1024-byte buffer.
            while ((length = fis.read(buffer)) != -1) {
                md5.update(buffer, 0, length);
            }
            fis.close();
            byte[] md5Bytes = md5.digest();
            StringBuffer hexValue = new StringBuffer();
            for (int i = 0; i < md5Bytes.length; i++) {
                int val = md5Bytes[i] & 0xff;
                // Values below 16 get a leading zero so every byte gives two digits: 0x0b becomes
                // "0b".
                if (val < 16) {
                    hexValue.append("0");
                }
                hexValue.append(Integer.toHexString(val));
            }

            return hexValue.toString();
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }

    }


    /**
     * URL 编码
     */
    public static String encodeUrlHex(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        try {
            String url = URLEncoder.encode(str, "UTF-8");
            byte[] utf8 = url.getBytes("UTF-8");
            for (int i = 0; i < utf8.length; i++) {
                // Each URL-encoded byte is shifted up by 0x10. "a" (0x61) becomes "71" and "%"
                // (0x25) becomes "35". "z" (0x7A) wraps to a negative byte, which the & 0xff below
                // turns back into 0x8a.
                utf8[i] += 0x10;
            }
            StringBuffer hexValue = new StringBuffer();
            for (byte b : utf8) {
                int val = ((int) b) & 0xff;
                if (val < 16) {
                    hexValue.append("0");
                }
                hexValue.append(Integer.toHexString(val));
            }
            return hexValue.toString();
        } catch (Throwable e) {
            e.printStackTrace();
            return "";
        }

    }
}
