package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * A response whose whole body is read into memory; an error status gives the error body.
 */
public class BytesResponse extends BaseResponse {
    public byte[] result;

    public byte[] getResult() {
        return result;
    }

    @Override
    public void readBody(HttpURLConnection connection) throws IOException {
        InputStream in = statusCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
        if (in == null) {
            return;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            result = out.toByteArray();
        } finally {
            StreamUtils.closeQuietly(in);
        }
    }
}
