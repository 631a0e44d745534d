package unnamed;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.RspVolumeNotifyToSystemModel;

/**
 * Tells the system, through the standard protocol, the volume level that the navigation set.
 */
public class SystemVolumeModel extends BaseResultAction implements ActionResultProvider {
    public int volumeLevel;

    public SystemVolumeModel(int volumeLevel) {
        this.volumeLevel = volumeLevel;
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        RspVolumeNotifyToSystemModel model = new RspVolumeNotifyToSystemModel();
        model.setVolumeLevel(volumeLevel);
        return model;
    }
}
