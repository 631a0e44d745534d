/*
 * Holds one car-side user's id, nickname and avatar plus a bind result, and turns them into two
 * outbound forms: an Intent with fixed extra keys and type 10102, and a NotifyBindCarAutoUserModel
 * for the AIDL path.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.service.user.NotifyBindCarAutoUserModel;

public class CarBindUserDispatchAction extends BaseResultAction implements IntentProvider, ActionResultProvider {
    /**
     * 车机用户ID
     */
    public String autoUserId;

    /**
     * 车机用户昵称
     */
    public String autoUserName;

    /**
     * 车机用户头像
     */
    public String autoUserAvatar;

    /**
     * 绑定结果
     */
    public Boolean bindSuccess;

    /**
     * bindSuccess is left null here; set it with setBindSuccess before either conversion reads it.
     */
    public CarBindUserDispatchAction(String autoUserId, String autoUserName, String autoUserAvatar) {
        this.autoUserId = autoUserId;
        this.autoUserName = autoUserName;
        this.autoUserAvatar = autoUserAvatar;
    }

    @Override
    public Intent toIntent() {
        Intent intent = new Intent();
        intent.putExtra("KEY_TYPE", 10102);
        // Whatever reads the intent matches these keys literally, so keep them exactly as written.
        intent.putExtra("AUTO_USER_ID", autoUserId);
        intent.putExtra("AUTO_USER_NAME", autoUserName);
        intent.putExtra("AUTO_USER_AVATARD", autoUserAvatar);
        // A Boolean argument selects the Serializable overload of putExtra, so a null result is
        // stored as null rather than unboxed.
        intent.putExtra("IS_BINDING_SUCCES", bindSuccess);
        return intent;
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        Logger.log("CarBindUserDispatchAction", "CarBindUserDispatchAction parseToAidlModel NotifyBindCarAutoUserModel");
        NotifyBindCarAutoUserModel model = new NotifyBindCarAutoUserModel(bindSuccess);
        model.setAutoUserId(autoUserId);
        model.setAutoUserName(autoUserName);
        model.setAutoUserAvatar(autoUserAvatar);
        return model;
    }

    public void setBindSuccess(Boolean bindSuccess) {
        this.bindSuccess = bindSuccess;
    }
}
