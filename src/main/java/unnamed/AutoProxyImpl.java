/*
 * Implements the IAutoProxy callbacks by forwarding each one to an in-app helper. Logging goes to
 * Logger, stream type and volume changes go to the AutoAudioManager singleton, and mute, ACC and
 * head-lamp state go to static AndroidProtocolExe calls. No state of its own is kept, so calls may
 * come in any order.
 */
package unnamed;

import android.media.AudioManager;

import com.autonavi.amapauto.business.deviceadapter.dynamicfunction.IAutoProxy;
import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;

public class AutoProxyImpl implements IAutoProxy {
    @Override // com.autonavi.amapauto.business.deviceadapter.dynamicfunction.IAutoProxy
    public void logD(String tag, String message, Object... args) {
        Logger.debug(tag, message, args);
    }

    @Override // com.autonavi.amapauto.business.deviceadapter.dynamicfunction.IAutoProxy
    public void logE(String tag, String message, Throwable throwable, Object... args) {
        Logger.error(tag, message, throwable, args);
    }

    @Override // com.autonavi.amapauto.business.deviceadapter.dynamicfunction.IAutoProxy
    public int getStreamType() {
        return AutoAudioManager.getInstance().getStreamType();
    }

    @Override // com.autonavi.amapauto.business.deviceadapter.dynamicfunction.IAutoProxy
    public void onStreamVolumeChange(int volume) {
        AutoAudioManager.getInstance().notifyVolumeChange(volume);
    }

    @Override // com.autonavi.amapauto.business.deviceadapter.dynamicfunction.IAutoProxy
    public AudioManager.OnAudioFocusChangeListener createAutoAudioFocusChangedListener() {
        // Each call returns a new GroupFocusDispatcher rather than a shared one, so a caller has
        // to keep the instance it registered.
        return new AutoAudioManager.GroupFocusDispatcher();
    }

    @Override // com.autonavi.amapauto.business.deviceadapter.dynamicfunction.IAutoProxy
    public void setNaviMute(int mode, boolean mute) {
        // The first argument is fixed at 0 here, as it is in setAccOn and setHeadLampStatus; only
        // mode and mute come from the caller.
        AndroidProtocolExe.setNaviMuteModel(0, mode, mute);
    }

    @Override // com.autonavi.amapauto.business.deviceadapter.dynamicfunction.IAutoProxy
    public void setAccOn(boolean accOn) {
        AndroidProtocolExe.nativeAccOn(0, accOn);
    }

    @Override // com.autonavi.amapauto.business.deviceadapter.dynamicfunction.IAutoProxy
    public int getAutoWavPlayerId() {
        // A constant id; nothing is looked up.
        return 1;
    }

    @Override // com.autonavi.amapauto.business.deviceadapter.dynamicfunction.IAutoProxy
    public void setHeadLampStatus(int status) {
        AndroidProtocolExe.setHeadLampStatus(0, status);
    }
}
