/*
 * Gives AidlServiceApi default answers for subclasses to override. Every method only logs its
 * arguments and then returns false, except isVisible, which returns true, and setMode, which
 * returns nothing.
 */
package unnamed;

public abstract class NaviVoiceAdapter implements AidlServiceApi {
    private static final String TAG = "TAG_ADAPTER";

    /**
     * None of these defaults change state or pass the request on; the only effect is the log line.
     */
    @Override
    public boolean hasPermission(String s, int type) {
        Logger.debug(TAG, "NaviVoice searchPoiNearby parameters:" + s + " requestCode:" + type, new Object[0]);
        return false;
    }

    @Override
    public boolean isAllowed(String parameter, int type) {
        Logger.debug(TAG, "NaviVoice searchPoiAlongRoute parameters:" + parameter + " requestCode:" + type, new Object[0]);
        return false;
    }

    @Override
    public boolean isGranted(String s, int type) {
        Logger.debug(TAG, "{?} searchPoi parameters:{?}  requestCode:{?}NaviVoice" + s + type, new Object[0]);
        return false;
    }

    @Override
    public boolean isEnabled(String parameter) {
        Logger.debug(TAG, "NaviVoice setAvoidPlace parameters:" + parameter, new Object[0]);
        return false;
    }

    /**
     * The only default in this class that answers true.
     */
    @Override
    public boolean isVisible(String parameter) {
        Logger.debug(TAG, "NaviVoice shareByMap " + parameter, new Object[0]);
        return true;
    }

    @Override
    public boolean isConnected(String parameter) {
        Logger.debug(TAG, "NaviVoice showOnMap parameters:" + parameter, new Object[0]);
        return false;
    }

    @Override
    public boolean isActive(String parameter) {
        Logger.debug(TAG, "NaviVoice settingOption parameters:" + parameter, new Object[0]);
        return false;
    }

    @Override
    public void setMode(int state) {
        Logger.debug(TAG, "NaviVoice onGetMapShareState " + state, new Object[0]);
    }

    @Override
    public boolean isSupported(int type, int mode) {
        Logger.debug(TAG, "NaviVoice searchPoiFavorite type:" + type + " requestCode:" + mode, new Object[0]);
        return false;
    }
}
