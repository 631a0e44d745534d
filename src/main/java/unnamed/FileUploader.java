/*
 * Sends a local file to a URL as the body of an HTTP POST. uploadFile streams the raw bytes.
 * uploadFileWithSignature adds timestamp, key and signature headers and sends the string that
 * AesEncryptor.encrypt returns for the file. For URLs starting with the https scheme, both pick a
 * trust manager and install an SSL socket factory built from it. Results go to the optional
 * NetworkCallback: onConnected gets the connection after the body is written, and onError gets any
 * Throwable. The connection is disconnected in finally once the callback returns, so any reading
 * of the response has to happen inside onConnected.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class FileUploader {
    /**
     * Compared as a prefix against the lowercased URL, so this value must stay lowercase for https
     * URLs to match.
     */
    public static String httpsScheme = "https";

    public FileUploader() {
    }

    /**
     * Returns silently, without calling the callback, when the URL is empty, the file is null or
     * the file does not exist.
     */
    public void uploadFile(String urlStr, File file, NetworkCallback callback) {
        if (!TextUtils.isEmpty(urlStr) && file != null && file.exists()) {
            HttpURLConnection connection = null;
            FileInputStream fileInputStream = null;

            try {
                URL url = new URL(urlStr);
                connection = (HttpURLConnection)url.openConnection();
                if (urlStr.toLowerCase().startsWith(httpsScheme)) {
                    X509TrustManager trustManager;
                    // A ThumbprintTrustManager is used only when verification is enabled and a
                    // non-empty thumbprint is stored; in every other case the platform default
                    // trust manager is used.
                    if (CollectionStore.isSslVerifyEnabled()) {
                        String thumbprint = CollectionStore.getCertThumbprint();
                        if (TextUtils.isEmpty(thumbprint)) {
                            trustManager = this.getDefaultTrustManager();
                        } else {
                            trustManager = new ThumbprintTrustManager(true, thumbprint);
                        }
                    } else {
                        trustManager = this.getDefaultTrustManager();
                    }

                    SSLContext sslContext = SSLContext.getInstance("SSL");
                    sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
                    SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
                    ((HttpsURLConnection)connection).setSSLSocketFactory(sslSocketFactory);
                }

                connection.setRequestMethod("POST");
                // The file name travels as a parameter of the Content-Type header, and the body
                // written below is the file's bytes as they are.
                connection.setRequestProperty("Content-Type", "multipart/form-data;file=" + file.getName());
                connection.setDoInput(true);
                connection.setDoOutput(true);
                // Connect and read each give up after 5000 ms, which surfaces through the catch as
                // onError.
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                fileInputStream = new FileInputStream(file);
                // Copies in 500-byte chunks until read returns -1; for example, a 1200-byte file
                // is sent as writes of 500, 500 and 200 bytes.
                byte[] buffer = new byte[500];
                OutputStream outputStream = connection.getOutputStream();

                int length;
                while((length = fileInputStream.read(buffer)) >= 0) {
                    outputStream.write(buffer, 0, length);
                }

                // Flushing and closing complete the request body before the callback sees the
                // connection, and onConnected is reached only if every write succeeded.
                outputStream.flush();
                outputStream.close();
                if (callback != null) {
                    callback.onConnected(connection);
                }
            } catch (Throwable throwable) {
                // Any failure, from a malformed URL to an I/O or SSL error, is logged here and
                // handed to onError; nothing is rethrown to the caller.
                DumpLog.dumpCrash("upload error " + throwable.getMessage());
                if (callback != null) {
                    callback.onError(throwable);
                }
            } finally {
                // Errors while closing are swallowed so that the disconnect below still runs.
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (Exception exception) {
                    }
                }

                if (connection != null) {
                    try {
                        connection.disconnect();
                    } catch (Throwable ignored) {
                    }
                }

            }

        }
    }

    /**
     * Uses the same trust setup as uploadFile, but it also silently does nothing when key or
     * signature is empty, and it writes the encrypted file in a single write.
     */
    public void uploadFileWithSignature(String urlStr, long timestamp, String key, String signature, File file, NetworkCallback callback) {
        if (!TextUtils.isEmpty(urlStr) && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(signature) && file != null && file.exists()) {
            HttpURLConnection urlConnection = null;
            FileInputStream fileInputStream = null;

            try {
                URL url = new URL(urlStr);
                urlConnection = (HttpURLConnection)url.openConnection();
                if (urlStr.toLowerCase().startsWith(httpsScheme)) {
                    X509TrustManager trustManager;
                    if (CollectionStore.isSslVerifyEnabled()) {
                        String thumbprint = CollectionStore.getCertThumbprint();
                        if (TextUtils.isEmpty(thumbprint)) {
                            trustManager = this.getDefaultTrustManager();
                        } else {
                            trustManager = new ThumbprintTrustManager(true, thumbprint);
                        }
                    } else {
                        trustManager = this.getDefaultTrustManager();
                    }

                    SSLContext sslContext = SSLContext.getInstance("SSL");
                    sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
                    SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
                    ((HttpsURLConnection)urlConnection).setSSLSocketFactory(sslSocketFactory);
                }

                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("Content-Type", "multipart/form-data;file=" + file.getName());
                // The timestamp is sent as its decimal text; for example, 42L becomes the header
                // value "42".
                urlConnection.setRequestProperty("timestamp", String.valueOf(timestamp));
                urlConnection.setRequestProperty("key", key);
                urlConnection.setRequestProperty("signature", signature);
                urlConnection.setDoInput(true);
                urlConnection.setDoOutput(true);
                urlConnection.setConnectTimeout(5000);
                urlConnection.setReadTimeout(5000);
                fileInputStream = new FileInputStream(file);
                byte[] buffer = new byte[fileInputStream.available()];
                OutputStream outputStream = urlConnection.getOutputStream();
                fileInputStream.read(buffer);
                // The string result is encoded with the platform default charset, so the body is
                // that encoding and not the file's raw bytes.
                String encryptStr = AesEncryptor.encrypt(buffer);
                byte[] bytes = encryptStr.getBytes(Charset.defaultCharset());
                outputStream.write(bytes, 0, bytes.length);
                outputStream.flush();
                outputStream.close();
                if (callback != null) {
                    callback.onConnected(urlConnection);
                }
            } catch (Throwable throwable) {
                // Unlike uploadFile, failures here go to the standard error stream rather than
                // DumpLog, and are then passed to onError.
                throwable.printStackTrace();
                if (callback != null) {
                    callback.onError(throwable);
                }
            } finally {
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (Exception exception) {
                    }
                }

                if (urlConnection != null) {
                    try {
                        urlConnection.disconnect();
                    } catch (Throwable ignored) {
                    }
                }

            }

        }
    }

    /**
     * Returns the platform's X509 trust manager, or null rather than throwing when the factory
     * fails or yields anything else.
     */
    public final X509TrustManager getDefaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // The cast selects the KeyStore overload, and a null key store makes the factory use
            // the system's default trusted certificates.
            factory.init((KeyStore)null);
            TrustManager[] trustManagers = factory.getTrustManagers();
            // It is accepted only when there is exactly one manager and it is an X509TrustManager.
            if (trustManagers.length == 1 && trustManagers[0] instanceof X509TrustManager) {
                return (X509TrustManager)trustManagers[0];
            } else {
                DumpLog.dumpCrash("Unexpected default trust managers:" + Arrays.toString(trustManagers));
                return null;
            }
        } catch (GeneralSecurityException e) {
            DumpLog.dumpCrash("Unexpected exception" + e.getMessage());
            return null;
        }
    }
}
