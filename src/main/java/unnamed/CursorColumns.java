package unnamed;

/**
 * Columns of the search provider's "param" row: the two device serial numbers stored by insert.
 */
public class CursorColumns {
    public static final String[] COLUMNS = {"isn1", "isn"};
}
