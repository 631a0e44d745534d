package unnamed;

import android.content.Context;
import android.content.Intent;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

import java.lang.reflect.Type;

/**
 * The standard broadcast connection (type 333): AmapAutoBroadcastReceiver hands it each
 * AUTONAVI_STANDARD_BROADCAST_RECV intent, BroadcastDataHandler turns the intent into its action,
 * and replies and notices go back out as AUTONAVI_STANDARD_BROADCAST_SEND broadcasts.
 */
public class ProtocolConnection333 extends AbstractConnection<Intent> {
    public static final String ACTION_SEND = "AUTONAVI_STANDARD_BROADCAST_SEND";
    public BroadcastDataHandler dataHandler = new BroadcastDataHandler();

    @Override
    public ProtocolConverter createActionFactory() {
        return dataHandler;
    }

    @Override
    public void handleAutoMessage(BaseResultAction data) {
        if (data instanceof IntentProvider) {
            sendBroadcast(((IntentProvider) data).toIntent());
        }
    }

    @Override
    public ProtocolBaseModel parseModel(ProtocolBaseModel model, Type type) {
        // Broadcast clients cannot be queried synchronously.
        return null;
    }

    @Override
    public void sendAction(BaseProtocolAction protocolAction) {
        sendBroadcast(dataHandler.convertToClientIntent(protocolAction));
    }

    public void sendBroadcast(Intent intent) {
        if (intent == null) {
            return;
        }
        intent.setAction(ACTION_SEND);
        Logger.log("[NewProtocol] BroadcastConnection", "sendBroadcast extras:{?}", intent.getExtras());
        Context context = JniContext.getInstance().getContext();
        if (context != null) {
            context.sendBroadcast(intent);
        }
    }

    @Override
    public void init() {
    }

    @Override
    public void release() {
    }
}
