package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import fi.iki.elonen.NanoHTTPD;

/**
 * The request and response types of the link HTTP server, on top of NanoHTTPD: a request gives its
 * path, its parameters and its raw body; a response is a JSON text.
 */
public class HttpProtocol {

    /** A JSON response with status 200. */
    public static HttpResponse2 b(String json) {
        return new HttpResponse2(json);
    }

    public static class HttpResponse2 extends NanoHTTPD.Response {
        public HttpResponse2(String json) {
            this(json.getBytes(StandardCharsets.UTF_8));
        }

        private HttpResponse2(byte[] body) {
            super(Status.OK, "application/json", new ByteArrayInputStream(body), body.length);
        }
    }

    public static class ResponseException extends Exception {
        public ResponseException(String message) {
            super(message);
        }
    }

    public static class HttpRequest2 {
        public final NanoHTTPD.IHTTPSession session;

        public HttpRequest2(NanoHTTPD.IHTTPSession session) {
            this.session = session;
        }

        /** The path, without the query. */
        public String getUri() {
            return session.getUri();
        }

        public Map<String, String> getParams() {
            return session.getParms();
        }

        /**
         * Reads the whole body, as its Content-Length gives it, into "rawContent"; no body puts
         * nothing.
         */
        public void parseBody(Map<String, Object> files) throws IOException, ResponseException {
            String length = session.getHeaders().get("content-length");
            if (length == null) {
                return;
            }
            int size;
            try {
                size = Integer.parseInt(length.trim());
            } catch (NumberFormatException e) {
                throw new ResponseException("bad content-length " + length);
            }
            if (size < 0) {
                throw new ResponseException("bad content-length " + length);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            InputStream in = session.getInputStream();
            for (int read = 0; read < size; ) {
                int n = in.read(chunk, 0, Math.min(chunk.length, size - read));
                if (n < 0) {
                    throw new IOException("body ended after " + read + " of " + size + " bytes");
                }
                body.write(chunk, 0, n);
                read += n;
            }
            if (size > 0) {
                files.put("rawContent", body.toByteArray());
            }
        }
    }
}
