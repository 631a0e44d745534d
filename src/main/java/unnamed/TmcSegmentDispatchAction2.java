/*
 * Switches traffic-segment dispatch on or off from an enable value, taken either from an Intent
 * extra or from a TmcSegmentDispatchControlModel. doAction applies the value and finishes
 * successfully, and toAidlModel wraps the control model in a success model.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.TmcSegmentDispatchControlModel;
import com.autonavi.amapauto.protocol.model.service.ProtocolSuccessModel;

public class TmcSegmentDispatchAction2 extends BaseProtocolAction implements ActionResultProvider {
   public int enable;
   public TmcSegmentDispatchControlModel controlModel;

   @Override
   public ProtocolBaseModel toAidlModel() {
      // controlModel is null unless the model constructor was used, and only that constructor
      // turns keep-alive on.
      return new ProtocolSuccessModel(this.controlModel);
   }

   @Override
   public void doAction() {
      // Only the value 1 enables dispatch. Any other value, such as 0 or 2, disables it.
      TmcDispatchHelper.setDispatchEnabled(this.enable == 1);
      finishSuccessfully();
   }

   public TmcSegmentDispatchAction2(Intent intent) {
      // A missing extra defaults to 1, so dispatch is enabled.
      this.enable = intent.getIntExtra("EXTRA_TMC_DISPATCH_ENABLE", 1);
   }

   public TmcSegmentDispatchAction2(TmcSegmentDispatchControlModel controlModel) {
      this.enable = controlModel.getEnable();
      this.controlModel = controlModel;
      setKeepAlive(true);
   }

   public TmcSegmentDispatchAction2() {
   }
}
