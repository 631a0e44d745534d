/*
 * Carries a scene and type for registering an active dialogue and hands them to the navigation
 * engine once AndroidProtocolExe reports ready. doAction chooses between sending a
 * RegisterActiveDialogueModel and calling the native setter, while toAidlModel builds the reply
 * model or an error model.
 */
package unnamed;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.drive_module.RegisterActiveDialogueModel;
import com.autonavi.amapauto.protocol.model.service.ProtocolErrorModel;

public class RegisterActiveDialogueAction extends BaseProtocolAction implements ActionResultProvider {
    public int scene;
    public int type;

    /**
     * Scene and type are copied once as ints, so later changes to the source model do not reach
     * this action.
     */
    public RegisterActiveDialogueAction(RegisterActiveDialogueModel action) {
        this.scene = action.getScene();
        this.type = action.getType();
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        ProtocolBaseModel resultModel;
        // A fresh model is built on each call; when not ready, the caller gets a
        // ProtocolErrorModel with code 2.
        if (AndroidProtocolExe.getReadyStatus()) {
            RegisterActiveDialogueModel dialogueModel = new RegisterActiveDialogueModel();
            resultModel = dialogueModel;
            dialogueModel.setScene(this.scene);
            dialogueModel.setType(this.type);
        } else {
            resultModel = new ProtocolErrorModel(2);
        }
        return resultModel;
    }

    @Override
    public void doAction() {
        if (AndroidProtocolExe.getReadyStatus()) {
            Logger.log("ActiveDialogueAction", "mScene:{?} mType:{?}", new Object[]{Integer.valueOf(this.scene), Integer.valueOf(this.type)});
            // When AutoVersion.isAtLeast470 holds, the values go out as a model through sendModel;
            // otherwise the native setter takes them along with the stream id.
            if (AutoVersion.isAtLeast470()) {
                RegisterActiveDialogueModel registerActiveDialogueModel = new RegisterActiveDialogueModel();
                registerActiveDialogueModel.setScene(this.scene);
                registerActiveDialogueModel.setType(this.type);
                sendModel(registerActiveDialogueModel);
            } else {
                AndroidProtocolExe.nativeSetDrivingTalk(getStreamId(), this.scene, this.type);
            }
            finishSuccessfully();
            // Returning here keeps finishWithCode(10018) below from also being reported after
            // success.
            return;
        }
        finishWithCode(10018);
    }
}
