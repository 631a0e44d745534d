package unnamed;

/**
 * A plain GET request.
 */
public class DefaultActionRequest extends ActionRequest {

    @Override
    public int getMethod() {
        return 0;
    }
}
