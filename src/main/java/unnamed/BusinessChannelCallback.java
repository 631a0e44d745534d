package unnamed;

public class BusinessChannelCallback extends NoOpInteraction {
    private static final String TAG = "BusinessChannelCallback";
    @Override
    public String resolveChannelId(String channelId) {
        boolean hasSubChannelId = ChannelUtils.hasSubChannelId();
        String customId;
        if (hasSubChannelId) {
            customId = ChannelUtils.readSubChannelId();
            // Loads the config for the sub-channel so later lookups use it; the return value is
            // not needed.
            ChannelConfigManager.getInstance().load(customId);
            Logger.log(TAG, "[BusinessChannelCallback]hasSubChannelIdFile channelId{?}; customId:{?}", channelId, customId);
        } else {
            customId = ChannelConfigManager.getInstance().load(channelId).getString(15111);
            Logger.log(TAG, "[BusinessChannelCallback]startup channelId{?}; customId:{?}", channelId, customId);
        }
        return customId;
    }
}
