/*
 * Routes protocol actions to execution. addCallAction decides whether an action runs now, waits
 * for the protocol layer to report ready, or waits for background work to finish, and
 * dispatchAction runs it. Keep-alive actions are registered in callActionMap under a stream id, so
 * onALResponse can hand the matching response back once and then drop the entry. Actions parked in
 * waitActionList are run by updateReadyStatus(true), and those in backgroundWaitList by
 * notifyBackgroundLoaded. The IProtocolManager methods pass straight to a ProtocolManagerImpl
 * delegate, and one shared instance is reached through getInstance.
 */
package unnamed;

import com.autonavi.amapauto.jni.RequestDisplayMoveFront;
import com.autonavi.amapauto.jni.RequestMoveFrontParams;
import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.jni.protocol.data.ALResponeData;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class NewProtocolManager implements IProtocolManager {
    /**
     * Starts at 5105, so the first id handed out is 5106.
     */
    public static final AtomicInteger requestIdCounter = new AtomicInteger(5105);
    public IProtocolManager protocolDelegate = new ProtocolManagerImpl();
    public ConcurrentHashMap<Integer, ResponseListener> callActionMap = new ConcurrentHashMap<>();
    public List<BaseProtocolAction> waitActionList = new ArrayList<>();//没有获取准备状态就绪对应的正常请求
    public List<BaseProtocolAction> backgroundWaitList = new ArrayList<BaseProtocolAction>();//后台服务没有加载下来的action

    public static class InstanceHolder {
        public static final NewProtocolManager INSTANCE = new NewProtocolManager();

        public static NewProtocolManager getInstance() {
            return InstanceHolder.INSTANCE;
        }
    }

    public static final NewProtocolManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * @描述： 生成下一个协议id
     */
    public static final int nextRequestId() {
        // Compare-and-set loop: if another thread moved the counter between get and set, it
        // retries with the new value, so each caller gets a distinct id. At Integer.MAX_VALUE the
        // next id is 5105 instead of overflowing to a negative.
        for (; ; ) {
            final int current = requestIdCounter.get();
            final int next = current >= Integer.MAX_VALUE ? 5105 : current + 1;
            if (requestIdCounter.compareAndSet(current, next)) {
                return next;
            }
        }
    }

    /**
     * Field initializers run before this body, so protocolDelegate already exists when initialize
     * uses it.
     */
    public NewProtocolManager() {
        initialize();
    }

    /**
     * true drops only the actions already marked successful, removing them through the iterator so
     * the loop can continue; false empties the list.
     */
    public void clearWaitActions(boolean onlysuccessed) {
        if (onlysuccessed) {
            Iterator<BaseProtocolAction> iterator = waitActionList.iterator();
            while (iterator.hasNext()) {
                BaseProtocolAction action = iterator.next();
                if (action.isSuccessed()) {
                    Logger.log("[NewProtocol] NewProtocolManager", "clearWaitAction protocolId={?}", action.getRequestId());
                    iterator.remove();
                }
            }
        } else {
            waitActionList.clear();
            Logger.log("[NewProtocol] NewProtocolManager", "clearWaitAction all Action");

        }
    }

    public void initialize() {
        clearDelegate();
    }


    public final void clearDelegate() {
        // The returned connection is discarded; only the delegate lookup for id 333 takes place.
        protocolDelegate.getProtocolAction(333);
    }

    /**
     * Runs each waiting action in list order, then empties the list.
     */
    public final void flushWaitActions() {
        for (BaseProtocolAction action : waitActionList) {
            dispatchAction(action);
        }
        waitActionList.clear();
    }

    /**
     * The service's start hook; init() is the stop hook that kills the connection's callbacks.
     */
    public void runAction(AbstractConnection connection) {
        connection.release();
    }

    /**
     * Only keep-alive actions get a stream id and a callActionMap entry, and a stream id already
     * above 0 is kept; other actions run with no response routing.
     */
    public final void dispatchAction(BaseProtocolAction action) {
        // 保活
        if (action.isKeepAlive()) {
            // 没有设置请求id的，设置请求id
            if (action.getStreamId() <= 0) {
                action.setStreamId(nextRequestId());
            }
            Logger.log("[NewProtocol] NewProtocolManager", "rtn addCallAction requestid:{?} action:{?}", action.getStreamId(), action);
            // Registers the action before doAction, so a response arriving quickly can still find
            // its callback.
            callActionMap.put(action.getStreamId(), action);
            action.startDelayDestroy();
        }
        action.doAction();
    }

    /**
     * Removes the action from both the response map and the background queue; either removal does
     * nothing if the action is absent.
     */
    public void removeCallAction(BaseProtocolAction action) {
        callActionMap.remove(action.getStreamId());
        backgroundWaitList.remove(action);
        Logger.log("[NewProtocol] NewProtocolManager", "action:{?} after removeCallAction callAlRequestMap size={?} waitBackgroudLoadActionList size={?}", action, callActionMap.size(), backgroundWaitList.size());
    }

    /**
     * false changes nothing, and queued actions stay until a later true.
     */
    public void updateReadyStatus(boolean hasReady) {
        Logger.log("[NewProtocol] NewProtocolManager", "updateReadyStatus hasReady:{?}", hasReady);
        if (hasReady) {
            flushWaitActions();
        }
    }

    /**
     * 获取协议行为
     *
     * @param protocolId
     */
    @Override
    public AbstractConnection getProtocolAction(int protocolId) {
        return protocolDelegate.getProtocolAction(protocolId);
    }

    @Override
    public void sendProtocol(BaseResultAction action) {
        protocolDelegate.sendProtocol(action);
    }

    @Override
    public void registerAction(AbstractConnection connection) {
        // The connection is initialized before the delegate registers it.
        connection.init();
        protocolDelegate.registerAction(connection);
    }

    @Override
    public ProtocolBaseModel getSystemData(ProtocolBaseModel baseModel, Type type) {
        Logger.log("[NewProtocol] NewProtocolManager", "[getSystemData]");
        return protocolDelegate.getSystemData(baseModel, type);
    }

    /**
     * @描述： 添加并分发处理请求的 action
     */
    public void addCallAction(BaseProtocolAction action) {
        Logger.log("[NewProtocol] NewProtocolManager", "addCallAction action={?} protocolId:{?}", action, action.getRequestId());
        // Persistent actions are dropped outright while the main map activity is stopped.
        if (action.isPersistent() && WidgetLifeCycleManager.getInstance().isMainMapActivityStopped()) {
            return;
        }
        // Successful actions first bring the app forward, and the channel checks for 60001 and
        // 10034 pick which of three launch routes is used.
        if (action.isSuccessed()) {
            // 动态打开应用
            if (ChannelManager.getSharedInstance().getValueHolder(60001).isPresent()) {
                RequestMoveFrontParams params = new RequestMoveFrontParams();
                params.displayId = 1000;
                RequestDisplayMoveFront.notifyDisplayMoveFrontImpl(params);
            } else if (ChannelManager.getSharedInstance().hasValue(10034)) {
                JniContext.getInstance().launchPendingAuto();
            } else {
                JniContext.getInstance().launchAuto();
            }
            // ProtocolTestConfig.protocolEnabled counts as ready whatever AndroidProtocolExe
            // reports.
            boolean hasLoadReady = ProtocolTestConfig.protocolEnabled || AndroidProtocolExe.getReadyStatus();
            Logger.log("[NewProtocol] NewProtocolManager", "addCallAction hasLoadReady:{?} ", hasLoadReady);
            // The list is cleared before adding, so only the latest waiting action is kept;
            // request id 12301 never waits.
            if (!hasLoadReady && action.getRequestId() != 12301) {
                // 尚未就绪，把请求先放到等待队列中
                waitActionList.clear();
                waitActionList.add(action);
            } else {

                dispatchAction(action);
            }
        } else {
            // Until background work finishes, ids 13014, 20202, 80067 and 99999 run at once. Any
            // other action is queued with its auto-start delay, and background work is started
            // again for each queued action.
            if (!AutoBackgroundWorker.getInstance().isWorkFinished()) {
                if (action.getRequestId() == 13014 ||
                        action.getRequestId() == 20202 ||
                        action.getRequestId() == 80067) {
                    dispatchAction(action);
                } else if (action.getRequestId() == 99999) {
                    dispatchAction(action);
                } else {
                    backgroundWaitList.add(action);
                    action.startAutoStartDelay();
                    Logger.log("[NewProtocol] NewProtocolManager", "BackgroudService addCallAction backgroudService has no loaded size:{?}", backgroundWaitList.size());
                    AutoBackgroundWorker.getInstance().startAutoBackgroundWork(JniContext.getInstance().getApplication());
                }
            } else {
                dispatchAction(action);
            }
        }
    }

    public void onALResponse(Object resultData) {
        Logger.log("[NewProtocol] NewProtocolManager", "responseALCallback resultData:{?}", resultData);
        if (resultData instanceof ALResponeData) {
            ALResponeData cmdData = (ALResponeData) resultData;
            int requestALId = cmdData.requestALId;
            // A missing entry means no keep-alive action is waiting on this id, or its response
            // was already handled, and the response is dropped.
            ResponseListener actionCallback = callActionMap.get(requestALId);
            Logger.log("[NewProtocol] NewProtocolManager", "responseALCallback requestid:{?} resutlData:{?} actionCallback:{?}", requestALId, resultData, actionCallback);
            if (actionCallback != null) {
                try {
                    // The entry is removed in finally, so each registered id gets at most one
                    // response even when onResponse throws; exceptions are logged, not rethrown.
                    actionCallback.onResponse(cmdData);
                } catch (Exception e) {
                    Logger.log("[NewProtocol] NewProtocolManager", e.getMessage(), e);
                } finally {
                    //异常的情况也需要移除
                    callActionMap.remove(requestALId);
                }
            }
        }
    }

    /**
     * @描述： 后台服务加载完成后调用此接口
     */
    public synchronized void notifyBackgroundLoaded() {
        Logger.log("[NewProtocol] NewProtocolManager", "BackgroudService notifyBackgroudServiceLoadingFinish size:{?}", backgroundWaitList.size());
        // The snapshot and clear come first, so dispatching can add to backgroundWaitList without
        // disturbing this loop.
        List<BaseProtocolAction> tempActionQueue = new ArrayList<BaseProtocolAction>(backgroundWaitList);
        backgroundWaitList.clear();
        for (BaseProtocolAction action : tempActionQueue) {
            // The pending auto-start delay is cancelled before the action runs.
            action.removeAutoStartDelay();
            dispatchAction(action);
        }
        tempActionQueue.clear();
    }
}
