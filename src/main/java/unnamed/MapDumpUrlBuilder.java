/*
 * Builds an upload URL for a file. readSignature turns the file's first 50 bytes into hex, and
 * signUploadParam hashes that hex together with a native network key. buildUploadUrl puts the
 * hash, the product and fixed type and platform fields into a query string. It passes that string
 * through the GAdaAndroid encoder, URL-encodes it as UTF-8 and appends it to the given base as the
 * in parameter.
 */
package unnamed;

import android.text.TextUtils;

import com.autonavi.amapauto.jni.GAdaAndroid;
import com.autonavi.amapauto.jni.NetworkParamNative;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;

public class MapDumpUrlBuilder {
    public String buildUploadUrl(String str, File file) {
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = new StringBuilder();
        sb2.append("product=");
        sb2.append(NetworkParam.getProduct());
        sb2.append("&type=1");
        sb2.append("&platform=1");
        sb2.append("&sign=");
        // If the file cannot be read the signature is null and signUploadParam hashes it as
        // empty text.
        sb2.append(signUploadParam(readSignature(file)));
        sb2.append(NetworkParam.buildParams());
        sb.append(str);
        sb.append("?ent=2&in=");
        try {
            String sb3 = sb2.toString();
            Logger.debug("[MapDumpDataSourceControler]", "getUploadUrl getURL={?}", sb3);
            Logger.debug("[MapDumpDataSourceControler]", "getUploadUrl AmapEncodeV2={?}", GAdaAndroid.AmapEncodeV2(sb3));
            // If either encoding step throws, the exception is only printed and the result is the
            // base followed by ?ent=2&in= with an empty value. The encoder runs twice: once for
            // the log line and once for the URL.
            sb.append(URLEncoder.encode(GAdaAndroid.AmapEncodeV2(sb2.toString()), "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.debug("[MapDumpDataSourceControler]", "getUploadUrl builder1={?}", sb.toString());
        return sb.toString();
    }

    public static String readSignature(File file) {
        InputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            // The signature is the first 50 bytes of the file
            byte[] bArr = new byte[50];
            // A short read is only logged; unread bytes keep their initial zero, so a hex string
            // is still produced. Errors while opening or reading return null, and the stream is
            // closed in finally in every case.
            if (fileInputStream.read(bArr) != 50) {
                Logger.debug("chz.d", "签名读取失败", new Object[0]);
            }
            // Fifty bytes always give exactly 100 hex digits because the width pads leading zeros
            // back in, e.g. bytes 0x00 0x1F at the start print as 001f.
            return String.format("%0100x", new java.math.BigInteger(1, bArr));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    public final String signUploadParam(String str) {
        String upper = str != null ? str.toUpperCase() : null;
        String sign = NetworkParamNative.getCppNetworkParam(DeviceInfoField.AOSKEY);
        // A null input turns into the text null, which the replace strips, so the hash covers just
        // @ plus the key. Input ab hashes AB@ followed by the key, and any null inside the key is
        // stripped too.
        String signature = CryptoUtils.getBytesMd5((upper + "@" + sign).replace("null", "").getBytes());
        // The hash is uppercased and trimmed only when non-empty; a null or empty result is
        // returned as it is.
        if (!TextUtils.isEmpty(signature)) {
            signature = signature.toUpperCase().trim();
        }
        return signature;
    }
}
