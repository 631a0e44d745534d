/*
 * Holds one DysmorphismInfo, chosen once when the lazily created singleton is built, plus the
 * screen size in pixels from DensityUtil. loadInfo tries its sources in order: the system record
 * from ChannelManager, a four-field comma list in FuncConfig, four ChannelManager int values, and
 * finally an empty DysmorphismInfo. The first source whose hasDysmorphism is true wins.
 * isInDysmorphismState then compares the app size reported by JniContext with the stored screen
 * size.
 */
package unnamed;

import android.text.TextUtils;

/**
 *
 * 类描述：获取畸变相关信息
 */
public class DysmorphismInfoProvider {
    public static String TAG = "DysmorphismInfoProvider";
    public DysmorphismInfo info;
    public int screenWidth;    // 屏幕宽度
    public int screenHeight;   // 屏幕高度

    /**
     * The holder defers building the instance until the first getInstance call, and JVM class
     * initialization runs that construction once.
     */
    public static class SingletonHolder {
        public static final DysmorphismInfoProvider INSTANCE = new DysmorphismInfoProvider();

        public static DysmorphismInfoProvider getInstance() {
            return INSTANCE;
        }
    }

    public static DysmorphismInfoProvider getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Both loaders run on the thread of the first getInstance call; info and the screen size are
     * not refreshed afterwards.
     */
    public DysmorphismInfoProvider() {
        loadInfo();
        initScreenSize();
    }

    public DysmorphismInfo getInfo() {
        return info;
    }

    public final void initScreenSize() {
        screenWidth = DensityUtil.getInstance(JniContext.getInstance().getContext()).getWidthPixels();// 屏幕宽度(px)
        screenHeight = DensityUtil.getInstance(JniContext.getInstance().getContext()).getHeightPixels();// 屏幕高度(px)
        Logger.debug(TAG, "deviceWidth = {?}, deviceHeight = {?}", screenWidth, screenHeight);
    }

    public final void loadInfo() {
        DysmorphismInfo systemInfo = ChannelManager.getSharedInstance().getCarInfo();
        if (systemInfo != null && systemInfo.hasDysmorphism()) {
            info = new DysmorphismInfo(systemInfo);
            Logger.debug(TAG, "read DysmorphismInfo from system, info:{?}", info);
            return;
        }
        // 从本地配置文件中读取配置信息
        String infoConfig = FuncConfig.getInstance().getString(FuncConfig.KEY_DYSMORPHISM_INFO, "");
        if (!TextUtils.isEmpty(infoConfig)) {
            Logger.debug(TAG, "read DysmorphismInfo from funcConfig config:{?}", infoConfig);
            // A limit of -1 keeps trailing empty fields, so "1,2,3," yields four parts whose last
            // is empty and parses to 0, instead of three parts that would be rejected.
            String[] infoConfigs = infoConfig.split(",",-1);
            if (infoConfigs.length == 4) {
                info = new DysmorphismInfo(parseIntOrDefault(infoConfigs[0], 0), parseIntOrDefault(infoConfigs[1], 0),
                        parseIntOrDefault(infoConfigs[2], 0), parseIntOrDefault(infoConfigs[3], 0));
                if(info.hasDysmorphism()){//只有这个有畸变才采用FuncConfig的，没有的话再走FuncConfig之后的，去ChannelManager那取
                    Logger.debug(TAG, "read DysmorphismInfo from funcConfig, info:{?}", info);
                    return;
                }
            } else {
                Logger.debug(TAG, "read DysmorphismInfo from funcConfig error");
            }
        }
        // Third source: four integer values read from ChannelManager by fixed keys.
        info = new DysmorphismInfo(ChannelManager.getSharedInstance().getIntValue(30001),
                ChannelManager.getSharedInstance().getIntValue(30002),
                ChannelManager.getSharedInstance().getIntValue(30003),
                ChannelManager.getSharedInstance().getIntValue(30004));
        if(info.hasDysmorphism()){
            Logger.debug(TAG, "read DysmorphismInfo from Channel, info:{?}", info);
        }else {
            // Every path assigns info, so it is non-null once loadInfo returns.
            info=new DysmorphismInfo();
            Logger.debug(TAG, "no config DysmorphismInfo");
        }
    }

    /**
     * Any failure, such as null, "12a" or " 7" (Integer.valueOf does not trim), is logged and
     * yields defaultVal.
     */
    public static int parseIntOrDefault(String value, int defaultVal) {
        try {
            return Integer.valueOf(value);
        } catch (Exception exception) {
            Logger.debug(TAG, "convert2Int exception:", exception);
        }
        return defaultVal;
    }

    /**
     * True only when info reports distortion and the app size equals the screen size captured at
     * construction; for example, a 1920x720 app on a 1920x720 screen gives true, and a smaller app
     * window gives false.
     */
    public boolean isInDysmorphismState() {
        boolean result = false;
        if (info.hasDysmorphism()) {
            int appWidth = JniContext.getInstance().getScreenWidth();
            int appHeight = JniContext.getInstance().getScreenHeight();
            result = (appWidth == screenWidth && appHeight == screenHeight);
            Logger.debug(TAG, "appWidth={?}, appHeight={?}, screenWidth={?},screenHeight={?}",
                    appWidth, appHeight, screenWidth, screenHeight);
        }
        Logger.debug(TAG, "isDysmorphism={?}, isInDysmorphismState={?}", info.hasDysmorphism(), result);
        return result;
    }

}
