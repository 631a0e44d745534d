/*
 * Exposes two enum ordinals as int constants for message-type comparison.
 */
package unnamed;

public class MessageTypes {
    public static final int HAMAN_VIDEO_TYPE = VideoMode.HAMAN_VEDIO.ordinal();
    public static final int SYNC_GET_TYPE = CallMode.SYNC_GET.ordinal();
}
