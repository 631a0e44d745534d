/*
 * Lists three video modes, each declared with an integer code.
 */
package unnamed;

public enum VideoMode {
    COMMON_VEDIO(0),
    SGM_NGI_2P_VEDIO(1),
    HAMAN_VEDIO(2);

    VideoMode(int i) {
    }
}
