/*
 * Enumerates the multi-screen display modes: none, system dual screen, presentation, video stream,
 * internal and external widget, and auxiliary navigation, each declared with a code from 0x00 to
 * 0x06.
 */
package unnamed;

/**
 * 多屏显示类型
 *
 */
public enum MultiScreenType {
    /**
     * 非多屏
     */
    NO_MUTIL_SCREEN(0x00),
    /**
     * 系统双屏
     */
    SYSTEM_BUFFER(0x01),
    /**
     * 系统异显
     */
    SYSTEM_PRESENTATION(0x02),
    /**
     * 视频流异显
     */
    VIDEO_STREAM(0x03),
    /**
     * 内部Widget异显
     */
    AIDL_INTERNAL_WIDGET(0x04),
    /**
     * 外部Widget异显
     */
    AIDL_EXTERNAL_WIDGET(0x05),
    /**
     * 辅助导航异显
     */
    AUXILIARY_NAVIGATION_ACTIVITY(0x06);

    MultiScreenType(int type) {
    }
}
