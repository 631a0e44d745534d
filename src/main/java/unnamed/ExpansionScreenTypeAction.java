/*
 * Sets the external screen cross type by sending an engine id, a cross type and a cross-control
 * flag, either as a protocol model or through a native call depending on the running version.
 */
package unnamed;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.protocol.model.client.ReqSetExpansionScreenTypeModel;

public class ExpansionScreenTypeAction extends BaseProtocolAction {
   public ReqSetExpansionScreenTypeModel request = new ReqSetExpansionScreenTypeModel();
   public int externalEngineId;
   public int externalCrossType;
   public boolean externalCrossControl;

   public ExpansionScreenTypeAction() {
   }

   public ExpansionScreenTypeAction(ReqSetExpansionScreenTypeModel request) {
      // Not kept alive; the request is held by reference and its values are copied into the fields
      // that the native path uses.
      this.setKeepAlive(false);
      this.request = request;
      this.externalEngineId = request.getExternalEngineId();
      this.externalCrossType = request.getExternalCrossType();
      this.externalCrossControl = request.getExternalCrossControl();
   }

   /**
    * The values are kept in fields and also copied into request, so both branches of doAction
    * send the same values.
    */
   public ExpansionScreenTypeAction(int externalEngineId, int externalCrossType, boolean externalCrossControl) {
      this.externalEngineId = externalEngineId;
      this.externalCrossType = externalCrossType;
      this.externalCrossControl = externalCrossControl;
      this.request.setExternalEngineId(this.externalEngineId);
      this.request.setExternalCrossType(this.externalCrossType);
      this.request.setExternalCrossControl(this.externalCrossControl);
   }

   @Override
   public void doAction() {
      // When isAtLeast500 holds, the whole request model is sent; otherwise only the three fields
      // reach the native layer.
      if (AutoVersion.isAtLeast500()) {
         this.sendModel(this.request);
      } else {
         AndroidProtocolExe.setExternalScreenCrossType(this.externalEngineId, this.externalCrossType, this.externalCrossControl);
      }

   }
}
