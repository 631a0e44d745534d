package unnamed;

/**
 * Tells ChannelManager which channel id stands for the configured one, e.g. a car maker's own id
 * under the main channel.
 */
public interface ChannelConfigProvider {
    /**
     * By default the configured id itself.
     */
    default String resolveChannelId(String channelId) {
        return channelId;
    }
}
