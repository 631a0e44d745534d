/*
 * Process-wide configuration lookup by string key. When ProtocolTestConfig.protocolEnabled is set,
 * the typed getters read mOverrideConfig, or return the caller's default if it is null; otherwise
 * they read the TurboConfig singleton. Several specific getters first ask ChannelManager for a
 * numeric id and use its answer unless it is -1, only then falling back to the keyed config. The
 * GPS time offset is also cached in a field. The single instance lives in the nested Holder class.
 */
package unnamed;

import com.autonavi.amapauto.framework.TurboConfig;

public class FuncConfig {
    /**
     * These key strings are what getBoolean, getInt, getString and setString look up.
     */
    public static String KEY_IS_NEED_NOTIFY_GPS_STATE = "isNeedNotifyGpsState";
    public static String KEY_IS_USE_NETWORK_LOCATION = "isUseNetworkLocation";
    public static String KEY_GPS_TIME_OFFSET = "gpsTimeOffset";
    public static String KEY_LOCATION_INTERVAL = "locationInteval";
    public static String KEY_IS_OPEN_SYSTEM_STATUS_BAR = "isOpenSystemStatusBar";
    public static String KEY_IS_USER_HIGH_VERSION_AUDIO_API = "isUserHighVersionAudioApi";
    public static String KEY_GD_AR_CAMERA_SERVICE_APP_PACKAGE = "gdArCameraServiceAppPackage";
    public static String KEY_GD_AR_CAMERA_SERVICE_ACTION_NAME = "gdArCameraServiceActionName";
    public static String KEY_GET_AR_CAMERA_TYPE = "GetArCameraType";
    public static String KEY_DYSMORPHISM_INFO = "DysmorphismInfo";
    public static String KEY_NEW_OLD_AGREEMENT_13004 = "NewOldAgreement13004";
    public static String KEY_IS_NEED_PLT_HOOK = "isNeedPltHook";
    public static String KEY_IS_SOCOL_ENABLE = "isSocolEnable";
    public static String KEY_WIFI_DIRECT_ENABLE = "isWifiDirectEnable";
    public static String KEY_GET_AR_CAMERA_ID = "getARCameraId";
    public static String KEY_IS_NEED_PHONE_PERMISSION = "isNeedPhonePermission";
    public static String KEY_IS_NEED_SCREENCAPTURE = "IsNeedScreencapture";
    public static String KEY_IS_NEED_FORCED_TO_SPECIAL_SCREEN = "isNeedForcedToSpecialScreen";
    public static String KEY_IS_SUPPORT_ALINK_FUNCTION = "isSupportAlinkFunction";
    public static String KEY_IS_NEED_CERTIFICATE_AUTHORITY = "IsNeedCertificateAuthority";
    public static String KEY_CA_CERTS_PATH = "CaCertsPath";
    public static String KEY_IS_NEED_AUDIO_PERMISSION = "isNeedAudioPermission";
    public static String KEY_IS_PLAY_BY_SYSTEM_TTS = "isPlayBySystemTTS";
    public static String KEY_IS_NEED_SHOW_SYS_TTS_OPTION = "isNeedShowSysTTSOption";
    public static String KEY_IS_REQUEST_DELAYED_NEED_PLAY = "isRequestDelayedNeedPlay";
    public static String KEY_IS_NEED_SWITCH_NEW_ICON_ID = "isNeedSwitchNewIconID";
    public static String KEY_TTS_SHAKE_DELAY_BEFORE_PLAY = "ttsShakeDelayBeforePlay";
    public static String KEY_TTS_SHAKE_STATE = "ttsShakeState";
    public static String KEY_TTS_SHAKE_VOLATILITY_VALUE = "ttsShakeVolatilityValue";
    public static String KEY_IS_NEED_FRONT_MEMORY = "isNeedFrontMemory";
    public static String KEY_TTS_SHAKE_DELAY_LIMIT = "ttsShakeDelayLimit";
    public static String KEY_IS_NEED_KEEP_KEYBOARD_TYPE = "isNeedKeepKeyboardType";
    public static String KEY_IS_SUPPORT_INPUT_SELECTION_MOVE = "isSupportInputSelectionMove";
    public static String KEY_NOTIFY_SYSTEM_KEYBOARD_HIDDEN = "notifySystemKeyboardHidden";
    public static String KEY_IS_MIX_TYPE_TOGETHER_NEED_REQUEST_FOCUS = "isMixTypeTogetherNeedRequestFocus";
    public static String KEY_IS_ENABLE_INIT_IFLYTEK = "isEnableInitIflytek";
    public static String KEY_IS_NEED_NMEA_POS = "isNeedNmeaPos";
    public static String KEY_IS_CREATE_AUTO_DIU_BY_ACTIVATE_INFO = "isCreateAutoDiuByActivateInfo";
    public static String KEY_IS_CAR_TEAM_ENABLED = "isCarTeamEnabled";
    public static String KEY_IS_SUPPORT_AR_NAVI = "isSupportArNavi";
    public static String KEY_IS_IGNORE_ANDROID_VOLUME_BROADCAST = "isIgnoreAndroidVolumeBroadcast";
    public static String KEY_IS_NEED_FORCED_TAKEOVER_VOLUME_BUTTON = "isNeedForcedTakeoverVolumeButton";
    public static String KEY_DIRECT_FEATURE_ENABLE = "DIRECT_FEATURE_ENABLE";

