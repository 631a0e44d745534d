/*
 * Returns the channel id to use at startup. When the configured channel id differs from the main
 * channel id, that configured id wins and a module is created for it. Otherwise a module is
 * created from the incoming id, and its string value under key 15111 is returned.
 */
package unnamed;

import com.autonavi.amapauto.framework.TurboConfig;

public class BusinessChannelCallback extends NoOpInteraction {
    private static final String TAG = "BusinessChannelCallback";
    @Override
    public String resolveChannelId(String channelId) {
        // equals is called on getChannelId(), so a null configured channel id throws here.
        boolean hasSubChannelId = !TurboConfig.getInstance().getChannelId().equals(TurboConfig.getInstance().getMainChannelId());
        String customId;
        if (hasSubChannelId) {
            customId = TurboConfig.getInstance().getChannelId();
            ModuleFactory.create(customId, null);
            Logger.log(TAG, "[BusinessChannelCallback]hasSubChannelIdFile channelId{?}; customId:{?}", channelId, customId);
        } else {
            customId = ModuleFactory.create(channelId, null).getStringValue(15111);
            Logger.log(TAG, "[BusinessChannelCallback]startup channelId{?}; customId:{?}", channelId, customId);
        }
        return customId;
    }
}
