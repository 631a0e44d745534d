package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

import java.lang.reflect.Type;

/**
 * The scheme connection (type 444): JniContext.dispatchIntent hands it the androidauto://,
 * amapauto:// and geo: intents that start the app, and SchemeDataHandler turns each into its
 * action. Such callers wait for no reply and take no notices.
 */
public class ProtocolConnection444 extends AbstractConnection<Intent> {
    public SchemeDataHandler dataHandler = new SchemeDataHandler();

    @Override
    public ProtocolConverter createActionFactory() {
        return dataHandler;
    }

    @Override
    public void handleAutoMessage(BaseResultAction data) {
    }

    @Override
    public ProtocolBaseModel parseModel(ProtocolBaseModel model, Type type) {
        return null;
    }

    @Override
    public void sendAction(BaseProtocolAction protocolAction) {
        Logger.log("[NewProtocol] SchemeConnection", "action finished id:{?}", protocolAction.getRequestId());
    }

    @Override
    public void init() {
    }

    @Override
    public void release() {
    }
}
