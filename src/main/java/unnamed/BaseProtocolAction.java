/*
 * Base for protocol requests. A subclass's doAction does the work, and the action ends through
 * finishSuccessfully, finishWithCode or onResponse. Each of these cancels the pending destroyTask,
 * removes the action from NewProtocolManager and, when a connection is set and needCallback holds,
 * hands the action itself to that connection. startDelayDestroy and startAutoStartDelay schedule
 * the same destroyTask, so a request left unfinished ends with code 10032. sendModel instead
 * pushes a JSON reply to the auto client, tagged with streamId and keepAlive.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.data.ALResponeData;
import com.autonavi.amapauto.jni.protocol.data.JsonParam;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

public abstract class BaseProtocolAction<T extends ALResponeData> implements ResponseListener<T> {
    public Object actionParam;
    /**
     * One shared runnable posted by both delay methods, so cancelDelayDestroy removes whichever of
     * them scheduled it.
     */
    public Runnable destroyTask = new Runnable() {
        @Override
        public void run() {
            Logger.debug("BaseProcotolAction", "startDelayDestory remove", new Object[0]);
            BaseProtocolAction.this.finishWithCode(10032);
        }
    };
    /**
     * Set true only by finishSuccessfully and false by finishWithCode; errorCode is 10000 after
     * success and the given code otherwise.
     */
    public boolean finished;
    public int errorCode;
    public T response;
    public boolean successed;
    /**
     * Stays -1 until setRequestId is called.
     */
    public int requestId = -1;
    public int streamId = 0;
    public boolean keepAlive = false;
    /**
     * False when the caller takes no result: the action then finishes without telling its
     * connection.
     */
    public boolean needCallback = true;
    public AbstractConnection listener;

    public void cancelDelayDestroy() {
        ThreadUtil.removeCallbacks(this.destroyTask);
    }

    public abstract void doAction();

    public void finishWithCode(int i) {
        cancelDelayDestroy();
        // The action leaves the manager's list before the connection receives it.
        NewProtocolManager.getInstance().removeCallAction(this);
        this.finished = false;
        this.errorCode = i;
        AbstractConnection connection = this.listener;
        // With no listener, or needCallback false, the outcome is only kept in these fields.
        if (connection != null && this.needCallback) {
            connection.sendDataToClient(this);
        }
    }

    public void finishSuccessfully() {
        cancelDelayDestroy();
        NewProtocolManager.getInstance().removeCallAction(this);
        this.finished = true;
        this.errorCode = 10000;
        AbstractConnection connection = this.listener;
        if (connection != null && this.needCallback) {
            connection.sendDataToClient(this);
        }
    }

    public int getRequestId() {
        return this.requestId;
    }

    public int getStreamId() {
        return this.streamId;
    }

    public T getResponse() {
        return this.response;
    }

    public boolean isSuccessed() {
        return this.successed;
    }

    public boolean isKeepAlive() {
        return this.keepAlive;
    }

    public boolean isPersistent() {
        return false;
    }

    public void removeAutoStartDelay() {
        Logger.debug("BaseProcotolAction", "BackgroudService removeAutoStartDelay", new Object[0]);
        cancelDelayDestroy();
    }

    public void startAutoStartDelay() {
        Logger.debug("BaseProcotolAction", "BackgroudService startAutoStartDelay", new Object[0]);
        // Both delays post destroyTask, so either one ends the action through
        // finishWithCode(10032) unless it is cancelled first.
        ThreadUtil.postDelayed(this.destroyTask, 30000L);
    }

    public void startDelayDestroy() {
        Logger.debug("BaseProcotolAction", "startDelayDestory", new Object[0]);
        ThreadUtil.postDelayed(this.destroyTask, 480000L);
    }

    public void setKeepAlive(boolean z) {
        this.keepAlive = z;
    }

    public void setStreamId(int i) {
        this.streamId = i;
    }

    public void setRequestId(int i) {
        this.requestId = i;
    }

    public void setNeedCallback(boolean needCallback) {
        this.needCallback = needCallback;
    }

    public void setListener(AbstractConnection abstractConnection) {
        this.listener = abstractConnection;
    }

    public void setSuccessed(boolean z) {
        this.successed = z;
    }

    public void sendModel(ProtocolBaseModel protocolBaseModel) {
        JsonParam jsonParam;
        Object obj = this.actionParam;
        // An AIDL JSON model in actionParam wins: the reply is built from it and the passed model
        // is ignored. With neither, null is handed to sendToAutoClient.
        if (obj != null && (obj instanceof AidlJsonDataHandler.AidlJsonModel)) {
            jsonParam = JsonProtocolUtils.buildResponseParam((AidlJsonDataHandler.AidlJsonModel) obj, getStreamId(), isKeepAlive());
        } else if (protocolBaseModel != null) {
            jsonParam = JsonProtocolUtils.buildJsonParamFull(0, protocolBaseModel, getStreamId(), isKeepAlive());
        } else {
            jsonParam = null;
        }
        ProtocolDistributeManager.getInstance().sendToAutoClient(jsonParam);
    }

    public Intent buildSimulateIntent(HashMap<String, Field> hashMap, String str, String str2) {
        Logger.debug("BaseProcotolAction", "parseToSimulateIntent simulateIntentString = {?} version = {?}", new Object[]{str, str2});
        SimulateIntentParser.Builder builder = new SimulateIntentParser.Builder();
        // The string is parsed according to the version into a parameter list, and the builder
        // maps those parameters onto the given fields to form the Intent.
        ArrayList list = ProtocolParser2.parse(str, str2);
        builder.setFieldMap(hashMap);
        builder.setParams(list);
        return builder.build();
    }

    @Override
    public void onResponse(T t) {
        // A null response fails instanceof and ends with 10032; otherwise the response's own
        // isSuccessed flag and resultCode decide how the action finishes.
        if (t instanceof ALResponeData) {
            T t2 = t;
            this.response = t2;
            if (t2.isSuccessed) {
                finishSuccessfully();
                return;
            } else {
                finishWithCode(t2.resultCode);
                return;
            }
        }
        finishWithCode(10032);
    }
}
