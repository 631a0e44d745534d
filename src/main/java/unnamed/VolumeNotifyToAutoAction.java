/*
 * Wraps a volume-level response model; when run, it logs the level and passes it to the
 * AutoAudioManager singleton. A null model only produces an error log and an early return.
 */
package unnamed;

import com.autonavi.amapauto.protocol.model.client.RspVolumeNotifyToAutoModel;

public class VolumeNotifyToAutoAction extends BaseProtocolAction {
    public RspVolumeNotifyToAutoModel volumeModel;

    public VolumeNotifyToAutoAction(RspVolumeNotifyToAutoModel volumeModel) {
        setKeepAlive(false);
        this.volumeModel = volumeModel;
    }

    @Override
    public void doAction() {
        // The constructor stores the model without a check, so null is handled here before any
        // use.
        if (this.volumeModel == null) {
            Logger.logError("VolumeNotifyToAutoAction", "mRspVolumeNotifyToAutoModel must not be bull", null, new Object[0]);
            return;
        }
        Logger.log("VolumeNotifyToAutoAction", "onNaviVolumeChanged volume " + this.volumeModel.getVolumeLevel(), new Object[0]);
        AutoAudioManager.getInstance().notifyVolumeChange(this.volumeModel.getVolumeLevel());
    }

    /**
     * Reports false on every call, whatever doAction did.
     */
    @Override
    public boolean isSuccessed() {
        return false;
    }
}
