/*
 * Turns incoming third-party request beans into protocol actions, and runs incoming and outgoing
 * work on shared thread pools. A subclass supplies the converter, the model parsing, and the
 * actual sending and handling. receiveClientRequest converts a bean through createAction, which
 * wires the action back to this connection, and then queues the action on NewProtocolManager.
 * dispatchAutoMessage and sendDataToClient hand their work to handleAutoMessage and sendAction on
 * executor threads, so those subclass methods run off the caller's thread. Both static executors
 * are shared by every connection.
 */
package unnamed;

import com.autonavi.amapauto.alink.AlinkNative;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

import java.lang.reflect.Type;

/**
 * 处理与第三方之间传送的协议数据
 * @param <T>
 */
public abstract class AbstractConnection<T> {
    /**
     * Built eagerly with the no-argument constructor; getDefaultExecutor replaces it with a
     * three-thread pool named Default once it is null or shut down.
     */
    public static PriorityThreadExecutor defaultExecutor = new PriorityThreadExecutor();
    public static PriorityThreadExecutor commonExecutor;

    /**
     * Both getters synchronize on the class, so concurrent callers cannot each create a
     * replacement pool.
     */
    public static synchronized PriorityThreadExecutor getDefaultExecutor() {
        if (defaultExecutor == null || defaultExecutor.isShutdown()) {
            defaultExecutor = new PriorityThreadExecutor(3, new NamedThreadFactory("Default"));
        }

        return defaultExecutor;
    }

    public static synchronized PriorityThreadExecutor getCommonExecutor() {
        if (commonExecutor == null || commonExecutor.isShutdown()) {
            commonExecutor = new PriorityThreadExecutor();
        }

        return commonExecutor;
    }

    public abstract ProtocolConverter createActionFactory();
    public abstract void handleAutoMessage(BaseResultAction data);
    public abstract ProtocolBaseModel parseModel(ProtocolBaseModel model, Type type);

    public abstract void sendAction(BaseProtocolAction protocolAction);
    public abstract void init();
    public abstract void release();

    /**
     * A new converter is requested from the subclass on every call. A null action is returned as
     * is, and a non-null one gets this connection as its listener.
     */
    public BaseProtocolAction createAction(T modelBean) {
        ProtocolConverter protocolConverter = createActionFactory();
        BaseProtocolAction procotolAction = protocolConverter.createAction(modelBean);
        if (procotolAction != null) {
            procotolAction.setListener(this);
        }

        return procotolAction;
    }

    public void receiveClientRequest(T modelBean) {
        // An alink state of 0 means alink is connected; third-party requests are then dropped
        // without building an action.
        if (AlinkNative.getAlinkState() == 0) {
            Logger.log("[NewProtocol] BaseProtocolConnection", "receiveClientRequest alink连接成功，不响应三方请求调用");
            return;
        }

        BaseProtocolAction procotolAction = createAction(modelBean);

        if (procotolAction != null) {
            NewProtocolManager.getInstance().addCallAction(procotolAction);
        } else {
            Logger.log("[NewProtocol] BaseProtocolConnection", "receiveClientRequest NULL procotolAction!");
        }
    }

    public void dispatchAutoMessage(final BaseResultAction dispatchData) {
        if (dispatchData == null) {
            Logger.log("[NewProtocol] BaseProtocolConnection", "dispatchAutoMessage dispatchData null");
            return;
        }

        // Cancelable results go to the common pool and all others to the default pool, which also
        // carries sendDataToClient work.
        if (dispatchData.isCancelable()) {
            getCommonExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    AbstractConnection.this.handleAutoMessage(dispatchData);
                }
            });
        } else {
            getDefaultExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    AbstractConnection.this.handleAutoMessage(dispatchData);
                }
            });
        }
    }

    public void sendDataToClient(final BaseProtocolAction action) {
        if (action == null) {
            Logger.log("[NewProtocol] BaseProtocolConnection", "sendDataToClient action null");
            return;
        }
        Logger.log("[NewProtocol] BaseProtocolConnection", "sendDataToClient actionId:{?}", action.getRequestId());
        // The call returns before sendAction runs on the default pool.
        getDefaultExecutor().execute(new Runnable() {
            @Override
            public void run() {
                AbstractConnection.this.sendAction(action);
            }
        });
    }
}
