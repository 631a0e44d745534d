/*
 * Wraps one message component's data and exposes it in two forms: a protocol model of type 4, and
 * an Intent with KEY_TYPE 10049. Both conversions return null when the data is null, and both take
 * the message text from the component's content field.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.data.MessageCompentData;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.service.ContinueNaviModel;

public class ContinueNaviMessageAction extends BaseResultAction implements IntentProvider, ActionResultProvider {

    public MessageCompentData compentData;

    public ContinueNaviMessageAction(
            MessageCompentData compentData) {
        this.compentData = compentData;
    }

    public ProtocolBaseModel toAidlModel() {
        if (this.compentData == null) {
            return null;
        } else {
            ContinueNaviModel model = new ContinueNaviModel();
            model.setType(4);
            // The content field fills both the message and the content of the model.
            model.setMessage(this.compentData.content);
            model.setShow(this.compentData.isShow);
            model.setTop(this.compentData.isTop);
            model.setContent(this.compentData.content);
            return model;
        }
    }

    @Override
    public Intent toIntent() {
        if (this.compentData == null) {
            return null;
        } else {
            Intent intent = new Intent();
            // The intent carries content and isTop, but not isShow.
            intent.putExtra("KEY_TYPE", 10049);
            intent.putExtra("EXTRA_ENDURANCE_DATA", this.compentData.content);
            intent.putExtra("EXTRA_MESSAGE_IS_TOP", this.compentData.isTop);
            return intent;
        }
    }
}
