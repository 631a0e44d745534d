/*
 * Serves a binder interface through which client apps register callbacks, push requests and pull
 * system data, and pushes protocol models back to them. Incoming requests go to
 * receiveClientRequest, and synchronous data queries run through getSystemDataBySync over the
 * registered AutoGetter list. Outgoing results leave through sendAction or handleAutoMessage and
 * end in sendModelData, notifyCallbackSuccess or notifyCallbackFail. Clients are described twice:
 * a RemoteCallbackList drives broadcasts, and a package-to-callback map serves targeted replies
 * and reverse lookups. Both are changed only under the instance lock. Nothing is delivered until
 * setBound(true) has been called.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.base.ProtocolModel;
import com.autonavi.amapauto.protocol.model.service.ProtocolErrorModel;
import com.autonavi.amapauto.protocol.service.ProtocolService;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ProtocolBinder extends AbstractConnection<ProtocolModel> {

	 private static final String TAG = "[NewProtocol] AidlModelConnection";

	 /**
	  * Gates every outgoing path: sendModelData, notifyCallbackSuccess and notifyCallbackFail
	  * return false without delivering while it is false. setBound writes it under the instance
	  * lock, matching those synchronized readers.
	  */
	 public boolean hasBound = false;

	    //维护对系统的回调
	    public RemoteCallbackList<ProtocolCallBackInterface> callbacks = new RemoteCallbackList<>();
	    //维护客户端包名和回调对象之间的关系
	    public HashMap<String, ProtocolCallBackInterface> callbacksMap = new HashMap<>();

	    public ProtocolBinder() {
	    }

	    /**
	     * The same instance is returned by createActionFactory and used by sendAction, so both
	     * share one handler.
	     */
	    public AidlModelDataHandler converter = new AidlModelDataHandler();//数据转化工具类

	    /**
	     * Null until the first setConfigListener call. getSystemDataBySync treats null as having
	     * no data source and returns null.
	     */
	    public List<AutoGetter> autoGetters;

	    /**
	     * Binder stub handed to clients. Its calls arrive on binder threads, so the registration,
	     * query and delivery methods it reaches are synchronized on this object.
	     */
	    public ProtocolAidlInterface.Stub binder = new ProtocolAidlInterface.Stub() {
	        @Override
	        public void unregisterCallback(String packageName, ProtocolCallBackInterface cb) {
	            Logger.log(TAG, "unregisterCallback packageName:{?}", packageName);
	            // The map entry is removed by package name, whatever callback it held. The list
	            // removes cb itself.
	            unregisterCallbackSafe(packageName, cb);
	        }

	        @Override
	        public void registerCallback(String packageName, ProtocolCallBackInterface cb) {
	            Logger.log(TAG, "registerCallback packageName:{?}", packageName);
	            Log.i("AidlModelConnection", "registerCallback packageName:" + packageName);
	            // A null cb is ignored there. A repeat registration for the same package
	            // overwrites that package's map entry.
	            registerCallbackSafe(packageName, cb);
	        }

	        @Override
	        public ProtocolModel sendModel(ProtocolModel protocolModel) {
	            // The caller blocks until an answer arrives. It gets the first non-null model from
	            // an AutoGetter, or null when none answers.
	            return getSystemDataBySync(protocolModel);
	        }


	        @Override
	        public int processModel(ProtocolModel protocolModel) {
	            // The null checks guard only the log line; the model, possibly null, is still
	            // passed on.
	            if(protocolModel != null && protocolModel.getData() != null) {
	                Logger.log(TAG, "AidlModelConnection receiveClientRequest protocolID:{?}, protocolModel:{?}", protocolModel.getData().getProtocolID(), protocolModel.getData().toJsonObject());
	            }
	            receiveClientRequest(protocolModel);
	            // Always reports 0, whatever receiveClientRequest did with the model.
	            return 0;
	        }

	        @Override
	        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
	            try {
	                return super.onTransact(code, data, reply, flags);
	            } catch (RuntimeException e) {
	                Logger.logThrowable(TAG, "onTransact :{?}", e);
	            }
	            return true;
	        }

	        @Override
	        public boolean isSupported(String apiKey) {
	            Logger.log(TAG, "authentication apiKey:{?}", apiKey);
	            return true;
	        }


	        @Override
	        public int getStatus(String jsonString) {
	            Logger.log(TAG, "setProtocolJSONData jsonString:{?}", jsonString);
	            return 0;
	        }

	        @Override
	        public void setConfigListener(AutoGetter autoGetter) {
	            Logger.log(TAG, "setAutoGetter");
	            // Created lazily. A CopyOnWriteArrayList lets getSystemDataBySync iterate while
	            // another call adds a getter, without a ConcurrentModificationException.
	            if (autoGetters == null) {
	                autoGetters = new CopyOnWriteArrayList<>();
	            }
	            // The contains check uses equals, so the same getter is never queried twice per
	            // request.
	            if (!autoGetters.contains(autoGetter)) {
	                autoGetters.add(autoGetter);
	            }
	        }
	    };

	    // packageName : 包名  cb : 接口对象
	    public final synchronized void registerCallbackSafe(String packageName, ProtocolCallBackInterface cb) {
	        // A null callback changes neither structure. The list and the map are filled together:
	        // the list drives broadcasts, and the map supplies package names for them and targets
	        // replies.
	        if (cb != null) {
	            callbacks.register(cb);
	            callbacksMap.put(packageName, cb);
	            Logger.log(TAG, " registerCallbackSafe cb={?} mCallbacksMap.size:{?}", cb, callbacksMap.size());
	        }
	    }

	    // packageName : 包名  cb : 接口对象
	    public final synchronized void unregisterCallbackSafe(String packageName, ProtocolCallBackInterface cb) {
	        Logger.log(TAG, " unregisterCallbackSafe cb={?}", cb);
	        if (cb != null) {
	            // RemoteCallbackList matches by the callback's binder, so a proxy received in a
	            // later call still removes the earlier registration.
	            callbacks.unregister(cb);
	            callbacksMap.remove(packageName);
	        }
	    }

	    /**
	     * 实现了AbstractConnection的接口，这里只是简单包装一下
	     */
	    @Override
	    public ProtocolBaseModel parseModel(ProtocolBaseModel rawData, Type type) {
	        Logger.log(TAG, "[getSystemData] getCarEnterpriseUserInfo");
	        // Wraps the raw model in a ProtocolModel envelope because the getters take and return
	        // envelopes, then unwraps the reply. Null means no getter answered or the lookup
	        // failed.
	        ProtocolModel protocolModel = new ProtocolModel();
	        protocolModel.setData(rawData);
	        ProtocolModel model = getSystemDataBySync(protocolModel);
	        if (model == null) {
	            return null;
	        }
	        return model.getData();
	    }

	    /**
	     * 同步获取数据
	     */
	    public synchronized ProtocolModel getSystemDataBySync(ProtocolModel model) {
	        ProtocolModel response = null;
	        try {
	            // Both conditions must hold; otherwise the method falls through to the final log
	            // and returns null.
	            if (ProtocolService.getInstance() != null && getAutoGetters() != null) {
	                Logger.log(TAG, "[getSystemDataBySync] getCarEnterpriseUserInfo");

	                // The first non-null answer wins and later getters are not asked. For example,
	                // with getters A, B and C, where A returns null and B returns a model, C is
	                // skipped and B's model is returned.
	                for (AutoGetter getter : getAutoGetters()) {
	                    if (getter != null) {
	                        response = getter.getSystemData(model);
	                        if (response != null) {
	                            break;
	                        }
	                    }
	                }

	                // Also reached when every getter returned null; in that case null is returned
	                // without the fall-through log.
	                return response;
	            }
	        } catch (RemoteException e) {
	            // A RemoteException from any getter ends the loop, so the remaining getters are
	            // not tried.
	            Logger.log(TAG, "[getSystemDataBySync]RemoteException = {?}", Log.getStackTraceString(e));
	        }
	        Logger.log(TAG, "[getSystemDataBySync] getCarEnterpriseUserInfo getSystemData() is null");
	        return null;
	    }

	    @Override
	    public void handleAutoMessage(BaseResultAction baseResultAction) {
	        // Only ActionResultProvider results can be turned into a model; anything else is
	        // dropped silently.
	        if (baseResultAction != null && baseResultAction instanceof ActionResultProvider) {
	            Logger.log(TAG, "AidlModelConnection doDispatchMessageAsynchronous dispatchData = {?}", baseResultAction.getData());
	            ProtocolBaseModel protocolModel = ((ActionResultProvider) baseResultAction).toAidlModel();
	            if (protocolModel != null) {
	                // In protocol test mode, var1 carries the action's status as a string; for
	                // example, status 3 becomes "3".
	                if (ProtocolTestConfig.isProtocolCheckRunning() || ProtocolTestConfig.protocolEnabled) {
	                    String req = "" + baseResultAction.status;
	                    protocolModel.setVar1(req);// 把requestId 也赋值给Model
	                }
	                Logger.log(TAG, "doDispatchMessageAsynchronous dispatchData protocolID:{?}, protocolModel.toJsonObject() = {?}", protocolModel.getProtocolID(), protocolModel.toJsonObject());

	                // Broadcasts to every bound client that supports the model, rather than
	                // replying to a single package.
	                sendModelData(protocolModel);
	            }
	        }
	    }

	    @Override
	    public BaseProtocolAction createAction(ProtocolModel rawData) {
	        return super.createAction(rawData);
	    }

	    @Override
	    public void sendAction(BaseProtocolAction action) {
	        // A null conversion drops the action without invoking any callback.
	        ProtocolBaseModel protocolBaseModel = converter.convertToModel(action);
	        if (protocolBaseModel != null) {
	            if (ProtocolTestConfig.isProtocolCheckRunning() || ProtocolTestConfig.protocolEnabled) {
	                // In test mode, var1 carries the action's stream id as a string.
	                String res = "" + action.getStreamId();
	                protocolBaseModel.setVar1(res);// 把requestId 也赋值给Model
	            }
	            Logger.log(TAG, "AidlModelConnection doSendDataToClientAsynchronous id:{?} protocolModel:{?}", action.getRequestId(), protocolBaseModel.toJsonObject());
	            // Error models go to onProtocolError and all other models to onProtocolResult.
	            // Both route by the model's package name to a single client.
	            if (protocolBaseModel instanceof ProtocolErrorModel) {
	                notifyCallbackFail((ProtocolErrorModel) protocolBaseModel);
	            } else {
	                notifyCallbackSuccess(protocolBaseModel);//立刻回调了
	            }
	        }
	    }

	    @Override
	    public void init() {
	        synchronized (this) {
	            callbacks.kill();
	        }
	    }

	    @Override
	    public void release() {

	    }

	    @Override
	    public ProtocolConverter createActionFactory() {
	        return converter;
	    }

	    public List<AutoGetter> getAutoGetters() {
	        return autoGetters;
	    }

	    public synchronized void setBound(boolean hasBound) {
	        this.hasBound = hasBound;
	    }

	    public synchronized boolean sendModelData(ProtocolBaseModel protocolBaseModel) {
	        // A null model or an unbound service logs and returns false; nothing is broadcast.
	        if (protocolBaseModel != null && hasBound) {
	            Logger.log(TAG, "sendModelData model ID={?}", protocolBaseModel.getProtocolID());
	            // beginBroadcast and finishBroadcast must pair and cannot overlap on one list. The
	            // method lock keeps the three delivery methods from opening overlapping broadcasts
	            // on callbacks.
	            int n = callbacks.beginBroadcast();
	            boolean isSendSuccess = false;
	            for (int i = 0; i < n; i++) {
	                ProtocolCallBackInterface cb = callbacks.getBroadcastItem(i);
	                if (cb != null) {
	                    // Reverse lookup through callbacksMap. A callback with no map entry yields
	                    // null, which is then passed to the support check.
	                    String packageName = findPackageName(cb);
	                    // Clients are filtered by the model's simple class name, so a client that
	                    // does not list that model never receives it.
	                    if (!ProtocolVersionUtil.isModelSupported(packageName, protocolBaseModel.getClass().getSimpleName())) {
	                        Logger.log(TAG, "sendModelData ID={?} {?} is not found in client models", protocolBaseModel.getProtocolID(), protocolBaseModel.getClass().getSimpleName());
	                        continue;
	                    }

	                    // The shared model is stamped with each recipient's package just before
	                    // that recipient's envelope is built. After the loop it carries the last
	                    // recipient's name.
	                    protocolBaseModel.setClientPackageName(packageName);

	                    ProtocolModel modelData = new ProtocolModel();
	                    modelData.setData(protocolBaseModel);

	                    try {
	                        Logger.log(TAG, "sendModelData to client:{?}", packageName);
	                        cb.onProtocolNotify(modelData);
	                        // Set by any single successful delivery. For example, with three
	                        // clients where one is filtered, one throws RemoteException and one
	                        // succeeds, the result is true.
	                        isSendSuccess = true;
	                    } catch (RemoteException e) {
	                        Logger.log(TAG, "sendModelData ID={?} RemoteException {?}", protocolBaseModel.getProtocolID(), Log.getStackTraceString(e));
	                    } catch (Exception e) {
	                        Logger.log(TAG, "sendModelData ID={?} Exception {?}", protocolBaseModel.getProtocolID(), Log.getStackTraceString(e));
	                    }
	                }
	            }
	            callbacks.finishBroadcast();
	            return isSendSuccess;
	        } else {
	            Logger.log(TAG, "sendModelData model={?}, hasBinded={?}", protocolBaseModel, hasBound);
	        }
	        return false;
	    }

	    public synchronized boolean notifyCallbackSuccess(ProtocolBaseModel protocolBaseModel) {
	        // Targeted reply: needs a non-null model, a non-empty package name and a bound
	        // service. The callback is looked up in the map, not among the broadcast items.
	        if (protocolBaseModel != null && !TextUtils.isEmpty(protocolBaseModel.getPackageName()) && hasBound) {
	            ProtocolCallBackInterface cbInterface = this.callbacksMap.get(protocolBaseModel.getPackageName());
	            if (cbInterface == null) {
	                Logger.log(TAG, "modelCallbackSuccess cb = null id={?}", protocolBaseModel.getProtocolID());
	                return false;
	            }

	            protocolBaseModel.setClientPackageName(protocolBaseModel.getPackageName());
	            boolean isCallbackSuccess = false;
	            try {
	                // The broadcast items are not read here; cbInterface comes from the map. The
	                // finishBroadcast in finally closes this broadcast on every exit path.
	                callbacks.beginBroadcast();
	                ProtocolModel modelData = new ProtocolModel();
	                modelData.setData(protocolBaseModel);
	                cbInterface.onProtocolResult(modelData);
	                // 回调完成即视为成功
	                isCallbackSuccess = true;
	                Logger.log(TAG, "modelCallbackSuccess id={?} callbackid={?} version=={?}", protocolBaseModel.getProtocolID(), protocolBaseModel.getCallbackId(), protocolBaseModel.getDataVersion());
	            } catch (RemoteException e) {
	                Logger.log(TAG, "modelCallbackSuccess RemoteException {?}", Log.getStackTraceString(e));
	            } catch (IllegalStateException e) {
	                Logger.log(TAG, "modelCallbackSuccess IllegalStateException {?}", Log.getStackTraceString(e));
	            } catch (Exception e) {
	                Logger.log(TAG, "sendModelData Exception {?}", Log.getStackTraceString(e));
	            } finally {
	                callbacks.finishBroadcast();
	            }
	            // True only when onProtocolResult returned without throwing.
	            return isCallbackSuccess;
	        } else if (protocolBaseModel != null) {
	            Logger.log(TAG, "modelCallbackSuccess mPackageName={?} hasBinded={?} id={?}",
	                    protocolBaseModel.getPackageName(), hasBound, protocolBaseModel.getProtocolID());
	        }
	        return false;
	    }

	    public synchronized boolean notifyCallbackFail(ProtocolErrorModel protocolErrorModel) {
	        if (protocolErrorModel != null && !TextUtils.isEmpty(protocolErrorModel.getPackageName()) && hasBound) {
	            // Same routing as notifyCallbackSuccess, except the error model is passed to
	            // onProtocolError directly, without a ProtocolModel envelope.
	            ProtocolCallBackInterface cbInterface = this.callbacksMap.get(protocolErrorModel.getPackageName());
	            if (cbInterface == null) {
	                Logger.log(TAG, "modelCallbackFail cb = null id={?}",protocolErrorModel.getProtocolID());
	                return false;
	            }

	            protocolErrorModel.setClientPackageName(protocolErrorModel.getPackageName());
	            boolean isCallbackSuccess = false;
	            try {
	                callbacks.beginBroadcast();
	                //在这里回调了
	                cbInterface.onProtocolError(protocolErrorModel);
	                // 回调完成即视为成功
	                isCallbackSuccess = true;
	                Logger.log(TAG, "modelCallbackFail id={?} callbackid={?} version=={?}", protocolErrorModel.getProtocolID(), protocolErrorModel.getCallbackId(), protocolErrorModel.getDataVersion());
	            } catch (RemoteException e) {
	                Logger.log(TAG, "modelCallbackFail RemoteException {?}", Log.getStackTraceString(e));
	            } catch (IllegalStateException e) {
	                Logger.log(TAG, "modelCallbackFail IllegalStateException {?}", Log.getStackTraceString(e));
	            } catch (Exception e) {
	                Logger.log(TAG, "sendModelData Exception {?}", Log.getStackTraceString(e));
	            } finally {
	                callbacks.finishBroadcast();
	            }
	            return isCallbackSuccess;
	        } else if (protocolErrorModel != null) {
	            Logger.log(TAG, "modelCallbackFail mPackageName={?} hasBinded={?} id={?}",
	                    protocolErrorModel.getPackageName(), hasBound, protocolErrorModel.getProtocolID());
	        }
	        return false;
	    }

	    //查找回调对象对应的客户端包名
	    public final String findPackageName(ProtocolCallBackInterface cb) {
	        // Linear scan comparing by identity. getBroadcastItem returns the instance that was
	        // registered, so it matches what registerCallbackSafe stored. If two packages map to
	        // one callback, whichever entry the HashMap yields first wins.
	        for (Map.Entry<String, ProtocolCallBackInterface> entry : callbacksMap.entrySet()) {
	            if (entry.getValue() == cb) {
	                return entry.getKey();
	            }
	        }
	        // Reached when the callback has no map entry.
	        return null;
	    }
}