    /**
     * Captured when the instance is built and used whenever the protocol test flag is off.
     */
    public TurboConfig mTurboConfig = TurboConfig.getInstance();

    /**
     * Holder.INSTANCE is created when Holder is first initialized, so the object is built on the
     * first call. Class initialization makes that step thread-safe.
     */
    public static FuncConfig getInstance() {
        return FuncConfig.Holder.getInstance();
    }

    /**
     * Read only when the protocol test flag is set; while it is null, the typed getters return the
     * caller's default.
     */
    public ConfigStore mOverrideConfig;
    public static String KEY_WAIT_FOR_BACKGROUND_STATUS_TIMES = "waitForBackgroundStatusTimes";
    public static String KEY_IS_SUPPORT_MULTISCREEN_INPUT = "isSupportMultiscreenInput";

    public static String WAIT_FOR_INCREMENT_TIMES = "WaitForIncrementTimes";

    /**
     * Resolves the offset once and caches it. The ChannelManager value for id 30021 is used unless
     * it is -1; otherwise the gpsTimeOffset key with default 0 is used. Since -1 also marks the
     * cache as empty, a resolved value of -1 is looked up again on the next call.
     */
    public int getGpsTimeOffset() {
        String tag = "FuncConfig";
        String msg;
        if (mGpsTimeOffsetCache == -1) {
            int value = ChannelManager.getSharedInstance().getIntValue(30021);
            mGpsTimeOffsetCache = value;
            if (value != -1) {
                msg = "ChannelManager getGpsTimeOffset={?}";
                Logger.debug(tag, msg, new Object[]{mGpsTimeOffsetCache});
                return mGpsTimeOffsetCache;
            }

            // Example: ChannelManager returns -1 and the config holds 8. Then 8 is cached, and
            // later calls return it without asking either source.
            value = getInt(KEY_GPS_TIME_OFFSET, 0);
            mGpsTimeOffsetCache = value;
            msg = "getGpsTimeOffset={?}";
            Logger.debug(tag, msg, new Object[]{mGpsTimeOffsetCache});
        }

        return mGpsTimeOffsetCache;
    }

    /**
     * Not cached. ChannelManager id 30024 is queried on every call, and the locationInteval key
     * (default 0) is used when it returns -1.
     */
    public int getLocationInterval() {
        int value = ChannelManager.getSharedInstance().getIntValue(30024);
        if (value == -1) {
            value = getInt(KEY_LOCATION_INTERVAL, 0);
        }

        String tag = "FuncConfig";
        String msg = "ChannelManager getLocationInteval={?}";
        Logger.debug(tag, msg, new Object[]{value});
        return value;
    }

    /**
     * Three-step fallback: ChannelManager id 30005, then the location mode file through
     * LocationModeHelper if it exists, then the Pos_Type key with default 0.
     */
    public int getPosType() {
        int result = ChannelManager.getSharedInstance().getIntValue(30005);
        if (result != -1) {
            return result;
        }

        String tag = "FuncConfig";

        if (LocationModeHelper.hasLocationModeFile()) {
            String msg = "DebugFileUtils.hasConfigLocationMode()";
            Logger.debug(tag, msg, new Object[0]);
            return LocationModeHelper.getLocationMode();
        }

        result = getInt(KEY_POS_TYPE, 0);
        return result;
    }

    /**
     * Outside protocol-test mode, TurboConfig supplies the channel id. In that mode a fixed
     * channel string is returned while no override store is set.
     */
    public String getChannelId() {
        boolean protocolConfig = ProtocolTestConfig.protocolEnabled;
        if (protocolConfig) {
            if (mOverrideConfig != null) {
                mOverrideConfig.getStoredValue();
                return null;
            }

            return "C04010001001";
        }

        return mTurboConfig.getChannelId();
    }


    /**
     * -1 means the offset has not been loaded; see getGpsTimeOffset.
     */
    public int mGpsTimeOffsetCache = -1;
    public static String KEY_POS_TYPE = "Pos_Type";

    /**
     * Same source choice as getChannelId, but the TurboConfig path reads the main channel id.
     */
    public String getMainChannelId() {
        boolean protocolConfig = ProtocolTestConfig.protocolEnabled;
        if (protocolConfig) {
            if (mOverrideConfig != null) {
                mOverrideConfig.getStoredKey();
                return null;
            }

            return "C04010001001";
        }

        return mTurboConfig.getMainChannelId();
    }

