package unnamed;

import java.security.MessageDigest;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * Trusts a server only when its certificate's SHA-1 thumbprint (hex, any case, ':' allowed) is the
 * stored one; with checkValidity the certificate must also be within its validity period.
 */
public class ThumbprintTrustManager implements X509TrustManager {
    public final boolean checkValidity;
    public final String thumbprint;

    public ThumbprintTrustManager(boolean checkValidity, String thumbprint) {
        this.checkValidity = checkValidity;
        this.thumbprint = thumbprint.replace(":", "").toLowerCase();
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        throw new CertificateException("client certificates are not trusted");
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (chain == null || chain.length == 0) {
            throw new CertificateException("no server certificate");
        }
        if (checkValidity) {
            chain[0].checkValidity();
        }
        if (!thumbprint.equals(sha1Hex(chain[0].getEncoded()))) {
            throw new CertificateException("server certificate thumbprint does not match");
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }

    public static String sha1Hex(byte[] data) throws CertificateException {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(data)) {
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new CertificateException(e);
        }
    }
}
