/*
 * Enumerates thread categories, each declared with an integer code; 5 and 6 are not used.
 */
package unnamed;

public enum ThreadType {
    DEFALUT(0),
    SEARCH(1),
    NET_WORK(2),
    DECODER_HANDLER(3),
    DECODER_HANDLER_OUT(4),
    USER_BL(7),
    SYNC_SDK_IO(8),
    ADAPTER(9),
    DIM(10);

    ThreadType(int i) {
    }
}