    public static String KEY_XUNFEI_VOICE_LINE = "XunFeiVoiceLine";
    public static String KEY_IS_SPEAK_BY_TTS = "isSpeakByTTS";
    public static String KEY_IS_LOCATION_DECRYPTED_INTO_GCJ02 = "isLocationDecryptedIntoGcj02";

    /**
     * Uses ChannelManager id 30023 first, and the XunFeiVoiceLine key with default 0 when that
     * returns -1; not cached.
     */
    public int getXunfeiVoiceLine() {
        int value = ChannelManager.getSharedInstance().getIntValue(30023);
        if (value == -1) {
            value = getInt(KEY_XUNFEI_VOICE_LINE, 0);
        }

        String tag = "FuncConfig";
        String msg = "ChannelManager getXunfeiVoiceLine={?}";
        Logger.debug(tag, msg, new Object[]{value});
        return value;
    }

    /**
     * Read only from the keyed config, with no ChannelManager check; false when the key is absent.
     */
    public boolean isLocationDecryptedIntoGcj02() {
        return getBoolean(KEY_IS_LOCATION_DECRYPTED_INTO_GCJ02, false);
    }

    /**
     * Maps ChannelManager id 30022 to a flag. -1 falls back to the isSpeakByTTS key (default
     * false), 1 gives true, and any other value, such as 0 or 2, gives false.
     */
    public boolean isSpeakByTts() {
        boolean bValue = false;
        int value = ChannelManager.getSharedInstance().getIntValue(30022);
        if (value == -1) {
            bValue = getBoolean(KEY_IS_SPEAK_BY_TTS, false);
        } else if (value == 1) {
            bValue = true;
        }

        String tag = "FuncConfig";
        String msg = "ChannelManager isSpeakByTts={?}";
        Logger.debug(tag, msg, new Object[]{bValue});
        return bValue;
    }

    /**
     * Example: in protocol-test mode with no override store, getBoolean("isSupportArNavi", true)
     * returns true without touching TurboConfig.
     */
    public boolean getBoolean(String key, boolean defValue) {
        boolean value = false;

        boolean protocolConfig = ProtocolTestConfig.protocolEnabled;
        if (protocolConfig) {
            ConfigStore overrideConfig = this.mOverrideConfig;
            if (overrideConfig != null) {
                boolean overrideValue = overrideConfig.getBoolean(key, defValue);
                return overrideValue;
            }

            return defValue;
        }

        value = this.mTurboConfig.getBoolean(key, defValue);
        return value;

    }

    /**
     * Same source rule as getBoolean, for int values; getString below follows it too.
     */
    public int getInt(String key, int defValue) {
        int value;

        boolean protocolConfig = ProtocolTestConfig.protocolEnabled;
        if (protocolConfig) {
            ConfigStore overrideConfig = this.mOverrideConfig;
            if (overrideConfig != null) {
                int overrideValue = overrideConfig.getInt(key, defValue);
                return overrideValue;
            }

            return defValue;
        }

        value = this.mTurboConfig.getInt(key, defValue);
        return value;
    }

    public String getString(String key, String defValue) {
        String value;

        boolean isProtocolTest = ProtocolTestConfig.protocolEnabled;
        if (isProtocolTest) {
            ConfigStore overrideConfig = this.mOverrideConfig;
            if (overrideConfig != null) {
                String overrideValue = overrideConfig.getString(key, defValue);
                return overrideValue;
            }

            return defValue;
        }

        value = this.mTurboConfig.getString(key, defValue);
        return value;
    }

    /**
     * In protocol-test mode, removes the channelId entry from the override store if one is set.
     * Otherwise it passes channelId to TurboConfig.setSubChannel and logs the result.
     */
    public void resetConfigByChannelId(String channelId) {
        String logTag = "FuncConfig";
        Logger.debug(logTag, "[resetConfigByChannelId] channel={?}, now clear sub channel config",
                new Object[]{channelId});

        boolean isProtocolTest = ProtocolTestConfig.protocolEnabled;
        if (isProtocolTest) {
            if (mOverrideConfig != null) {
                mOverrideConfig.remove(channelId);
            }

            return;
        }

        boolean b = mTurboConfig.setSubChannel(channelId);
        Logger.debug(logTag, "mConfigImpl.setSubChannel ret={?}", new Object[]{Boolean.valueOf(b)});
    }

    /**
     * Writes go only to TurboConfig. In protocol-test mode nothing is stored and false is
     * returned.
     */
    public boolean setString(String key, String value) {
        boolean isProtocolTest = ProtocolTestConfig.protocolEnabled;
        if (isProtocolTest) {
            return false;
        }

        boolean result = mTurboConfig.setString(key, value);
        Logger.debug("FuncConfig", "setString, key:{?}, value:{?}, ret:{?}", new Object[]{key, value, result});
        return result;
    }

    public static class Holder {
        public static final FuncConfig INSTANCE = new FuncConfig();

        public static FuncConfig getInstance() {
            return INSTANCE;
        }
    }
}
