package unnamed;

/**
 * A POST request with a byte body.
 */
public class BytesRequest extends ActionRequest {
    public byte[] body;
    public String contentType = "application/octet-stream";

    public void setBody(byte[] body) {
        this.body = body;
    }

    public byte[] getBody() {
        return body;
    }

    public String getContentType() {
        return contentType;
    }

    @Override
    public int getMethod() {
        return 1;
    }
}
