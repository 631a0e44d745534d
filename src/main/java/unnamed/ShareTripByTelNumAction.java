/*
 * Shares the current trip with a phone number, sending it as a model when isAtLeast470 holds, or
 * otherwise through the native share call with this action's stream id.
 */
package unnamed;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.drive_module.ShareTripByTelNumModel;
import com.autonavi.amapauto.protocol.model.service.ProtocolErrorModel;

public class ShareTripByTelNumAction extends BaseProtocolAction implements ActionResultProvider {
   public String phoneNum;

   @Override
   public boolean isSuccessed() {
      // Always reports success; the result handed back is chosen in toAidlModel instead.
      return true;
   }

   public ShareTripByTelNumAction(ShareTripByTelNumModel model) {
      this.phoneNum = model.getPhoneNum();
      this.setKeepAlive(true);
   }

   @Override
   public ProtocolBaseModel toAidlModel() {
      ProtocolBaseModel model;
      // A finished action echoes the phone number back; otherwise the inherited error code is
      // wrapped in an error model.
      if (this.finished) {
         model = new ShareTripByTelNumModel(this.phoneNum);
      } else {
         model = new ProtocolErrorModel(this.errorCode);
      }

      return model;
   }

   @Override
   public void doAction() {
      // Newer versions send the model, older ones go through the native call
      if (AutoVersion.isAtLeast470()) {
         this.sendModel(new ShareTripByTelNumModel(this.phoneNum));
      } else {
         AndroidProtocolExe.nativeShareRoute(this.getStreamId(), this.phoneNum);
      }

   }
}
