/*
 * Carries a residual-energy response model and exposes it in two ways: unchanged as the AIDL
 * model, or flattened into an Intent. The Intent has key type 60018 plus the energy value and its
 * percentage.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.service.RspResidualEnergyInfoModel;

public class ResidualEnergyInfoDisAction extends BaseResultAction implements IntentProvider, ActionResultProvider {

    public RspResidualEnergyInfoModel residualEnergyInfo;

    public ResidualEnergyInfoDisAction(RspResidualEnergyInfoModel residualEnergyInfo) {
        this.residualEnergyInfo = residualEnergyInfo;
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        Logger.log("ResidualEnergyInfoDisAction", "parseToAidlModel");
        return residualEnergyInfo;
    }

    @Override
    public Intent toIntent() {
        Logger.log("ResidualEnergyInfoDisAction", "pareseToIntent");
        // With no model, both toIntent and toAidlModel yield null.
        if (residualEnergyInfo == null) {
            return null;
        }

        Intent intent = new Intent();
        // The extra names and the 60018 type are what a receiver of this Intent must match.
        intent.putExtra("KEY_TYPE", 60018);
        intent.putExtra("residualEnergy", residualEnergyInfo.getResidualEnergy());
        intent.putExtra("percentOfResidualEnergy", residualEnergyInfo.getPercentOfResidualEnergy());
        return intent;
    }
}
