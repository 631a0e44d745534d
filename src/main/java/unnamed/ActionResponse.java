package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * A response whose body stays open for the caller to read; the caller closes it.
 */
public class ActionResponse extends BaseResponse {
    public InputStream bodyInputStream;

    public InputStream getBodyInputStream() {
        return bodyInputStream;
    }

    @Override
    public void readBody(HttpURLConnection connection) throws IOException {
        bodyInputStream = statusCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
    }
}
