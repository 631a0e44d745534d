/*
 * Compares MD5 hex digests of strings against fixed hash constants. isAllowedHash checks a given
 * string against the first two constants. isAllowedPackage checks the application's package name
 * against the other two.
 */
package unnamed;

import java.security.MessageDigest;

public class SignatureChecker {
    public static String allowedHash1 = "d240acb2e9ed5ce3a8a408f98bc6ecdf";
    public static String allowedHash2 = "d27a63ba7b24554aef8cf93fa26215ff";

    public static String allowedHash3 = "d02f31bc9edcd3b7912a9b0b5548cbd1";
    public static String allowedHash4 = "07f38120b6e3e8171a31156c1275f087";

    public static String md5Hex(String src) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // Hashes the string's UTF-8 bytes.
            md.update(src.getBytes("UTF8"));
            byte[] b = md.digest();
            String md5Str = "";
            for (int i = 0; i < b.length; i++) {
                // & binds before |, so the byte becomes an eight-digit hex string whose last two
                // digits are the byte. 0x0A turns into "ffffff0a" and then "0a", keeping the
                // leading zero.
                String str = Integer.toHexString(b[i] & 0XFF | 0XFFFFFF00).substring(6);
                md5Str += str;
            }
            return md5Str;

        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isAllowedHash(String context) {
        String md5Hash = SignatureChecker.md5Hex(context);

        return allowedHash2.equals(md5Hash) || allowedHash1.equals(md5Hash);
    }

    public static boolean isAllowedPackage() {
        try {
            String packageName = JniContext.getInstance().getApplication().getApplicationContext().getPackageName();
            if (packageName == null) {
                return true;
            }

            String md5Hash = SignatureChecker.md5Hex(packageName);

            boolean b3 = allowedHash3.equals(md5Hash);
            boolean b4 = allowedHash4.equals(md5Hash);

            return b3 || b4;
        } catch (Throwable t) {
        }
        return true;
    }
}
