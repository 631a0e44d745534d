/*
 * Result action that carries a gas dialogue type and builds a new DriveGasInfoModle holding it on
 * each toAidlModel call.
 */
package unnamed;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.service.DriveGasInfoModle;

public class DriveGasAction extends BaseResultAction implements ActionResultProvider {
    public int gasType;

    public DriveGasAction(int gasType) {
        this.gasType = gasType;
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        DriveGasInfoModle model = new DriveGasInfoModle();
        model.setDialogueType(this.gasType);
        return model;
    }
}
