package unnamed;

/**
 * A GET request whose body is read as a stream.
 */
public class GetRequest extends ActionRequest {

    @Override
    public int getMethod() {
        return 0;
    }
}
