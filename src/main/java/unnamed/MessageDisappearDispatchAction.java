/*
 * Carries a message-disappear notification, either built from a message type or taken as a ready
 * model. It exposes the model unchanged as the AIDL model, or as an Intent with KEY_TYPE 12003 and
 * the type under EXTRA_MESSAGE_TYPE.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.service.RspMessageDisappearNotifyModel;

/**
 * 消息消失通知请求
 */
public class MessageDisappearDispatchAction extends BaseResultAction implements IntentProvider,
    ActionResultProvider {

    public final RspMessageDisappearNotifyModel model;

    /**
     * Builds a fresh model that holds only the message type.
     */
    public MessageDisappearDispatchAction(int messagetype) {
        this.model = new RspMessageDisappearNotifyModel();
        this.model.setMessageType(messagetype);
    }

    public MessageDisappearDispatchAction(RspMessageDisappearNotifyModel model) {
        this.model = model;
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        return model;
    }

    @Override
    public Intent toIntent() {
        Intent intent = new Intent();
        intent.putExtra("KEY_TYPE", 12003);
        intent.putExtra("EXTRA_MESSAGE_TYPE", model.getMessageType());
        return intent;
    }
}
