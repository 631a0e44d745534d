/*
 * Asks the native layer for the navigation mute state and turns the returned MuteStateData into
 * either a ProtocolAutoStatusModel (AIDL) or a broadcast Intent. doAction only starts the query on
 * this action's stream; both converters then read whatever getResponse holds and return null while
 * it is still null. Both constructors ignore their argument, so every instance makes the same
 * query. isKeepAlive returns true.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.jni.protocol.data.MuteStateData;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.user.GetNaviMuteModel;
import com.autonavi.amapauto.protocol.model.service.ProtocolAutoStatusModel;

public class MuteStateAction extends BaseProtocolAction<MuteStateData> implements IntentProvider, ActionResultProvider {

    public MuteStateAction(Intent intent) {
    }

    /**
     * The AIDL form asks the same: the model carries nothing the native query needs.
     */
    public MuteStateAction(GetNaviMuteModel model) {
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        MuteStateData response = this.getResponse();
        if (response == null) {
            return null;
        }
        ProtocolAutoStatusModel model = new ProtocolAutoStatusModel();
        // Mute types 1, 3 and 5 map to status 41, 0 to 40 and 2 to 42; e.g. type 3 yields 41. Any
        // other type returns a model whose status was never set.
        switch (response.muteStateType) {
            case 1:
            case 3:
            case 5:
                model.setAutoStatus(41);
                break;
            case 0:
                model.setAutoStatus(40);
                break;
            case 2:
                model.setAutoStatus(42);
                break;
        }
        return model;
    }

    @Override
    public Intent toIntent() {
        // The request id is set before the null check, so it is set even when no Intent comes
        // back.
        setRequestId(10072);
        MuteStateData response = this.getResponse();
        if (response == null) {
            return null;
        }
        Logger.log("MuteStateAction", "MuteStateData muteStateType={?}", new Object[]{response.muteStateType});
        Intent intent = new Intent();
        // Types 0 and 1 set EXTRA_MUTE to 1 and 0, and types 2 and 3 set EXTRA_CASUAL_MUTE to 1
        // and 0. Type 5 or any other value yields an Intent with no extras.
        switch (response.muteStateType) {
            case 0:
                intent.putExtra("EXTRA_MUTE", 1);
                break;
            case 1:
                intent.putExtra("EXTRA_MUTE", 0);
                break;
            case 2:
                intent.putExtra("EXTRA_CASUAL_MUTE", 1);
                break;
            case 3:
                intent.putExtra("EXTRA_CASUAL_MUTE", 0);
                break;
        }
        return intent;
    }

    @Override
    public void doAction() {
        // The stream id passed here is the one the native call is made for.
        AndroidProtocolExe.nativeGetMuteState(getStreamId());
    }

    @Override
    public boolean isKeepAlive() {
        return true;
    }
}
